/*
 * Wire protobuf message with final fields describing a move from one layout to another. It holds
 * the new and old layout keys, an optional container view, lists of added, changed and removed
 * windows, and the new and old layout extras. LinkMicLayoutDiffInfoAdapter decodes into a
 * LayoutUpdateBuilder, and newBuilder fills the same builder from an existing instance, so both
 * directions share one field mapping. The superclass keeps the unknown-field bytes, which equals,
 * hashCode, newBuilder and the adapter all carry along.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicLayoutDiffInfo2 extends Message<LinkMicLayoutDiffInfo2, LayoutUpdateBuilder> {
    /**
     * Single adapter handed to the superclass constructor, so encoding, sizing and redaction of
     * every instance go through LinkMicLayoutDiffInfoAdapter.
     */
    public static final ProtoAdapter<LinkMicLayoutDiffInfo2> ADAPTER = new LinkMicLayoutDiffInfoAdapter();
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 8 must match the case labels in LinkMicLayoutDiffInfoAdapter.decode and the tags
     * used by encode and encodedSize; renumbering one side alone makes bytes land in the wrong
     * field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String layout_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String old_layout_key;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutViewInfo#ADAPTER", tag = 3)
    public final LayoutViewInfo layout_container_view_info;
    /**
     * Tags 4 and 6 both hold LinkMicLayoutRenderWindowInfo2 lists, so only the tag tells an added
     * window from a removed one.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRenderWindowInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<LinkMicLayoutRenderWindowInfo2> new_windows_info;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutUpdatedWindowInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 5)
    public final List<LinkMicLayoutUpdatedWindowInfo2> updated_windows_info;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRenderWindowInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 6)
    public final List<LinkMicLayoutRenderWindowInfo2> removed_windows_info;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutExtra#ADAPTER", tag = 7)
    public final LinkMicLayoutExtra2 layout_extra;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutExtra#ADAPTER", tag = 8)
    public final LinkMicLayoutExtra2 old_layout_extra;

    /**
     * Passes ByteString.EMPTY, giving a message with no unknown fields.
     */
    public LinkMicLayoutDiffInfo2(String str, String str2, LayoutViewInfo layoutViewInfo, List<LinkMicLayoutRenderWindowInfo2> list, List<LinkMicLayoutUpdatedWindowInfo2> list2, List<LinkMicLayoutRenderWindowInfo2> list3, LinkMicLayoutExtra2 linkMicLayoutExtra2, LinkMicLayoutExtra2 linkMicLayoutExtra22) {
        this(str, str2, layoutViewInfo, list, list2, list3, linkMicLayoutExtra2, linkMicLayoutExtra22, ByteString.EMPTY);
    }

    public LinkMicLayoutDiffInfo2(String str, String str2, LayoutViewInfo layoutViewInfo, List<LinkMicLayoutRenderWindowInfo2> list, List<LinkMicLayoutUpdatedWindowInfo2> list2, List<LinkMicLayoutRenderWindowInfo2> list3, LinkMicLayoutExtra2 linkMicLayoutExtra2, LinkMicLayoutExtra2 linkMicLayoutExtra22, ByteString byteString) {
        super(ADAPTER, byteString);
        this.layout_key = str;
        this.old_layout_key = str2;
        this.layout_container_view_info = layoutViewInfo;
        this.new_windows_info = ListUtils15.immutableList("new_windows_info", list);
        this.updated_windows_info = ListUtils15.immutableList("updated_windows_info", list2);
        this.removed_windows_info = ListUtils15.immutableList("removed_windows_info", list3);
        this.layout_extra = linkMicLayoutExtra2;
        this.old_layout_extra = linkMicLayoutExtra22;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicLayoutDiffInfo2)) {
            return false;
        }
        LinkMicLayoutDiffInfo2 linkMicLayoutDiffInfo = (LinkMicLayoutDiffInfo2) obj;
        // Lists are compared with List.equals, so the same windows in a different order make two
        // diffs unequal. The three optional message fields go through
        // ListUtils15.equalsOrBothNull, while the two keys are dereferenced directly and must be
        // set.
        if (unknownFields().equals(linkMicLayoutDiffInfo.unknownFields()) && this.layout_key.equals(linkMicLayoutDiffInfo.layout_key) && this.old_layout_key.equals(linkMicLayoutDiffInfo.old_layout_key) && ListUtils15.equalsOrBothNull(this.layout_container_view_info, linkMicLayoutDiffInfo.layout_container_view_info) && this.new_windows_info.equals(linkMicLayoutDiffInfo.new_windows_info) && this.updated_windows_info.equals(linkMicLayoutDiffInfo.updated_windows_info) && this.removed_windows_info.equals(linkMicLayoutDiffInfo.removed_windows_info) && ListUtils15.equalsOrBothNull(this.layout_extra, linkMicLayoutDiffInfo.layout_extra) && ListUtils15.equalsOrBothNull(this.old_layout_extra, linkMicLayoutDiffInfo.old_layout_extra)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The superclass hashCode field is the cache: 0 means not yet computed, so a result that
        // happens to be 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each field folds in as hash * 37 + fieldHash, with absent message fields counting 0 and
        // int overflow wrapping. Unknown hash 0, layout_key hash 1 and old_layout_key hash 2 give
        // (0 * 37 + 1) * 37 + 2 = 39, multiplied to 1443 before the container view is added.
        int hashCode = ((((unknownFields().hashCode() * 37) + this.layout_key.hashCode()) * 37) + this.old_layout_key.hashCode()) * 37;
        LayoutViewInfo layoutViewInfo = this.layout_container_view_info;
        int i2 = 0;
        int hashCode2 = (((((((hashCode + (layoutViewInfo != null ? layoutViewInfo.hashCode() : 0)) * 37) + this.new_windows_info.hashCode()) * 37) + this.updated_windows_info.hashCode()) * 37) + this.removed_windows_info.hashCode()) * 37;
        LinkMicLayoutExtra2 linkMicLayoutExtra2 = this.layout_extra;
        int hashCode3 = (hashCode2 + (linkMicLayoutExtra2 != null ? linkMicLayoutExtra2.hashCode() : 0)) * 37;
        LinkMicLayoutExtra2 linkMicLayoutExtra22 = this.old_layout_extra;
        if (linkMicLayoutExtra22 != null) {
            i2 = linkMicLayoutExtra22.hashCode();
        }
        int i3 = hashCode3 + i2;
        this.hashCode = i3;
        return i3;
    }

    public LayoutUpdateBuilder newBuilder() {
        LayoutUpdateBuilder builder = new LayoutUpdateBuilder();
        builder.layoutKey = this.layout_key;
        builder.oldLayoutKey = this.old_layout_key;
        builder.layoutViewInfo = this.layout_container_view_info;
        // Builder names differ from message names: windowInfos takes new_windows_info,
        // windowChanges takes updated_windows_info and newWindowInfos takes removed_windows_info,
        // the same mapping decode and redact use.
        builder.windowInfos = ListUtils15.mutableCopy("new_windows_info", this.new_windows_info);
        builder.windowChanges = ListUtils15.mutableCopy("updated_windows_info", this.updated_windows_info);
        builder.newWindowInfos = ListUtils15.mutableCopy("removed_windows_info", this.removed_windows_info);
        builder.layoutExtra = this.layout_extra;
        builder.oldLayoutExtra = this.old_layout_extra;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        // Each part is appended with a leading ", " and layout_key always comes first, so
        // replacing the first two characters yields the header; keys "a" and "b" alone give
        // LinkMicLayoutDiffInfo{layout_key=a, old_layout_key=b}.
        StringBuilder sb = new StringBuilder();
        sb.append(", layout_key=");
        sb.append(this.layout_key);
        sb.append(", old_layout_key=");
        sb.append(this.old_layout_key);
        // Absent message fields and empty lists are left out of the text.
        if (this.layout_container_view_info != null) {
            sb.append(", layout_container_view_info=");
            sb.append(this.layout_container_view_info);
        }
        if (!this.new_windows_info.isEmpty()) {
            sb.append(", new_windows_info=");
            sb.append(this.new_windows_info);
        }
        if (!this.updated_windows_info.isEmpty()) {
            sb.append(", updated_windows_info=");
            sb.append(this.updated_windows_info);
        }
        if (!this.removed_windows_info.isEmpty()) {
            sb.append(", removed_windows_info=");
            sb.append(this.removed_windows_info);
        }
        if (this.layout_extra != null) {
            sb.append(", layout_extra=");
            sb.append(this.layout_extra);
        }
        if (this.old_layout_extra != null) {
            sb.append(", old_layout_extra=");
            sb.append(this.old_layout_extra);
        }
        StringBuilder replace = sb.replace(0, 2, "LinkMicLayoutDiffInfo{");
        replace.append('}');
        return replace.toString();
    }

}

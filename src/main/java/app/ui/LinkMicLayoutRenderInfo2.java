/*
 * Wire protobuf message describing a full layout to render: a key, a split-line flag, the
 * container view, the window list, the player frame rectangle, an optional id and the layout
 * extras. Every field except windows_info and layout_id is marked required, and equals, hashCode
 * and toString use those fields without null checks. LinkMicLayoutRenderInfoAdapter decodes into
 * LayoutInfoBuilder, and newBuilder fills the same builder from an instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicLayoutRenderInfo2 extends Message<LinkMicLayoutRenderInfo2, LayoutInfoBuilder> {
    /**
     * Shared adapter handed to the superclass; all encoding and redaction of this type goes
     * through it.
     */
    public static final ProtoAdapter<LinkMicLayoutRenderInfo2> ADAPTER = new LinkMicLayoutRenderInfoAdapter();
    public static final Boolean DEFAULT_HAS_SPLIT_LINE = Boolean.valueOf(false);
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 7 must stay in step with the switch in LinkMicLayoutRenderInfoAdapter.decode and
     * with encode and encodedSize.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String layout_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean has_split_line;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutViewInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final LayoutViewInfo layout_container_view_info;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRenderWindowInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<LinkMicLayoutRenderWindowInfo2> windows_info;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRect#ADAPTER", label = WireField.Label.REQUIRED, tag = 5)
    public final LinkMicLayoutRect player_frame;
    /**
     * layout_id is the only optional scalar; the builder stores it in optionalLabel.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String layout_id;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutExtra#ADAPTER", label = WireField.Label.REQUIRED, tag = 7)
    public final LinkMicLayoutExtra2 layout_extra;

    /**
     * Passes ByteString.EMPTY, so the message starts with no unknown fields.
     */
    public LinkMicLayoutRenderInfo2(String str, Boolean bool, LayoutViewInfo layoutViewInfo, List<LinkMicLayoutRenderWindowInfo2> list, LinkMicLayoutRect linkMicLayoutRect, String str2, LinkMicLayoutExtra2 linkMicLayoutExtra2) {
        this(str, bool, layoutViewInfo, list, linkMicLayoutRect, str2, linkMicLayoutExtra2, ByteString.EMPTY);
    }

    public LinkMicLayoutRenderInfo2(String str, Boolean bool, LayoutViewInfo layoutViewInfo, List<LinkMicLayoutRenderWindowInfo2> list, LinkMicLayoutRect linkMicLayoutRect, String str2, LinkMicLayoutExtra2 linkMicLayoutExtra2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.layout_key = str;
        this.has_split_line = bool;
        this.layout_container_view_info = layoutViewInfo;
        this.windows_info = ListUtils15.immutableList("windows_info", list);
        this.player_frame = linkMicLayoutRect;
        this.layout_id = str2;
        this.layout_extra = linkMicLayoutExtra2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicLayoutRenderInfo2)) {
            return false;
        }
        LinkMicLayoutRenderInfo2 linkMicLayoutRenderInfo2 = (LinkMicLayoutRenderInfo2) obj;
        // Only layout_id goes through ListUtils15.equalsOrBothNull; the other fields call equals
        // on this instance's value, which requires them to be set. The order of windows_info
        // counts.
        if (unknownFields().equals(linkMicLayoutRenderInfo2.unknownFields()) && this.layout_key.equals(linkMicLayoutRenderInfo2.layout_key) && this.has_split_line.equals(linkMicLayoutRenderInfo2.has_split_line) && this.layout_container_view_info.equals(linkMicLayoutRenderInfo2.layout_container_view_info) && this.windows_info.equals(linkMicLayoutRenderInfo2.windows_info) && this.player_frame.equals(linkMicLayoutRenderInfo2.player_frame) && ListUtils15.equalsOrBothNull(this.layout_id, linkMicLayoutRenderInfo2.layout_id) && this.layout_extra.equals(linkMicLayoutRenderInfo2.layout_extra)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A cached 0 is treated as not computed, so a hash that works out to 0 is recomputed each
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = ((((((((((unknownFields().hashCode() * 37) + this.layout_key.hashCode()) * 37) + this.has_split_line.hashCode()) * 37) + this.layout_container_view_info.hashCode()) * 37) + this.windows_info.hashCode()) * 37) + this.player_frame.hashCode()) * 37;
        String str = this.layout_id;
        // layout_id's hash, or 0 when null, is added before the last multiply by 37, then
        // layout_extra's hash is added. A running value of 10, layout_id hash 2 and layout_extra
        // hash 5 give (10 + 2) * 37 + 5 = 449.
        int hashCode2 = ((hashCode + (str != null ? str.hashCode() : 0)) * 37) + this.layout_extra.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public LayoutInfoBuilder newBuilder() {
        LayoutInfoBuilder builder = new LayoutInfoBuilder();
        builder.layoutKey = this.layout_key;
        builder.hasSplitLine = this.has_split_line;
        builder.layoutContainerViewInfo = this.layout_container_view_info;
        builder.windowInfos = ListUtils15.mutableCopy("windows_info", this.windows_info);
        builder.playerFrame = this.player_frame;
        // layout_id travels in the builder field optionalLabel, which is also where decode puts
        // tag 6.
        builder.optionalLabel = this.layout_id;
        builder.layoutExtra = this.layout_extra;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        // Each part starts with ", " and layout_key always comes first, so replace(0, 2, ...)
        // swaps that separator for the LinkMicLayoutRenderInfo{ header; only an empty windows_info
        // and a null layout_id are left out.
        StringBuilder sb = new StringBuilder();
        sb.append(", layout_key=");
        sb.append(this.layout_key);
        sb.append(", has_split_line=");
        sb.append(this.has_split_line);
        sb.append(", layout_container_view_info=");
        sb.append(this.layout_container_view_info);
        if (!this.windows_info.isEmpty()) {
            sb.append(", windows_info=");
            sb.append(this.windows_info);
        }
        sb.append(", player_frame=");
        sb.append(this.player_frame);
        if (this.layout_id != null) {
            sb.append(", layout_id=");
            sb.append(this.layout_id);
        }
        sb.append(", layout_extra=");
        sb.append(this.layout_extra);
        StringBuilder replace = sb.replace(0, 2, "LinkMicLayoutRenderInfo{");
        replace.append('}');
        return replace.toString();
    }

}

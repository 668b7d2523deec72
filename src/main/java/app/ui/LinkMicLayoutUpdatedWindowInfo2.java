/*
 * Wire protobuf message pairing the before and after state of one window; it is the element type
 * of LinkMicLayoutDiffInfo2.updated_windows_info. Both window fields are required and are used
 * without null checks in equals, hashCode and toString. WindowChangeInfoAdapter handles its
 * encoding, and newBuilder copies both fields and the unknown bytes into a
 * WindowChangeInfoBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLayoutUpdatedWindowInfo2 extends Message<LinkMicLayoutUpdatedWindowInfo2, WindowChangeInfoBuilder> {
    public static final ProtoAdapter<LinkMicLayoutUpdatedWindowInfo2> ADAPTER = new WindowChangeInfoAdapter();
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRenderWindowInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLayoutRenderWindowInfo2 old_window_info;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRenderWindowInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicLayoutRenderWindowInfo2 new_window_info;

    /**
     * Passes ByteString.EMPTY, so no unknown fields.
     */
    public LinkMicLayoutUpdatedWindowInfo2(LinkMicLayoutRenderWindowInfo2 linkMicLayoutRenderWindowInfo, LinkMicLayoutRenderWindowInfo2 linkMicLayoutRenderWindowInfo2) {
        this(linkMicLayoutRenderWindowInfo, linkMicLayoutRenderWindowInfo2, ByteString.EMPTY);
    }

    public LinkMicLayoutUpdatedWindowInfo2(LinkMicLayoutRenderWindowInfo2 linkMicLayoutRenderWindowInfo, LinkMicLayoutRenderWindowInfo2 linkMicLayoutRenderWindowInfo2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.old_window_info = linkMicLayoutRenderWindowInfo;
        this.new_window_info = linkMicLayoutRenderWindowInfo2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicLayoutUpdatedWindowInfo2)) {
            return false;
        }
        LinkMicLayoutUpdatedWindowInfo2 linkMicLayoutUpdatedWindowInfo = (LinkMicLayoutUpdatedWindowInfo2) obj;
        // Both window infos and the unknown-field bytes must match; swapping old and new makes the
        // messages unequal.
        if (unknownFields().equals(linkMicLayoutUpdatedWindowInfo.unknownFields()) && this.old_window_info.equals(linkMicLayoutUpdatedWindowInfo.old_window_info) && this.new_window_info.equals(linkMicLayoutUpdatedWindowInfo.new_window_info)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Unknown hash 1, old_window_info hash 2 and new_window_info hash 3 give (1 * 37 + 2) * 37
        // + 3 = 1446. A result of 0 is not kept as cached and is recomputed on the next call.
        int hashCode = (((unknownFields().hashCode() * 37) + this.old_window_info.hashCode()) * 37) + this.new_window_info.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public WindowChangeInfoBuilder newBuilder() {
        WindowChangeInfoBuilder builder = new WindowChangeInfoBuilder();
        builder.oldWindowInfo = this.old_window_info;
        builder.newWindowInfo = this.new_window_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        // The leading ", " before old_window_info is later replaced by the
        // LinkMicLayoutUpdatedWindowInfo{ header.
        StringBuilder sb = new StringBuilder();
        sb.append(", old_window_info=");
        sb.append(this.old_window_info);
        sb.append(", new_window_info=");
        sb.append(this.new_window_info);
        StringBuilder replace = sb.replace(0, 2, "LinkMicLayoutUpdatedWindowInfo{");
        replace.append('}');
        return replace.toString();
    }

}

/*
 * Immutable Wire protobuf message holding a full render info and a diff info, both required.
 * Instances come from LayoutRenderResultAdapter.decode or LayoutRenderResultBuilder.build, and
 * LayoutRenderOutcome carries one as its result field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutRenderResult extends Message<LayoutRenderResult, LayoutRenderResultBuilder> {
    /**
     * Shared by every instance and passed to Message by each constructor, so encoding runs through
     * LayoutRenderResultAdapter.
     */
    public static final ProtoAdapter<LayoutRenderResult> ADAPTER = new LayoutRenderResultAdapter();
    public static final long serialVersionUID = 0;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutDiffInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final LinkMicLayoutDiffInfo diff_info;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRenderInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLayoutRenderInfo full_info;

    /**
     * Argument order is full info first and diff info second, the reverse of the field
     * declarations; ByteString.EMPTY means no unknown fields.
     */
    public LayoutRenderResult(LinkMicLayoutRenderInfo linkMicLayoutRenderInfo, LinkMicLayoutDiffInfo linkMicLayoutDiffInfo) {
        this(linkMicLayoutRenderInfo, linkMicLayoutDiffInfo, ByteString.EMPTY);
    }

    public LayoutRenderResult(LinkMicLayoutRenderInfo linkMicLayoutRenderInfo, LinkMicLayoutDiffInfo linkMicLayoutDiffInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        this.full_info = linkMicLayoutRenderInfo;
        this.diff_info = linkMicLayoutDiffInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LayoutRenderResult)) {
            return false;
        }
        LayoutRenderResult layoutRenderResult = (LayoutRenderResult) obj;
        // Both nested messages are compared with their own equals; there are no null checks, so
        // this relies on build.
        return unknownFields().equals(layoutRenderResult.unknownFields()) && this.full_info.equals(layoutRenderResult.full_info) && this.diff_info.equals(layoutRenderResult.diff_info);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 counts as not computed, so it is recalculated.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Two-field fold: for u, f, d this is (u*37+f)*37+d; with u=0, f=5, d=7 the result is 192.
        int iHashCode = (((unknownFields().hashCode() * 37) + this.full_info.hashCode()) * 37) + this.diff_info.hashCode();
        this.hashCode = iHashCode;
        return iHashCode;
    }

    @Override // com.squareup.wire.Message
    public LayoutRenderResultBuilder newBuilder() {
        LayoutRenderResultBuilder layoutRenderResultBuilder = new LayoutRenderResultBuilder();
        layoutRenderResultBuilder.fullInfo = this.full_info;
        layoutRenderResultBuilder.diffInfo = this.diff_info;
        layoutRenderResultBuilder.addUnknownFields(unknownFields());
        return layoutRenderResultBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", full_info=");
        sb.append(this.full_info);
        sb.append(", diff_info=");
        sb.append(this.diff_info);
        // The leading ", " of the first part is replaced by the fixed prefix and brace.
        sb.replace(0, 2, "LinkMicLayoutRenderResult{");
        sb.append('}');
        return sb.toString();
    }
}

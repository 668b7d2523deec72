/*
 * An immutable message wrapping one required canvas-resolution message under tag 1. It is encoded
 * by CanvasResolutionResultAdapter and assembled by CanvasResolutionResultBuilder, whose build()
 * refuses a null ret.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class CanvasResolutionResult extends Message<CanvasResolutionResult, CanvasResolutionResultBuilder> {
    public static final ProtoAdapter<CanvasResolutionResult> ADAPTER = new CanvasResolutionResultAdapter();
    public static final long serialVersionUID = 0L;
    /**
     * A required field: equals and hashCode dereference it without a null check, relying on
     * build() having rejected null.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutCanvasResolution#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLayoutCanvasResolution2 ret;

    public CanvasResolutionResult(LinkMicLayoutCanvasResolution2 ret) {
        this(ret, ByteString.EMPTY);
    }

    public CanvasResolutionResult(LinkMicLayoutCanvasResolution2 ret, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CanvasResolutionResult)) {
            return false;
        } else {
            CanvasResolutionResult o = (CanvasResolutionResult)other;
            // Delegates to the nested message's own equals, so two results match only when their
            // unknown bytes and the nested ratio, width, height and unknown bytes all match.
            return this.unknownFields().equals(o.unknownFields()) && this.ret.equals(o.ret);
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.ret.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public CanvasResolutionResultBuilder newBuilder() {
        CanvasResolutionResultBuilder builder = new CanvasResolutionResultBuilder();
        builder.ret = this.ret;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", ret=").append(this.ret);
        // ret is always appended, so the two-character replace always removes a real ", "
        // separator before the label is put in its place.
        builder.replace(0, 2, "FuncReturnX0a64a01452f87642{");
        builder.append('}');
        return builder.toString();
    }
}

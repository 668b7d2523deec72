/*
 * Immutable message wrapping one required LinkMicLayoutRect under tag 1, plus any unknown fields
 * carried over from decoding. Its ADAPTER, a LayoutRectParamsAdapter, does the wire work, and
 * newBuilder hands out a LayoutRectParamsBuilder seeded with the current contents.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutRectParams extends Message<LayoutRectParams, LayoutRectParamsBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LayoutRectParams> ADAPTER = new LayoutRectParamsAdapter();
    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LinkMicLayoutRect#ADAPTER",
            label = WireField.Label.REQUIRED)
    public final LinkMicLayoutRect rect;

    public LayoutRectParams(LinkMicLayoutRect rect) {
        // Used when building fresh, so no unknown bytes are attached.
        this(rect, ByteString.EMPTY);
    }

    public LayoutRectParams(LinkMicLayoutRect rect, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rect = rect;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LayoutRectParams)) return false;
        LayoutRectParams o = (LayoutRectParams) other;
        // rect is dereferenced without a null check; messages from the builder never hold null
        // there.
        return unknownFields().equals(o.unknownFields())
                && rect.equals(o.rect);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field inherited from Message; 0 means not yet computed, so a result
        // that is truly 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + rect.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public LayoutRectParamsBuilder newBuilder() {
        LayoutRectParamsBuilder builder = new LayoutRectParamsBuilder();
        builder.rect = rect;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", rect=").append(rect);
        // Each field is appended with a leading ", ", and replace swaps those first two characters
        // for the type label and opening brace.
        return builder.replace(0, 2, "FuncParamsXfee2b1f7c2b1c718{").append('}').toString();
    }
}

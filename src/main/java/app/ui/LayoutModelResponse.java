/*
 * Immutable message carrying one required LayoutModel2 under tag 1 as ret, plus unknown fields.
 * Wire encoding is delegated to its ADAPTER, a RetWrapperAdapter, and newBuilder returns a
 * RetWrapperBuilder seeded with ret and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutModelResponse extends Message<LayoutModelResponse, RetWrapperBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LayoutModelResponse> ADAPTER = new RetWrapperAdapter();

    @WireField(
            tag = 1,
            adapter = "link_mic_sdk.proto.LayoutModel#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LayoutModel2 ret;

    public LayoutModelResponse(LayoutModel2 ret) {
        this(ret, ByteString.EMPTY);
    }

    public LayoutModelResponse(LayoutModel2 ret, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LayoutModelResponse)) return false;
        LayoutModelResponse o = (LayoutModelResponse) other;
        // Unknown bytes take part in equality, so two responses with equal ret differ if only one
        // was decoded with extra tags.
        return unknownFields().equals(o.unknownFields())
                && ret.equals(o.ret);
    }

    @Override
    public int hashCode() {
        // Cached hash kept in the inherited field; 0 marks it as not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + ret.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public RetWrapperBuilder newBuilder() {
        RetWrapperBuilder builder = new RetWrapperBuilder();
        builder.ret = ret;
        // Unknown fields are copied so that a rebuilt response encodes them again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", ret=").append(ret);
        // Replaces the leading ", " with the fixed label and opening brace.
        return builder.replace(0, 2, "FuncReturnXfa0287cccc8ceffd{").append('}').toString();
    }
}

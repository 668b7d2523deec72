/*
 * Wraps a request message that declares no fields of its own, so its whole wire content is kept as
 * unknown fields. The constructors, newBuilder and the companion adapter and builder all pass
 * those bytes along without looking inside them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GetMediaUploadConfigRequestBody extends Message<GetMediaUploadConfigRequestBody, GetMediaUploadConfigRequestBodyBuilder> {
    public static final ProtoAdapter<GetMediaUploadConfigRequestBody> ADAPTER = new GetMediaUploadConfigRequestBodyAdapter();
    public static final long serialVersionUID = 0;

    /**
     * The no-argument form creates an empty body whose encoded size is zero.
     */
    public GetMediaUploadConfigRequestBody() {
        this(ByteString.EMPTY);
    }

    public GetMediaUploadConfigRequestBody(ByteString byteString) {
        super(ADAPTER, byteString);
    }

    @Override // com.squareup.wire.Message
    public GetMediaUploadConfigRequestBodyBuilder newBuilder() {
        GetMediaUploadConfigRequestBodyBuilder getMediaUploadConfigRequestBodyBuilder = new GetMediaUploadConfigRequestBodyBuilder();
        // Copying the unknown fields keeps anything the sender included when the message is
        // rebuilt from this builder.
        getMediaUploadConfigRequestBodyBuilder.addUnknownFields(unknownFields());
        return getMediaUploadConfigRequestBodyBuilder;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // On the empty builder, replace(0, 2, ...) just inserts the prefix, because the end of the
        // range is clipped to the current length; the result is
        // "GetMediaUploadConfigRequestBody{}".
        sb.replace(0, 2, "GetMediaUploadConfigRequestBody{");
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Wire protobuf message holding two strings, client_ai_upload_json_str and sati_param_for_pitaya,
 * which are encoded and decoded by the shared ADAPTER. Both fields are public and are set directly
 * by the adapter's decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AiUploadParams extends Message<AiUploadParams, AiUploadParamsBuilder> {
    /**
     * A single adapter instance serves every AiUploadParams and is the one passed to the Message
     * constructor.
     */
    public static final ProtoAdapter<AiUploadParams> ADAPTER = new AiUploadParamsAdapter();
    public String client_ai_upload_json_str;
    public String sati_param_for_pitaya;

    // No builder is provided; always returns null.
    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newBuilderInternal();
        return null;
    }

    /**
     * Unknown fields start empty and both strings start null until decode assigns them.
     */
    public AiUploadParams() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public AiUploadParamsBuilder newBuilderInternal() {
        return null;
    }
}

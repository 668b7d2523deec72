/*
 * Converts AiUploadParams to and from protobuf bytes, with client_ai_upload_json_str at tag 1 and
 * sati_param_for_pitaya at tag 2, both as strings. encode and encodedSize use the same tags and
 * fields, so a length prefix computed from encodedSize matches the bytes that encode writes.
 * decode reads the same tags back into a fresh instance.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AiUploadParamsAdapter extends ProtoAdapter<AiUploadParams> {
    public AiUploadParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AiUploadParams.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, AiUploadParams aiUploadParams) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, aiUploadParams.client_ai_upload_json_str);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, aiUploadParams.sati_param_for_pitaya);
        // Unknown fields are appended after the known ones. For instances built by this decode
        // they are empty, because unrecognized tags are discarded.
        protoWriter.writeBytes(aiUploadParams.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(AiUploadParams aiUploadParams) {
        // Example: json string "abc" with the other field null gives 1 tag byte + 1 length byte +
        // 3 bytes = 5. The null field and the empty unknown fields each add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, aiUploadParams.client_ai_upload_json_str) + ProtoAdapter.STRING.encodedSizeWithTag(2, aiUploadParams.sati_param_for_pitaya) + aiUploadParams.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public AiUploadParams decode(ProtoReader protoReader) throws IOException {
        AiUploadParams aiUploadParams = new AiUploadParams();
        // The token marks this message's bounds, and endMessage(token) must receive it once
        // nextTag returns -1, meaning the message has ended.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // Each read overwrites the field, so if a tag appears more than once the last
                // value wins.
                if (nextTag == 1) {
                    aiUploadParams.client_ai_upload_json_str = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 2) {
                    // An unrecognized tag is read with the adapter for its wire encoding and its
                    // value is thrown away, which leaves the reader positioned at the next tag.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    aiUploadParams.sati_param_for_pitaya = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return aiUploadParams;
            }
        }
    }
}

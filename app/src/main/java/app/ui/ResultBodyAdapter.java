/*
 * Reads and writes ResultBody as a length-delimited protobuf message. decode sets ret from tag 1,
 * keeps any other tag as an unknown field, and calls build() when the input runs out, so a stream
 * without tag 1 is rejected there. encode emits tag 1 followed by the unknown bytes, and
 * encodedSize adds those same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResultBodyAdapter extends ProtoAdapter<ResultBody> {
    public ResultBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ResultBody.class);
    }

    @Override
    public ResultBody decode(ProtoReader protoReader) throws IOException {
        ResultBodyBuilder resultBodyBuilder = new ResultBodyBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag gives -1 at the end of the bytes scoped by beginMessage.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return resultBodyBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Unrecognised tags are stored raw so that they are written back out by encode.
                resultBodyBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A boolean is a one-byte varint; if tag 1 repeats, the last value wins.
                resultBodyBuilder.ret = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, ResultBody resultBody) throws IOException {
        ResultBody body = resultBody;
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, body.ret);
        protoWriter.writeBytes(body.unknownFields());
    }

    @Override
    public int encodedSize(ResultBody resultBody) {
        ResultBody body = resultBody;
        // With no unknown fields the size is 2 bytes, one tag byte and one value byte, whether ret
        // is true or false.
        return body.unknownFields().size() + ProtoAdapter.BOOL.encodedSizeWithTag(1, body.ret);
    }

    @Override
    public ResultBody redact(ResultBody resultBody) {
        // Copies ret and discards the unknown fields.
        ResultBodyBuilder newBuilder = resultBody.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}

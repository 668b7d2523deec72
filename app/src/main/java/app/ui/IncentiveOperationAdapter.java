/*
 * Converts IncentiveOperation to and from protobuf bytes, mapping tag 1 to operation_id, 2 to
 * operation_name and 3 to incentive_operation_type. decode fills a fresh message as tags arrive,
 * and encode writes the fields back in tag order. encodedSize has to match encode's byte count
 * exactly, because Wire uses it to write the length prefix when this message is nested in another.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class IncentiveOperationAdapter extends ProtoAdapter<IncentiveOperation> {
    public IncentiveOperationAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, IncentiveOperation.class);
    }

    public IncentiveOperation decode(ProtoReader protoReader) throws IOException {
        IncentiveOperation incentiveOperation = new IncentiveOperation();
        // The token from beginMessage must reach endMessage when nextTag returns -1, which ends
        // this message's byte range.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return incentiveOperation;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown fields are read and dropped
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        incentiveOperation.incentive_operation_type = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    incentiveOperation.operation_name = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                incentiveOperation.operation_id = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, IncentiveOperation incentiveOperation) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // encodeWithTag skips null values, so unset fields write no bytes.
        protoAdapter.encodeWithTag(protoWriter, 1, incentiveOperation.operation_id);
        protoAdapter.encodeWithTag(protoWriter, 2, incentiveOperation.operation_name);
        protoAdapter.encodeWithTag(protoWriter, 3, incentiveOperation.incentive_operation_type);
        protoWriter.writeBytes(incentiveOperation.unknownFields());
    }

    public int encodedSize(IncentiveOperation incentiveOperation) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: operation_id "42" alone gives 1 key byte + 1 length byte + 2 data bytes = 4.
        return protoAdapter.encodedSizeWithTag(1, incentiveOperation.operation_id) + protoAdapter.encodedSizeWithTag(2, incentiveOperation.operation_name) + protoAdapter.encodedSizeWithTag(3, incentiveOperation.incentive_operation_type) + incentiveOperation.unknownFields().size();
    }
}

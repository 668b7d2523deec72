/*
 * Wire adapter that converts a conversation batch-delete response to and from protobuf bytes. Its
 * one known field, tag 1, is repeated: each occurrence holds one DeleteConversationRequestBody,
 * and these are collected in failed_requests. decode appends each entry to a
 * BatchDeleteConversationResponseBodyBuilder and builds at end of input. Because the builder
 * requires nothing, an empty input yields a response with an empty list. encode and encodedSize
 * both go through the repeated form of the element adapter, so their byte counts match.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchDeleteConversationResponseBody;
import com.bytedance.im.core.proto.DeleteConversationRequestBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BatchDeleteConversationResponseBodyAdapter extends ProtoAdapter<BatchDeleteConversationResponseBody> {
    public BatchDeleteConversationResponseBodyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BatchDeleteConversationResponseBody.class);
    }

    @Override
    public BatchDeleteConversationResponseBody decode(ProtoReader protoReader) throws IOException {
        BatchDeleteConversationResponseBodyBuilder batchDeleteConversationResponseBodyBuilder = new BatchDeleteConversationResponseBodyBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message's bytes, after which endMessage closes the scope
            // from beginMessage.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return batchDeleteConversationResponseBodyBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Tags other than 1 are stored raw with their wire encoding and rewritten after
                // the list on encode.
                batchDeleteConversationResponseBodyBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each tag-1 entry is decoded as one nested message and appended, so the list
                // keeps wire order and repeats add entries instead of replacing them.
                batchDeleteConversationResponseBodyBuilder.failed_requests.add(DeleteConversationRequestBody.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, BatchDeleteConversationResponseBody batchDeleteConversationResponseBody) throws IOException {
        BatchDeleteConversationResponseBody batchDeleteConversationResponseBody2 = batchDeleteConversationResponseBody;
        // asRepeated writes every element as its own tag-1 field in list order, and an empty list
        // writes nothing.
        DeleteConversationRequestBody.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, batchDeleteConversationResponseBody2.failed_requests);
        protoWriter.writeBytes(batchDeleteConversationResponseBody2.unknownFields());
    }

    @Override
    public int encodedSize(BatchDeleteConversationResponseBody batchDeleteConversationResponseBody) {
        BatchDeleteConversationResponseBody batchDeleteConversationResponseBody2 = batchDeleteConversationResponseBody;
        // Each element costs 1 tag byte, its varint length prefix and its own encoded size, and
        // these are summed over the list and added to the unknown bytes.
        return batchDeleteConversationResponseBody2.unknownFields().size() + DeleteConversationRequestBody.ADAPTER.asRepeated().encodedSizeWithTag(1, batchDeleteConversationResponseBody2.failed_requests);
    }
}

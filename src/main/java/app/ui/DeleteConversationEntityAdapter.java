/*
 * Wire adapter for DeleteConversationEntity, a message whose only known field is the string
 * conversation id at tag 1. decode fills a DeleteConversationEntityBuilder until the end marker
 * and keeps other tags as unknown fields; encode and encodedSize write and count tag 1 plus those
 * preserved bytes.
 */
package app.ui;

import java.io.IOException;

import com.bytedance.im.core.proto.status_message.DeleteConversationEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DeleteConversationEntityAdapter extends ProtoAdapter<DeleteConversationEntity> {
    public DeleteConversationEntityAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DeleteConversationEntity.class);
    }

    @Override
    public DeleteConversationEntity decode(ProtoReader reader) throws IOException {
        DeleteConversationEntityBuilder builder = new DeleteConversationEntityBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated tag 1 overwrites the earlier id.
                builder.conversationId = ProtoAdapter.STRING.decode(reader);
            }
        }
        // endMessage takes the token from beginMessage to close this nested read.
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter protoWriter, DeleteConversationEntity deleteConversationEntity) throws IOException {
        DeleteConversationEntity deleteConversationEntity2 = deleteConversationEntity;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, deleteConversationEntity2.conversation_id);
        protoWriter.writeBytes(deleteConversationEntity2.unknownFields());
    }

    @Override
    public int encodedSize(DeleteConversationEntity deleteConversationEntity) {
        DeleteConversationEntity deleteConversationEntity2 = deleteConversationEntity;
        // The size is the unknown bytes plus the tagged id, matching what encode writes.
        return deleteConversationEntity2.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, deleteConversationEntity2.conversation_id);
    }

    @Override
    public DeleteConversationEntity redact(DeleteConversationEntity deleteConversationEntity) {
        // redact keeps the conversation id and drops only the unknown fields.
        DeleteConversationEntityBuilder builder = deleteConversationEntity.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}

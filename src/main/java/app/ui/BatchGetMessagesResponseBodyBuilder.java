/*
 * Collects the two lists for a BatchGetMessagesResponseBody; build checks no field and passes the
 * lists and the accumulated unknown fields straight to the message constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchGetMessagesResponseBody;
import com.bytedance.im.core.proto.GetMessageByKeyError;
import com.bytedance.im.core.proto.MessageBody;
import com.squareup.wire.Message;

import java.util.List;

public final class BatchGetMessagesResponseBodyBuilder extends Message.Builder<BatchGetMessagesResponseBody, BatchGetMessagesResponseBodyBuilder> {
    /**
     * The adapter's decode calls add on these lists as it reads tags 1 and 2.
     */
    public List<MessageBody> messages = ListUtils15.emptyList();
    public List<GetMessageByKeyError> errors = ListUtils15.emptyList();

    public BatchGetMessagesResponseBodyBuilder() {
    }

    public BatchGetMessagesResponseBody build() {
        return new BatchGetMessagesResponseBody(this.messages, this.errors, this.buildUnknownFields());
    }

}

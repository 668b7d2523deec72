/*
 * Builder for the batch-delete response that gathers failed requests and unknown fields. Decoding
 * appends each failed request here and then calls build.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchDeleteConversationResponseBody;
import com.bytedance.im.core.proto.DeleteConversationRequestBody;
import com.squareup.wire.Message;

import java.util.List;

public final class BatchDeleteConversationResponseBodyBuilder extends Message.Builder<BatchDeleteConversationResponseBody, BatchDeleteConversationResponseBodyBuilder> {
    /**
     * Starts as the list returned by EmptyListHolder.newMutableList(); the adapter's decode calls
     * add on it for each tag-1 entry.
     */
    public List<DeleteConversationRequestBody> failed_requests = EmptyListHolder.newMutableList();

    @Override
    public BatchDeleteConversationResponseBody build() {
        // There is no required-field check, so an empty list builds a valid response.
        return new BatchDeleteConversationResponseBody(this.failed_requests, buildUnknownFields());
    }
}

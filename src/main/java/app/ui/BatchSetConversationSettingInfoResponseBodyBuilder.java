/*
 * Mutable builder for the batch response body. build() passes every field through unchecked, so
 * null scalars are allowed.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchSetConversationSettingInfoResponseBody;
import com.bytedance.im.core.proto.SetConversationSettingInfoResponseBody;
import com.squareup.wire.Message;

import java.util.List;

public final class BatchSetConversationSettingInfoResponseBodyBuilder extends Message.Builder<BatchSetConversationSettingInfoResponseBody, BatchSetConversationSettingInfoResponseBodyBuilder> {
    public Long checkCode;
    public String checkMessage;
    /**
     * Both lists start from ListUtils15.emptyList(), and decode appends to them directly.
     */
    public List<SetConversationSettingInfoResponseBody> failedList = ListUtils15.emptyList();
    public String extraInfo;
    public Integer status;
    public List<SetConversationSettingInfoResponseBody> successList = ListUtils15.emptyList();

    @Override
    public BatchSetConversationSettingInfoResponseBody build() {
        // The unknown fields collected so far are attached to the built message.
        return new BatchSetConversationSettingInfoResponseBody(successList, failedList, status, checkCode, checkMessage, extraInfo, buildUnknownFields());
    }
}

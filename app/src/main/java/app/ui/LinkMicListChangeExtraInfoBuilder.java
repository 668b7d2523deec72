/*
 * Mutable builder for LinkMicListChangeExtraInfo, with one public field per message field, filled
 * by the adapter's decode or by newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LinkMicListChangeExtraInfoBuilder extends Message.Builder<LinkMicListChangeExtraInfo, LinkMicListChangeExtraInfoBuilder> {
    public Long msgId;

    public Long groupChannelId;

    public Double receiveTimestamp;

    public ByteString cohostRespExtra;

    public LinkMicListChangeExtraInfoBuilder() {
    }

    @Override
    public LinkMicListChangeExtraInfo build() {
        // msg_id, group_channel_id and receive_timestamp must all be set, and if any is null this
        // branch ends in an exception and no message is made. cohost_resp_extra may stay null.
        if (msgId == null || groupChannelId == null || receiveTimestamp == null) {
            EmptyListHolder.requireFields(msgId, "msg_id", groupChannelId, "group_channel_id", receiveTimestamp, "receive_timestamp");
            throw null;
        }
        return new LinkMicListChangeExtraInfo(msgId, groupChannelId, receiveTimestamp, cohostRespExtra, buildUnknownFields());
    }
}

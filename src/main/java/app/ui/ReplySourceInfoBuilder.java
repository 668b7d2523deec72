/*
 * Mutable holder for the two ReplySourceInfo fields. build hands them, null if never set, to the
 * ReplySourceInfo constructor along with the gathered unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ReplySourceInfoBuilder extends Message.Builder<ReplySourceInfo, ReplySourceInfoBuilder> {
    public Long replySourceMsgId;
    public String replyBusinessUniqueId;

    @Override // com.squareup.wire.Message.Builder
    public final ReplySourceInfo build() {
        return new ReplySourceInfo(this.replySourceMsgId, this.replyBusinessUniqueId, buildUnknownFields());
    }
}

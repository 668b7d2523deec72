/*
 * Mutable holder for MessageCheckInfoV2 filled by MessageCheckInfoV2Adapter.decode. build
 * constructs the message from msg_id, indexInConv and the collected unknown fields only when both
 * longs are non-null; otherwise it ends by throwing.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageCheckInfoV2;
import com.squareup.wire.Message;

public final class MessageCheckInfoV2Builder extends Message.Builder<MessageCheckInfoV2, MessageCheckInfoV2Builder> {
    public Long indexInConv;
    public Long msg_id;

    public MessageCheckInfoV2Builder() {
    }

    @Override // com.squareup.wire.Message.Builder
    public MessageCheckInfoV2 build() {
        Long l = this.msg_id;
        if (l == null || this.indexInConv == null) {
            // throw null makes sure a NullPointerException follows should checkRequiredField
            // return.
            ListUtils15.checkRequiredField(l, "msg_id", this.indexInConv, "index_in_conv");
            throw null;
        }
        return new MessageCheckInfoV2(this.msg_id, this.indexInConv, buildUnknownFields());
    }
}

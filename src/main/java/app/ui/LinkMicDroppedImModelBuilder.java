/*
 * Mutable builder for LinkMicDroppedImModel2. Its public fields are filled directly by the
 * adapter's decode and by newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicDroppedImModelBuilder
extends Message.Builder<LinkMicDroppedImModel2, LinkMicDroppedImModelBuilder> {
    public LinkMicImApplyGroupModel2 apply_group_model;
    public LinkMicDroppedImType im_type;
    public LinkMicImInviteGroupModel2 invite_group_model;
    public Long msg_id;
    public LinkMicImPermitGroup permit_group_model;
    public Double receive_timestamp;
    public LinkMicImReplyGroup reply_group_model;

    @Override
    public LinkMicDroppedImModel2 build() {
        // All three required fields must be set, while the four group models may stay null. The
        // missing values go to EmptyListHolder.missingRequiredFields with their names. throw null
        // ends this path, and in Java it raises a NullPointerException if reached.
        if (this.msg_id == null || this.im_type == null || this.receive_timestamp == null) {
            EmptyListHolder.missingRequiredFields(this.msg_id, "msg_id", this.im_type, "im_type", this.receive_timestamp, "receive_timestamp");
            throw null;
        }
        return new LinkMicDroppedImModel2(this.msg_id, this.im_type, this.invite_group_model, this.reply_group_model, this.apply_group_model, this.permit_group_model, this.receive_timestamp, this.buildUnknownFields());
    }
}

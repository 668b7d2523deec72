/*
 * Mutable holder that decode and newBuilder fill, and that build turns into a FeatureAttachment
 * with the unknown bytes gathered so far.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FeatureAttachmentBuilder extends Message.Builder<FeatureAttachment, FeatureAttachmentBuilder> {
    public String attachmentId;
    public Long originalCreateTime;
    public AttachmentType type;
    public Long uid;

    @Override
    public FeatureAttachment build() {
        // attachmentId becomes the message's id. The argument order follows the constructor.
        return new FeatureAttachment(this.type, this.attachmentId, this.uid, this.originalCreateTime, this.buildUnknownFields());
    }
}

/*
 * Holds an immutable summary of a message: its id, scene and type, with value equality. Two briefs
 * are equal exactly when all three fields match, and hashCode folds in those same three fields so
 * that equal briefs hash alike.
 */
package app.ui;

public final class InterceptedMessageBrief {
    public final long messageId;
    public final int scene;
    public final int messageType;

    public InterceptedMessageBrief(long messageId, int scene, int messageType) {
        this.messageId = messageId;
        this.scene = scene;
        this.messageType = messageType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InterceptedMessageBrief)) {
            return false;
        }
        InterceptedMessageBrief that = (InterceptedMessageBrief) other;
        if (this.messageId != that.messageId) {
            return false;
        }
        if (this.scene != that.scene) {
            return false;
        }
        if (this.messageType != that.messageType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int idHash = ViewUtils5.hashLong(this.messageId);
        // Each step multiplies by 31 and adds the next field. With idHash h, scene 2 and type 5,
        // the result is (h*31+2)*31+5 = 961h + 67, wrapping on int overflow.
        return (((idHash * 31) + this.scene) * 31) + this.messageType;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Produces text such as InterceptedMessageBrief(messageId=42, scene=2, messageType=5).
        builder.append("InterceptedMessageBrief(messageId=").append(this.messageId);
        builder.append(", scene=").append(this.scene);
        builder.append(", messageType=").append(this.messageType);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}

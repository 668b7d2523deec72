/*
 * Unmatched scene-avoidance conflict result with code 0 that carries a ready-made message,
 * replacing the null base message.
 */
package app.ui;

public final class MessageConflictResult extends ConflictResult {
    public final String message;

    @Override
    public final String getMessage() {
        return this.message;
    }

    public MessageConflictResult(String message) {
        super(false, NotifyConflictControl.REASON_SCENE_AVOIDANCE, 0);
        this.message = message;
    }
}

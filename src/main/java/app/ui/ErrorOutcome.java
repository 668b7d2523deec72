/*
 * Outcome variant that carries a ConversationError in its final value field.
 */
package app.ui;

public final class ErrorOutcome extends Outcome {
    public final ConversationError value;

    public ErrorOutcome(ConversationError value) {
        this.value = value;
    }
}

/*
 * Outcome variant with no fields, offered through the static INSTANCE.
 */
package app.ui;

public final class EmptyOutcome extends Outcome {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();
}

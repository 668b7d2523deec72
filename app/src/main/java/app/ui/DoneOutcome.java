/*
 * Outcome variant with no data, exposed as one shared INSTANCE.
 */
package app.ui;

public final class DoneOutcome extends Outcome {
    public static final DoneOutcome INSTANCE = new DoneOutcome();
}

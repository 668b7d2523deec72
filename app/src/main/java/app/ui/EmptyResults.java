/*
 * Supplies a fresh LinkMicTaskResult with a null buffer per call.
 */
package app.ui;

public final class EmptyResults {

    public static LinkMicTaskResult get() {
        return new LinkMicTaskResult(null);
    }
}

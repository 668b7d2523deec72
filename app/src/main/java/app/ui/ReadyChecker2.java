/*
 * Single boolean query that callers use to ask whether the implementer is ready.
 */
package app.ui;

public interface ReadyChecker2 {
    boolean isReady();
}

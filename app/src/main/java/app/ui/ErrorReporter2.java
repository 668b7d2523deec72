/*
 * A single-method callback that reports a Throwable with a message, for a point the caller treats
 * as unreachable.
 */
package app.ui;

public interface ErrorReporter2 {

    void ensureNotReachHere(Throwable e, String msg);
}

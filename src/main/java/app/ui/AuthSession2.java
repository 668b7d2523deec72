/*
 * Per-session holder of a cancellation signal and a listener, with its own lock created at
 * construction.
 */
package app.ui;

import android.os.CancellationSignal;

public final class AuthSession2 {
    public CancellationSignal cancellationSignal;
    public AnimationListener5 listener;
    public final SessionLock lock = new SessionLock();
}

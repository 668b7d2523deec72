/*
 * Creates a CancellationSignal for an authentication attempt and cancels it to stop that attempt.
 */
package app.ui;

import android.os.CancellationSignal;

public final class CancellationHelper {
    public static void cancel(CancellationSignal cancellationSignal) {
        cancellationSignal.cancel();
    }

    public static CancellationSignal createCancellationSignal() {
        return new CancellationSignal();
    }
}

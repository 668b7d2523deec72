/*
 * Holds one AtomicBoolean busy flag, starting false, that threads can share.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BusyFlagHolder {
    public final AtomicBoolean isBusy = new AtomicBoolean(false);
}

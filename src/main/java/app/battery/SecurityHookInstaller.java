/*
 * Stores the native handle, installs a SecurityCallback as the static security listener and
 * returns true. Finalization releases the handle under both 0x3000002 and 0x6000002, matching the
 * two codes SecurityCallback uses, then sets it to -1.
 */
package app.battery;

import app.ui.SecurityHookHolder;

public final class SecurityHookInstaller extends ServiceBase {
    public long nativeHandle;

    @Override
    public final Object attachHandle(long handle) {
        nativeHandle = handle;

        var sh = new SecurityCallback(this);
        synchronized (this) {
            SecurityHookHolder.securityListener = sh;
        }

        return Boolean.TRUE;
    }

    @Override
    public final void finalize() throws Throwable {
        var y = this;
        UserInfoCache.getInstance(0x3000002, 0, y.nativeHandle, null, null);
        var y1 = this;
        UserInfoCache.getInstance(0x6000002, 0, y1.nativeHandle, null, null);
        var y2 = this;
        y2.nativeHandle = -1;
        super.finalize();
    }
}

/*
 * Stores the native handle and installs a LegacySecurityCallback as the static legacy listener. On
 * finalization it releases the handle with code 0x6000002 and then sets it to -1.
 */
package app.battery;

import app.ui.LegacyHookHolder;

public class LegacySecurityHookInstaller extends ServiceBase {
    public long nativeHandle;

    @Override
    public final Object attachHandle(long handle) {
        nativeHandle = handle;
        LegacyHookHolder.listener = new LegacySecurityCallback(this);
        return null;
    }

    @Override
    public final void finalize() throws Throwable {
        var target = this;
        UserInfoCache.getInstance(0x6000002, 0, target.nativeHandle, null, null);
        var target2 = this;
        target2.nativeHandle = -1;
        super.finalize();
    }
}

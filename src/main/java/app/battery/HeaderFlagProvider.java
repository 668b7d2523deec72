/*
 * Registers a new HeaderFlagHandler, using the invoke call's j argument as its timestamp, with
 * SecurityHookHolder and returns that call's result.
 */
package app.battery;

import app.ui.SecurityHookHolder;

public final class HeaderFlagProvider extends PointerDelta.ServiceStub {
    @Override
    public final Object invoke(long j, int i, String str, Object obj) {
        return SecurityHookHolder.register((String) PageManager.a(16777217, 0, 0L, "", new byte[0]), new HeaderFlagHandler(j));
    }
}

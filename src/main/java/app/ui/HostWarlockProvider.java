/*
 * Host service that fetches IHostWarlock from the service locator once, when constructed.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostWarlock;

public final class HostWarlockProvider implements HostService2 {
    public final IHostWarlock hostWarlock = ServiceLocator26.getService(IHostWarlock.class);
}

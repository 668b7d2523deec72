/*
 * Singleton HostWrapper that reports the shared GScope.INSTANCE as its host and is never external.
 */
package app.ui;

import com.bytedance.provider.impl.GScope;

public final class GScopeHolder implements HostWrapper {
    public static final GScopeHolder INSTANCE = new GScopeHolder();

    @Override public final SearchTreeEntry getHost() { return GScope.INSTANCE; }
    @Override public final boolean isExternal() { return false; }
}

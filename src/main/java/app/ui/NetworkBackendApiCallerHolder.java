/*
 * Shares a single holder INSTANCE and a callerList value built by LazyFactory2.lazy from
 * NetworkBackendApiCallerList.
 */
package app.ui;

import kotlin.Lazy;

public final class NetworkBackendApiCallerHolder {
    public static final NetworkBackendApiCallerHolder INSTANCE = new NetworkBackendApiCallerHolder();
    public static final Lazy callerList = LazyFactory2.lazy(new NetworkBackendApiCallerList());
}

/*
 * Mutable state for a pair of UI play listeners, with an active flag, a count starting at 1 and a
 * DeferredValue2 from LazyFactory2.
 */
package app.ui;

import lambdas.AdapterFactory;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public final class ListenerHolder4 {
    public boolean isActive;
    public OnUIPlayListener primaryListener;
    public OnUIPlayListener secondaryListener;
    public int refCount = 1;
    public final DeferredValue2 lazyAdapter = LazyFactory2.lazy(new AdapterFactory(5));
}

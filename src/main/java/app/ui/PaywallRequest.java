/*
 * Immutable record of one paywall request: the aweme, whether it has a paywall, and the binder
 * handling it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PaywallRequest<T> {
    public final Aweme aweme;
    public final boolean hasPaywall;
    public final PaywallBinder<T> binder;

    public PaywallRequest(Aweme aweme, boolean hasPaywall, PaywallBinder<T> binder) {
        this.aweme = aweme;
        this.hasPaywall = hasPaywall;
        this.binder = binder;
    }
}

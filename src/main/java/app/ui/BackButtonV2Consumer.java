/*
 * Consumes a shop result by first disposing a shared bag and then hooking back-button fragment
 * lifecycle callbacks onto the result's fragment manager. The constructor captures the enabled
 * flag, container, anchor view, service, source, extra params and button state, and every callback
 * this consumer registers receives those same objects. The trace begin and end calls bracket the
 * whole of accept.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.EcUgBackButtonServiceOfficial;

import java.util.Map;

public final class BackButtonV2Consumer<T> implements ValueConsumer {
    public final ActivityButtonState buttonState;
    public final boolean enabled;
    public final ViewGroup container;
    public final View anchorView;
    public final String source;
    public final Map<String, Object> extraParams;
    public final EcUgBackButtonServiceOfficial service;
    public final DisposableBag disposables;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EcUgBackButtonServiceOfficial@9a9e.showBackButtonV2$5");
        ShopResult holder = (ShopResult) obj;
        // Disposing the bag first ends whatever it holds before any new callbacks are attached.
        this.disposables.dispose();
        FragmentManager fragmentManager = holder.result.getFragmentManager();
        if (fragmentManager != null) {
            // With no fragment manager nothing is registered; the false flag limits the callbacks
            // to fragments of this manager, not fragments nested inside them.
            fragmentManager.registerFragmentLifecycleCallbacks(new BackButtonFragmentCallbacks(this.enabled, this.container, this.anchorView, this.service, this.source, this.extraParams, this.buttonState), false);
        }
        TraceLogger.end("EcUgBackButtonServiceOfficial@9a9e.showBackButtonV2$5");
    }

    public BackButtonV2Consumer(DisposableBag disposableBag, boolean z, ViewGroup viewGroup, View view, EcUgBackButtonServiceOfficial ecUgBackButtonServiceOfficial, String str, Map<String, Object> map, ActivityButtonState activityButtonState) {
        this.disposables = disposableBag;
        this.enabled = z;
        this.container = viewGroup;
        this.anchorView = view;
        this.service = ecUgBackButtonServiceOfficial;
        this.source = str;
        this.extraParams = map;
        this.buttonState = activityButtonState;
    }
}

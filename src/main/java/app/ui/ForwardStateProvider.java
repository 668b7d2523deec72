/*
 * Zero-argument factory that builds a ShareMoreAdapter from the fragment's parameters, delegates
 * and lifecycle owner together with the panel's session parameters and the two extra maps.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ForwardStateProvider extends BaseLambda implements Function0 {
    public final ShareMoreFragment fragment;
    public final SharePanelParams2 panelParams;
    public final Map<String, String> primaryExtras;
    public final Map<String, String> secondaryExtras;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Delegates are read on each call, so every invoke builds a new adapter from the
        // fragment's current values.
        return new ShareMoreAdapter(this.fragment.getParams().host, this.panelParams.sessionParams, this.fragment.getParams(), (Boolean) this.fragment.enabledDelegate.getValue(), this.fragment, this.fragment.getLifecycleOwner(), (ShareChatController) this.fragment.chatControllerDelegate.getValue(), this.primaryExtras, this.secondaryExtras);
    }

    public ForwardStateProvider(ShareMoreFragment shareMoreFragment, SharePanelParams2 panelParams, Map<String, String> map, Map<String, String> map2) {
        // Passes 0 to the base, matching the zero-argument invoke.
        super(0);
        this.fragment = shareMoreFragment;
        this.panelParams = panelParams;
        this.primaryExtras = map;
        this.secondaryExtras = map2;
    }
}

/*
 * Bridge callback for the shop vertical page. Each bridge event registers a page finder on the
 * assem from the event's hybrid context. Each query change launches PreloadLynxViewsJob on a
 * background scope with the assem and kit view cache, but only while the LynxPreloadConfig flag is
 * on.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

public final class MixShopBridgeCallback extends BridgeCallbackBase {
    public final MixShopVerticalAssem assem;
    public final LynxKitViewCache kitViewCache;

    public MixShopBridgeCallback(MixShopVerticalAssem assem, LynxKitViewCache cache) {
        this.assem = assem;
        kitViewCache = cache;
    }

    @Override
    public final void onBridgeStart() {
    }

    @Override
    public final void onBridgeEvent(BridgeEvent2 event) {
        assem.registerPageFinder(event.hybridContext);
    }

    @Override
    public final void onBridgeEnd(BridgeEventEnd event) {
    }

    @Override
    public final void onQueryChanged(String query) {
        MixShopVerticalAssem shopAssem = assem;
        LynxKitViewCache cache = kitViewCache;
        // Preloads the Lynx views in the background when enabled
        if ((Boolean) LynxPreloadConfig.enabled.getValue()) {
            // Because the job runs on the background dispatcher, onQueryChanged returns without
            // waiting for the preload to finish.
            CoroutineLaunchers.launch(CoroutineScopes.of(CoroutineDispatchers.background), null, null, new PreloadLynxViewsJob(shopAssem, cache, null), 3);
        }
    }
}

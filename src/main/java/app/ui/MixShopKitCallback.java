/*
 * Kit lifecycle callback for the shop vertical page that mirrors MixShopBridgeCallback. When the
 * page becomes visible, it registers a page finder from the kit view's hybrid context. Each page
 * event launches PreloadLynxViewsJob in the background while the LynxPreloadConfig flag is on.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

public final class MixShopKitCallback extends KitNodeBase {

    public final MixShopVerticalAssem assem;
    public final LynxKitViewCache kitViewCache;

    public MixShopKitCallback(MixShopVerticalAssem assem, LynxKitViewCache cache) {
        super(0);
        this.assem = assem;
        kitViewCache = cache;
    }

    @Override
    public final void onPageVisible(KitView kitView) {
        assem.registerPageFinder(kitView.getHybridContext());
    }

    @Override
    public final void onPageEvent(EventType12 event) {
        MixShopVerticalAssem shopAssem = assem;
        LynxKitViewCache cache = kitViewCache;
        // Preloads the Lynx views in the background when enabled
        if ((Boolean) LynxPreloadConfig.enabled.getValue()) {
            // Runs on the background dispatcher, so the caller does not wait for the preload to
            // finish.
            CoroutineLaunchers.launch(CoroutineScopes.of(CoroutineDispatchers.background), null, null, new PreloadLynxViewsJob(shopAssem, cache, null), 3);
        }
    }
}

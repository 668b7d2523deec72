/*
 * AdSparkProvider backed by a landing-page fragment: the fragment serves as the destroy listener
 * and gates binder creation, while bridge methods come from AdBridgeMethodsFacade after the
 * commercialize ad service's SDK handler is prepared.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.commercialize.ad.service.ICommercializeAdService;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public final class AdSparkLoaderProvider implements AdSparkProvider {
    public final AdLandingPageFragment loader;

    public AdSparkLoaderProvider(AdLandingPageFragment adLandingPageFragment) {
        this.loader = adLandingPageFragment;
    }

    @Override
    public final List<Class<? extends AdSparkPlugin>> getPlugins() {
        // No plugins of its own; AdSparkProviderWrapper turns this null into an empty list.
        return null;
    }

    @Override
    public final ListenerRegistrable createBinder(AdSparkHybridContext binderContext, Context context, String popupCode, Bundle initParams) {
        // Without a fragment no binder is built, and callers get null.
        if (this.loader == null) {
            return null;
        }
        return new AdSparkHybridBinder(binderContext, popupCode, initParams, this, context);
    }

    @Override
    public final AbsKitHandler getDestroyListener() {
        return this.loader;
    }

    @Override
    public final List<JsonBridgeHandler2> getBridgeMethods(AdRecordSource source) {
        ICommercializeAdService service = ServiceManager.get().getService(ICommercializeAdService.class);
        ((AdSdkHandler) service.getSdkHandler(17)).prepare();
        // The handler fetched above is prepared before the bridge methods are built for this
        // source.
        return AdBridgeMethodsFacade.buildBridgeMethods(source);
    }
}

/*
 * Fallback AdSparkProvider with no plugins, no binder and no destroy listener, whose only working
 * part builds bridge methods after preparing the commercialize ad service's SDK handler.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.commercialize.ad.service.ICommercializeAdService;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

public class DefaultAdSparkProvider implements AdSparkProvider {
    @Override
    public final List<Class<? extends AdSparkPlugin>> getPlugins() {
        return null;
    }

    @Override
    public final ListenerRegistrable createBinder(AdSparkHybridContext binderContext, Context context, String popupCode, Bundle initParams) {
        return null;
    }

    /**
     * The only overridable method here, so subclasses can supply a destroy listener while
     * everything else stays fixed.
     */
    @Override
    public AbsKitHandler getDestroyListener() {
        return null;
    }

    @Override
    public final List<JsonBridgeHandler2> getBridgeMethods(AdRecordSource source) {
        ICommercializeAdService service = ServiceManager.get().getService(ICommercializeAdService.class);
        ((AdSdkHandler) service.getSdkHandler(17)).prepare();
        // Same prepare-then-build sequence as AdSparkLoaderProvider.
        return AdBridgeMethodsFacade.buildBridgeMethods(source);
    }
}

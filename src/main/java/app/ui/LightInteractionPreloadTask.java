/*
 * Coroutine body that warms caches for light-interaction entry icons listed in a strategy config.
 * It gathers each non-null icon URL from the config's entry map, passes the list through
 * ListUtils17.distinct, then loads each resulting URL two ways: a resource-loader preload under a
 * fixed key, and an image prefetch with the default style. create makes a fresh task bound to a
 * new continuation and invoke runs that copy, so the stored config is the only state carried
 * across. Exceptions raised inside the try block are swallowed and the task still returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.strategy.StrategyConfigData;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.strategy.StrategyPreheatManager$preloadLightInteractionEntry$1", f = "StrategyPreheatManager.kt", l = {}, m = "invokeSuspend")
public final class LightInteractionPreloadTask extends SuspendLambda implements Function2 {
    public final StrategyConfigData configData;

    public LightInteractionPreloadTask(StrategyConfigData str, Continuation<? super LightInteractionPreloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.configData = str;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> arg2) {
        // Each launch gets its own instance sharing the same config, so no per-run state leaks
        // between runs.
        return (Continuation<Unit>) (Continuation) new LightInteractionPreloadTask(this.configData, (Continuation) arg2);
    }

    @Override
    public final Object invoke(Object CoroutineScopeInstance, Object continuation) {
        return ((LightInteractionPreloadTask) create(CoroutineScopeInstance, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StrategyPreheatManager@6353.preloadLightInteractionEntry$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        try {
            Map<String, LightInteractionEntryConf> lightInteractionEntry = this.configData.getLightInteractionEntry();
            // A missing entry map means nothing is preloaded.
            if (lightInteractionEntry != null) {
                Iterable lightInteractionEntryConf = lightInteractionEntry.values();
                if (lightInteractionEntryConf != null) {
                    ArrayList urlList = new ArrayList();
                    Iterator entry = lightInteractionEntryConf.iterator();
                    while (entry.hasNext()) {
                        LightInteractionEntryConf conf = (LightInteractionEntryConf) entry.next();
                        String iconUrl = conf.getIconUrl();
                        // Entries without an icon URL are skipped, so a config whose entries all
                        // lack URLs leads to no loads.
                        if (iconUrl != null) {
                            urlList.add(iconUrl);
                        }
                    }
                    Iterable urlListNonNull = ListUtils17.distinct(urlList);
                    if (urlListNonNull != null) {
                        Iterator url = urlListNonNull.iterator();
                        while (url.hasNext()) {
                            String url1 = (String) url.next();
                            ((IDMResourceLoadService) ServiceManager.get().getService(
                                    IDMResourceLoadService.class
                            )).getLoader(
                                    DimensionType.DIMENSION_UID, true
                            ).preload("light_interaction_entry_icon_preload", url1);
                            // Independent second path for the same URL: an image request styled
                            // with StickerStyle.DEFAULT is prefetched.
                            LightenImageRequestBuilder request = ImageRequestFactory4.load(url1);
                            ImageRequestHelper3.setStyle(request, StickerStyle.DEFAULT);
                            request.prefetch();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StrategyPreheatManager@6353.preloadLightInteractionEntry$1");
        return unit;
    }
}

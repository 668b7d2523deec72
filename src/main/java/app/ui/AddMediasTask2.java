/*
 * Runnable that turns a list of Aweme items into SimVideoUrlModel entries, passes them to the
 * preloader and, when cacheEnabled is true, to the player cache. Each item takes exactly one
 * conversion path: a live item when preload is on, live models from the data-center service, a
 * cut-same item, or a plain model bound to its item. The constructor only stores its arguments and
 * does no work. All the work happens in run, so the task can be posted to another thread and run
 * later.
 */
package app.ui;

import com.ss.android.ugc.aweme.IDataCenterLiveAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AddMediasTask2 implements Runnable {
    public final List awemeList;
    public final boolean cacheEnabled;
    public final boolean loadFirst;
    public final boolean loadLast;
    public final AwemeEventListener preloadSceneParams;
    public final String source;
    public final String sceneName;
    public final String tag;

    public AddMediasTask2(String source, String sceneName, String tag, List list, boolean loadFirst, boolean loadLast, boolean cacheEnabled) {
        this.awemeList = list;
        this.source = source;
        this.sceneName = sceneName;
        // This constructor always stores null here, so each conversion below gets a null listener.
        this.preloadSceneParams = null;
        this.tag = tag;
        this.loadFirst = loadFirst;
        this.loadLast = loadLast;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public final void run() {
        List list = this.awemeList;
        String source = this.source;
        String sceneName = this.sceneName;
        AwemeEventListener preloadSceneParams = this.preloadSceneParams;
        boolean loadFirst = this.loadFirst;
        boolean loadLast = this.loadLast;
        String tag = this.tag;
        boolean cacheEnabled = this.cacheEnabled;
        Trace.beginSection("VideoPreloaderManagerUtil@ccfe.addMedias$1L");
        // Models are collected in item order. One item can add several entries, for example all
        // the models that the data-center branch returns.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Aweme aweme = (Aweme) it.next();
            // A null entry is skipped, and the rest of the batch is still converted.
            if (aweme == null) {
                continue;
            } else if (PreloaderFlag.isPreloadEnabled() && AwemePreloader2.isLiveItem(aweme)) {
                AwemePreloader2.addLiveModel(arrayList, aweme, source, sceneName, preloadSceneParams);
            } else if (((Boolean) LiveAvatarMediaListHolder.value.getValue()).booleanValue() && PluggableExtentionKt.pluggableSpi(IDataCenterLiveAwemeService.class) != null) {
                List<SimVideoUrlModel> liveModels = AwemePreloader2.getLiveModels(aweme, sceneName, PlayerGlobalFlags.isAllowed);
                arrayList.addAll(liveModels);
            } else if (AwemePreloader2.isCutSameItem(aweme)) {
                AwemePreloader2.addCutSameModels(sceneName, aweme, arrayList);
            } else {
                SimVideoUrlModel createModel = AwemePreloader2.createModel(aweme, sceneName, PlayerGlobalFlags.isAllowed);
                SimVideoUrlBinder.bind(createModel, aweme, preloadSceneParams);
                arrayList.add(createModel);
            }
        }
        // The flag is cleared after the loop. Every item in this batch saw the same value, and
        // later batches see false unless something sets it again.
        PlayerGlobalFlags.isAllowed = false;
        // The preloader gets both the loadFirst and loadLast flags, but the cache call below gets
        // only loadFirst.
        LazyInstanceHolder.getInstance().addMedias(tag, arrayList, loadFirst, loadLast);
        if (cacheEnabled) {
            PlayerCacheProvider.getInstance().getCache().addMedias(tag, arrayList, loadFirst);
        }
        Trace.endSection("VideoPreloaderManagerUtil@ccfe.addMedias$1L");
    }
}

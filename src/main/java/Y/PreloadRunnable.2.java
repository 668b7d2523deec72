/*
 * Runs one of eight preload and storage jobs chosen by taskId, reading its inputs from three
 * loosely typed fields. payload is the target object or collection, while value and storeKey are
 * two strings whose meaning depends on the job. Jobs 0, 3 and 4 pass the fields straight to static
 * helpers. Job 5 re-posts itself as job 6 onto the manager's handler, and jobs 6 and 7 call
 * createScene on the preload manager directly. Whichever constructor is used must supply a payload
 * of the type the chosen job casts to.
 */
package Y;

import X.AsyncConfigSetter;
import X.AsyncVideoEngine;
import X.AwemePreloader2;
import X.ExceptionFilter;
import X.FeatureFlags122;
import X.KevaHolder8;
import X.LazyInstanceHolder;
import X.TraceLogger;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.tiktok.strategycenter.gecko.TTMGeckoDelegateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 预加载 Runnable — 8 个 case
public class PreloadRunnable implements Runnable {

    public final int taskId;
    /**
     * Cast per job to a Map, a KevaHolder8, a List, an AsyncVideoEngine, an AsyncConfigSetter or a
     * VideoPreloadManagerAsync.
     */
    public Object payload;
    public String value;
    /**
     * The second string argument: the key to erase or store, the media key for putMedias, or
     * createScene's second argument.
     */
    public String storeKey;

    @Override
    public final void run() {
        switch (taskId) {
            case 0: PreloadRunnable.downloadGeckoResources(this); break;
            case 1: PreloadRunnable.saveKeva(this); break;
            case 2: PreloadRunnable.refreshMedias(this); break;
            case 3: PreloadRunnable.setCustomHeader(this); break;
            case 4: PreloadRunnable.applyConfig(this); break;
            case 5: PreloadRunnable.runCreateScene(this); break;
            case 6: PreloadRunnable.runCreateSceneNested(this); break;
            case 7: PreloadRunnable.runCreateSceneDirect(this); break;
            default: break;
        }
    }

    // ===== case 0: downloadGeckoResources =====
    // 静态调用: TTMGeckoDelegateManager 的静态方法 (String, String, Map)

    public static final void downloadGeckoResources(PreloadRunnable task) {
        // Arguments are passed in the order value, storeKey, then payload cast to a Map.
        TTMGeckoDelegateManager._lambda$semisugar$nativeDownloadGeckoResources$lambda$0$0(task.value, task.storeKey, (Map) task.payload);
    }

    // ===== case 1: saveKeva =====
    // 两分支: null字符串 -> erase, 非null -> storeString

    public static final void saveKeva(PreloadRunnable task) {
        TraceLogger.begin("KevaKeyValueSaverImpl@236b.save$1");
        try {
            // A null value means delete: the key is erased rather than stored. If getKeva()
            // returns null, neither step runs.
            if (task.value == null) {
                Keva currentKeva = ((KevaHolder8) task.payload).getKeva();
                if (currentKeva != null) {
                    currentKeva.erase(task.storeKey);
                }
            } else {
                Keva currentKeva = ((KevaHolder8) task.payload).getKeva();
                if (currentKeva != null) {
                    currentKeva.storeString(task.storeKey, task.value);
                }
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("KevaKeyValueSaverImpl@236b.save$1");
    }

    // ===== case 2: refreshMedias =====

    public static final void refreshMedias(PreloadRunnable task) {
        List<Aweme> list = (List<Aweme>) task.payload;
        String baseUrl = task.value;
        String undlUrl = task.storeKey;
        TraceLogger.begin("VideoPreloaderManagerUtil@ccfe.refreshMedias$1L");
        ArrayList<SimVideoUrlModel> videoUrlWrapperList = new ArrayList<>();
        // Null entries are skipped, so a list holding only nulls still sends an empty list to
        // putMedias under storeKey.
        for (Aweme aweme : list) {
            if (aweme == null) {
                continue;
            }
            // URL models are built one of three ways: special items when FeatureFlags122 is on,
            // multi-source items that may add several entries, and otherwise one model built with
            // an empty string and baseUrl.
            if (FeatureFlags122.isEnabled() && AwemePreloader2.isSpecialAweme(aweme)) {
                AwemePreloader2.addSpecialUrls(videoUrlWrapperList, aweme, "", baseUrl, null);
            } else if (AwemePreloader2.isMultiSource(aweme)) {
                AwemePreloader2.addMultiUrls(baseUrl, aweme, videoUrlWrapperList);
            } else {
                videoUrlWrapperList.add(AwemePreloader2.createUrlModel(aweme, "", baseUrl));
            }
        }
        LazyInstanceHolder.getInstance().putMedias(undlUrl, videoUrlWrapperList);
        TraceLogger.end("VideoPreloaderManagerUtil@ccfe.refreshMedias$1L");
    }

    // ===== case 3: setCustomHeader =====

    public static final void setCustomHeader(PreloadRunnable task) {
        AsyncVideoEngine.setCustomHeaderTraced((AsyncVideoEngine) task.payload, task.value, task.storeKey);
    }

    // ===== case 4: applyConfig =====

    public static final void applyConfig(PreloadRunnable task) {
        AsyncConfigSetter.setConfig((AsyncConfigSetter) task.payload, task.value, task.storeKey);
    }

    // ===== case 5: runCreateScene =====
    // 委托给 case 6

    public static final void runCreateScene(PreloadRunnable task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.payload;
        String key2 = task.value;
        String key1 = task.storeKey;
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.createScene$2L");
        // value and storeKey are passed in the same positions, so job 6 receives them unchanged.
        // This trace span covers only the posting, not createScene itself.
        manager.runOnHandler(new PreloadRunnable(manager, key2, key1, 6));
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.createScene$2L");
    }

    // ===== case 6: runCreateSceneNested =====
    // 调用 getPreloadManager().createScene(value, storeKey)

    public static final void runCreateSceneNested(PreloadRunnable task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.payload;
        String key2 = task.value;
        String key1 = task.storeKey;
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.createScene$2L$1L");
        // Makes the same call as job 7; only the trace label differs, marking this as the
        // handler-posted path.
        manager.getPreloadManager().createScene(key2, key1);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.createScene$2L$1L");
    }

    // ===== case 7: runCreateSceneDirect =====
    // 直接调用 getPreloadManager().createScene(value, storeKey)

    public static final void runCreateSceneDirect(PreloadRunnable task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.payload;
        String key2 = task.value;
        String key1 = task.storeKey;
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.createScene$1L");
        manager.getPreloadManager().createScene(key2, key1);
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.createScene$1L");
    }

    @Override
    public String toString() {
        // Produces taskId, an underscore, then Object's default class-name@hash text.
        return taskId + "_" + super.toString();
    }

    // 3参版本
    public PreloadRunnable(AsyncConfigSetter payload, String storeKey, int taskId) {
        // This constructor fixes value to "pgc", so callers supply only the config setter,
        // storeKey and taskId.
        this.value = "pgc";
        this.taskId = taskId;
        this.payload = payload;
        this.storeKey = storeKey;
    }

    // 4参版本
    public PreloadRunnable(Object payload, String value, String storeKey, int taskId) {
        // The general constructor, also used by job 5 when it re-posts itself as job 6.
        this.value = value;
        this.taskId = taskId;
        this.payload = payload;
        this.storeKey = storeKey;
    }
}

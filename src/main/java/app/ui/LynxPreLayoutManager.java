/*
 * Static entry points for pre-laying-out the comment survey container. preLayout checks the tab
 * and survey eligibility, builds a SparkContext with every resource source off, applies theme
 * parameters and a handler config, lazily creates one shared LynxAsyncManager, then creates a view
 * and queues its layout under the identifier. layoutStartTime set here and layoutEndTime set by
 * PreLayoutCallback2 bracket each run. manageTimer schedules or cancels a deferred task on a
 * lazily created shared timer, and createComment builds a survey comment tied to the current
 * context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.base.log.LynxLog;
import com.zenlafen.tasm.base.TraceEvent;
import com.ss.android.ugc.aweme.comment.experiment.CommentSurveyDataItem;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.Map;
import java.util.Set;
import java.util.Timer;

import spark.lynx.view.LiteLynxView;

import kotlin.jvm.functions.Function0;

/**
 * 评论问卷 Lynx 容器的预布局管理。
 */
public final class LynxPreLayoutManager {
    /**
     * Shared across calls; null until the first schedule and again after a cancel.
     */
    public static PthreadTimer timer;
    public static LynxAsyncManager asyncManager;
    /**
     * Replaced on each preLayout that passes the checks; createComment reads its container id.
     */
    public static SparkContext sparkContext;
    public static long layoutStartTime;
    public static long layoutEndTime;
    public static final LynxPreLayoutManager INSTANCE = new LynxPreLayoutManager();

    /** command 0 schedules the task after the survey delay, command 1 cancels the timer. */
    public static void manageTimer(int command, Function0 task) {
        // Any command other than 0 or 1 does nothing.
        if (command != 0) {
            if (command == 1) {
                Timer trackerTimer = timer;
                if (trackerTimer != null) {
                    trackerTimer.cancel();
                }
                // Cleared because a cancelled Timer cannot schedule again; the next schedule
                // builds a fresh one.
                timer = null;
            }
            return;
        }
        if (timer == null) {
            timer = new PthreadTimer("LynxPreLayoutManager");
        }

        Timer deferredTask = timer;
        if (deferredTask == null) {
            return;
        }
        WrappedRunnable runnable = new WrappedRunnable(task, 0);
        CommentSurveyDataItem trackerConfig2 = CommentSurveyHelper2.getSurveyDataItem();
        // Delay comes from the survey config, or 0 ms when no config is available.
        deferredTask.schedule(runnable, trackerConfig2 != null ? trackerConfig2.delayTime : 0L);
    }

    public static Comment createComment(Aweme item, String identify) {
        Comment comment = new Comment();
        comment.setAwemeId(identify);
        comment.setCommentType(226);
        HybridContext hybridContext = sparkContext;
        // Cid is the current container id, or null when no preLayout has set a context yet.
        String str = hybridContext != null ? hybridContext.containerId : null;
        comment.setCid(str);
        comment.setAliasAweme(item);
        IAccountUserService accountService = (IAccountUserService) ServiceLocator31.getUserService();
        comment.setUser(accountService.getCurUser());
        return comment;
    }

    public static void preLayout(Context context, Aweme aweme, String identify, String tabName) {
        // Only the homepage_hot tab with an eligible item proceeds; anything else returns without
        // logging.
        if (!"homepage_hot".equals(tabName) || !CommentSurveyHelper.canShowSurvey(aweme)) {
            return;
        }

        long trackerTimestamp = System.currentTimeMillis();
        CommentSurveyUi surveyUi = CommentSurveyUi.INSTANCE;
        String contextMessage = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("preLayout context is null=").append(context == null).append("，identify=").append(identify));
        surveyUi.getClass();
        CommentSurveyUi.log(contextMessage);
        if (context != null) {
            String surveyUrl = CommentSurveyHelper2.getSurveySchema();
            SparkInitializer sparkInstance = SparkInitializer.INSTANCE;
            ResourceFlags sparkCacheFlag = new ResourceFlags();
            sparkCacheFlag.enableMemoryCache = false;
            sparkCacheFlag.enableDiskCache = false;
            sparkCacheFlag.enableCdn = false;
            sparkCacheFlag.enableBuiltin = false;
            sparkContext = sparkInstance.createContext(surveyUrl, sparkCacheFlag);
            Map themeParams = ThemeStyleHelper.buildThemeParams();
            // Each theme entry is applied to the context; keys and values are cast to String.
            for (Map.Entry themeEntry : (Set<Map.Entry>) themeParams.entrySet()) {
                SparkContext hybridContext = sparkContext;
                if (hybridContext != null) {
                    hybridContext.LJJJLL((String) themeEntry.getKey(), (String) themeEntry.getValue());
                }
            }

            HybridContext hybridContext2 = sparkContext;
            if (hybridContext2 != null) {
                hybridContext2.registerDependency(BridgeConfig3.class, new PreLayoutEventSubscriber());
            }

            // Created once and reused, so its view list and caches span all later calls.
            if (asyncManager == null) {
                asyncManager = new LynxAsyncManager(context);
            }

            CommentSurveyUi ui = CommentSurveyUi.INSTANCE;
            StringBuilder sb = StringBuilderUtils.newBuilder().append("start preLayout hybridContext is null=").append(sparkContext == null).append("，identify=").append(identify);
            String stringBuilder = StringBuilderUtils.release(sb);
            ui.getClass();
            CommentSurveyUi.log(stringBuilder);
            SparkContext hybridContext3 = sparkContext;
            if (hybridContext3 != null) {
                // Start time is taken before the view is created, so the logged duration includes
                // view creation.
                layoutStartTime = System.currentTimeMillis();
                LynxAsyncManager asyncManager2 = asyncManager;
                if (asyncManager2 != null) {
                    PreLayoutCallback2 layoutCallback = new PreLayoutCallback2();
                    LoadManager<LiteLynxView> loadManager = asyncManager2.loadManager;
                    Context context2 = asyncManager2.context;
                    LynxViewFactory3<LiteLynxView> bulletinFactory = new BulletinPageCreator(hybridContext3, asyncManager2.views);
                    LoadOptions loadOptions = new LoadOptions(true);
                    LayoutCallbackWrapper callbackWrapper = new LayoutCallbackWrapper(asyncManager2, hybridContext3, layoutCallback, identify);

                    // Checked after the callbacks are built but before any view exists, so a
                    // released manager creates nothing.
                    if (loadManager.destroyed) {
                        LynxLog.i("LynxAsyncManager", "LynxAsyncManager is destroyed, cancel all task here.");
                        return;
                    }
                    LaunchSessionLog.begin("LynxAsyncManager@e24a.preLayout$1L");
                    TraceEvent.LIZLLL("LynxAsyncManager.createContainer");
                    // The trace section brackets only view creation, not the layout submission.
                    LiteLynxView view = bulletinFactory.createView(context2);
                    TraceEvent.LJII("LynxAsyncManager.createContainer");
                    loadManager.preLayout(identify, view, loadOptions, callbackWrapper);
                    LaunchSessionLog.end("LynxAsyncManager@e24a.preLayout$1L");
                }
            }
        }
    }

    /**
     * Returns false when the config gives a non-negative display index or the item cannot show the
     * survey; otherwise true if DntServiceHolder status is 1, the translation keva service or
     * TranslationGate is disabled, or commentNotTranslateByDefault is set. With no config the
     * index is -1, so that first check passes.
     */
    public static boolean shouldPreLayout(Aweme aweme) {
        CommentSurveyDataItem trackerConfig = CommentSurveyHelper2.getSurveyDataItem();
        int trackerIndex = trackerConfig != null ? trackerConfig.displayPositionVisibleIndex : -1;
        if (trackerIndex >= 0) {
            return false;
        }

        if (!CommentSurveyHelper.canShowSurvey(aweme)) {
            return false;
        }
        return DntServiceHolder.get().getStatus() == 1 || !TranslationKevaHolder.getKevaService().isEnabled() || !TranslationGate.isEnabled() || CommentTranslationConfig.commentNotTranslateByDefault;
    }
}

/*
 * Keeps process-wide static slots for the latest minis objects. The activity, fragment, page
 * container, spark view, native runtime and debug runtime are held as weak references, while
 * schema data, perf model, meta and runtime state are held as ordinary references. Each
 * on...Created method overwrites its slot, so only the most recent instance is remembered. Each
 * getter dereferences its slot and returns null when the slot was never set or the object has been
 * collected. Nothing is synchronized; the fields are plain public statics that any class can
 * assign.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;

/**
 * Process-wide holder of weak references to the most recent minis instances,
 * plus the current schema data, perf model and meta.
 */
public final class MinisSession {
    /**
     * Weak references let these objects be garbage collected once nothing else holds them, so a
     * getter may return null even though its slot was set.
     */
    public static WeakReference<Activity> recentActivity;
    /**
     * recentFragment, recentRuntimeApi and recentDebugRuntime are assigned only through their
     * public fields, because this class has no on...Created method for them; their getters return
     * null until then.
     */
    public static WeakReference<MiniGameFragment> recentFragment;
    public static WeakReference<PageContainer> recentScreenProtection;
    public static WeakReference<SparkView> recentSparkView;
    public static WeakReference<IMiniGameRuntimeAPI> recentRuntimeApi;
    public static WeakReference<MinisDebugRuntime> recentDebugRuntime;

    /**
     * Held strongly, so these objects stay reachable until replaced or set to null.
     */
    public static SchemaParserData currentSchemaData;
    public static LaunchTrace currentPerfModel;
    public static MinisMetaResp currentMinisMeta;
    public static MinisCouponRequestParams currentRuntimeState;

    public static String getCurrentClientKey() {
        // Null both when there is no schema data and when its clientKey is null.
        if (currentSchemaData != null) {
            return currentSchemaData.clientKey;
        }
        return null;
    }

    /**
     * Passing null clears the schema data, after which getCurrentClientKey returns null. The
     * string built below includes the client key when present.
     */
    public static void setCurrentSchemaData(SchemaParserData schemaParserData) {
        currentSchemaData = schemaParserData;
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                        .append("setCurrentSchemaData, data:").append(schemaParserData)
                        .append(", clientKey:").append(schemaParserData != null
                                ? schemaParserData.clientKey
                                : null)
        );
    }

    public static void setCurrentPerfModel(LaunchTrace launchTrace) {
        currentPerfModel = launchTrace;
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("setCurrentPerfModel, data:").append(launchTrace)
        );
    }

    public static void onActivityCreated(HostActivity hostActivity) {
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("onMinisActivityCreated, activity:").append(hostActivity)
        );
        // Replaces any earlier activity; the previous reference is dropped without comparison.
        recentActivity = new WeakReference<Activity>(hostActivity);
    }

    public static void onScreenProtectionCreated(PageContainer pageContainer) {
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("onScreenProtectionCreated, screenProtection:").append(pageContainer)
        );
        recentScreenProtection = new WeakReference<PageContainer>(pageContainer);
    }

    public static void onSparkViewCreated(SparkView sparkView) {
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("onSparkViewInstanceCreated, view:").append(sparkView)
        );
        recentSparkView = new WeakReference<SparkView>(sparkView);
    }

    public static Activity getRecentActivity() {
        // Read anew on every call; callers should null-check each result rather than assume an
        // earlier registered activity is still alive.
        Activity activity = recentActivity != null
                ? recentActivity.get()
                : null;
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("getRecentMinisActivity, activity:").append(activity)
        );
        return activity;
    }

    public static PageContainer getRecentScreenProtection() {
        PageContainer pageContainer = recentScreenProtection != null
                ? recentScreenProtection.get()
                : null;
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("getRecentMinisScreenProtection, instance:").append(pageContainer)
        );
        return pageContainer;
    }

    public static SparkView getRecentSparkView() {
        SparkView sparkView = recentSparkView != null
                ? recentSparkView.get()
                : null;
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("getRecentSparkViewInstance, instance:").append(sparkView)
        );
        return sparkView;
    }

    public static IMiniGameRuntimeAPI getRecentNativeRuntime() {
        IMiniGameRuntimeAPI iMiniGameRuntimeAPI = recentRuntimeApi != null
                ? recentRuntimeApi.get()
                : null;
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("getRecentNativeGameRuntimeInstance, instance:").append(iMiniGameRuntimeAPI)
        );
        return iMiniGameRuntimeAPI;
    }

    public static MinisDebugRuntime getRecentDebugRuntime() {
        MinisDebugRuntime minisDebugRuntime = recentDebugRuntime != null
                ? recentDebugRuntime.get()
                : null;
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("getRecentMinisDebugRuntimeInstance, instance:").append(minisDebugRuntime)
        );
        return minisDebugRuntime;
    }

    public static MiniGameFragment getRecentFragment() {
        MiniGameFragment miniGameFragment = recentFragment != null
                ? recentFragment.get()
                : null;
        StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("getRecentMiniGameFragmentInstance, instance:").append(miniGameFragment)
        );
        return miniGameFragment;
    }
}

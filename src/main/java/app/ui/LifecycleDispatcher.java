/*
 * Routes lifecycle callbacks for a SparkActivity to one of four fixed behaviors, chosen by the
 * variant number given at construction. Each interface method switches on variant and forwards to
 * a static helper for that variant. The helper receives the dispatcher itself, so it can read and
 * write the shared target field. Variant 0 sends resume and destroy status events through an event
 * reporter. Variant 1 launches a coroutine job on resume and checks it on pause, variant 2 records
 * the activity in an element holder when its view is created, and variant 3 clears backgrounds on
 * view creation and logs a path on back press. All remaining callbacks do nothing beyond returning
 * false from onBackPressed or the given context from wrapBaseContext.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

/**
 * Each instance carries one behavior for its whole life: variant is final, so the helper that runs
 * for a given callback never changes. The target field, by contrast, can be replaced, as variant 1
 * does each time it launches a job. A variant outside 0 to 3 falls through every switch to its
 * default branch, which does nothing, returns false, or returns null.
 */
public class LifecycleDispatcher implements SparkActivityCallback2 {
    // Object the selected variant works on; its type depends on the variant.
    public Object target;
    // Selects which of the four callback variants handles each event.
    public final int variant;

    /**
     * Leaves target null. Of the four variants, only 1 copes with that, since releaseJobOnPause
     * checks for null and startTrackingJob fills target itself. Variants 0, 2 and 3 dereference
     * target without a check.
     */
    public LifecycleDispatcher(int variant) {
        this.variant = variant;
    }

    /**
     * The target must match the variant, because those helpers cast it to a fixed type: an
     * EventReporter for 0, an ElementRef for 2 and a SparkContext for 3. A mismatched object makes
     * the cast throw ClassCastException at the first callback that uses it. For variant 1 the
     * target is read as a LaunchedJob, and null is accepted.
     */
    public LifecycleDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Every variant returns the incoming context unchanged; none wraps it or reads the dispatcher.
     * The only other possible result of wrapBaseContext comes from its own switch, which gives
     * null for an unknown variant.
     */
    public static final Context wrapBaseContext$0(LifecycleDispatcher dispatcher, Context context) {
        return context;
    }

    public static final Context wrapBaseContext$1(LifecycleDispatcher dispatcher, Context context) {
        return context;
    }

    public static final Context wrapBaseContext$2(LifecycleDispatcher dispatcher, Context context) {
        return context;
    }

    public static final Context wrapBaseContext$3(LifecycleDispatcher dispatcher, Context context) {
        return context;
    }

    /**
     * The multi-window, pre-create, create, post-create and start hooks below are empty for every
     * variant. Adding behavior for one variant means editing only the helper with that variant's
     * suffix, since the dispatch switches already route to it.
     */
    public static final void onMultiWindowModeChanged$0(LifecycleDispatcher dispatcher, boolean isInMultiWindowMode) {
    }

    public static final void onMultiWindowModeChanged$1(LifecycleDispatcher dispatcher, boolean isInMultiWindowMode) {
    }

    public static final void onMultiWindowModeChanged$2(LifecycleDispatcher dispatcher, boolean isInMultiWindowMode) {
    }

    public static final void onMultiWindowModeChanged$3(LifecycleDispatcher dispatcher, boolean isInMultiWindowMode) {
    }

    public static final void onPreCreate$0(LifecycleDispatcher dispatcher, Activity activity, Context context) {
    }

    public static final void onPreCreate$1(LifecycleDispatcher dispatcher, Activity activity, Context context) {
    }

    public static final void onPreCreate$2(LifecycleDispatcher dispatcher, Activity activity, Context context) {
    }

    public static final void onPreCreate$3(LifecycleDispatcher dispatcher, Activity activity, Context context) {
    }

    public static final void onCreate$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onCreate$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onCreate$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onCreate$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostCreate$0(LifecycleDispatcher dispatcher, SparkActivity activity, boolean flag) {
    }

    public static final void onPostCreate$1(LifecycleDispatcher dispatcher, SparkActivity activity, boolean flag) {
    }

    public static final void onPostCreate$2(LifecycleDispatcher dispatcher, SparkActivity activity, boolean flag) {
    }

    public static final void onPostCreate$3(LifecycleDispatcher dispatcher, SparkActivity activity, boolean flag) {
    }

    public static final void onStart$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onStart$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onStart$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onStart$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onViewCreated$0(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onViewCreated$1(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    /**
     * Variant 2 stores the activity in the ElementRef held by target, replacing any earlier one,
     * so the holder keeps the activity whose view was created last. The bundle is ignored.
     */
    public static final void onViewCreated$2(LifecycleDispatcher dispatcher, SparkActivity element, Bundle bundle) {
        ((ElementRef) dispatcher.target).element = element;
    }

    /**
     * Variant 3's handler clears the background of the window's decor view and of three views
     * looked up by id, so whatever lies beneath the activity shows through. Each step is
     * independent: a missing window or view skips only that step.
     */
    public static final void hideActivityBackgrounds(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
        View decorView;
        Window window = activity.getWindow();
        // Both the window and its decor view are checked for null. The assignment inside the
        // condition fetches the decor view only after the window check passes, and the body runs
        // only when both exist.
        if (!(window == null || (decorView = window.getDecorView()) == null)) {
            // A color value of 0 has alpha 0, so the background becomes fully transparent rather
            // than black.
            decorView.setBackgroundColor(0);
        }
        // findViewById returns null when the id is not in the current view hierarchy. Each lookup
        // is therefore guarded, and a layout lacking any of these ids is tolerated.
        View firstView = activity.findViewById(R.id.t3_);
        if (firstView != null) {
            firstView.setBackgroundColor(0);
        }
        View secondView = activity.findViewById(R.id.ns1);
        if (secondView != null) {
            secondView.setBackgroundColor(0);
        }
        View thirdView = activity.findViewById(R.id.xp);
        if (thirdView != null) {
            thirdView.setBackgroundColor(0);
        }
    }

    /**
     * The post-start, save-state, permission-result and pre-resume hooks are empty for all four
     * variants. The request code and the permission and grant arrays are ignored.
     */
    public static final void onPostStart$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostStart$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostStart$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostStart$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onSaveInstanceState$0(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onSaveInstanceState$1(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onSaveInstanceState$2(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onSaveInstanceState$3(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onRequestPermissionsResult$0(LifecycleDispatcher dispatcher, SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final void onRequestPermissionsResult$1(LifecycleDispatcher dispatcher, SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final void onRequestPermissionsResult$2(LifecycleDispatcher dispatcher, SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final void onRequestPermissionsResult$3(LifecycleDispatcher dispatcher, SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final void onPreResume$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPreResume$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPreResume$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPreResume$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    /**
     * Variant 0 does nothing on pause; variant 1's pause work sits in releaseJobOnPause just
     * below.
     */
    public static final void onPause$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    /**
     * Variant 1's pause handler calls LIZ(null) on the job launched by startTrackingJob, provided
     * that job is still active. It pairs with startTrackingJob on resume, which stores a fresh job
     * in target.
     */
    public static final void releaseJobOnPause(LifecycleDispatcher dispatcher, SparkActivity activity) {
        // target is null when no job was ever launched, either because resume has not run or
        // because resumeTaskDisabled was set. Casting null succeeds, so the null check that
        // follows covers both cases.
        JobSupport jobSupport = (LaunchedJob) dispatcher.target;
        // isActive skips a job that has already finished or was ended earlier, so LIZ is only
        // called on a running job.
        if (jobSupport != null && jobSupport.isActive()) {
            jobSupport.LIZ(null);
        }
    }

    public static final void onPause$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPause$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    /**
     * The configuration-change hooks are empty for every variant, so a configuration change leaves
     * backgrounds, targets and jobs untouched.
     */
    public static final void onConfigurationChangedVariant0(LifecycleDispatcher dispatcher, SparkActivity activity, Configuration configuration) {
    }

    public static final void onConfigurationChangedVariant1(LifecycleDispatcher dispatcher, SparkActivity activity, Configuration configuration) {
    }

    public static final void onConfigurationChangedVariant2(LifecycleDispatcher dispatcher, SparkActivity activity, Configuration configuration) {
    }

    public static final void onConfigurationChangedVariant3(LifecycleDispatcher dispatcher, SparkActivity activity, Configuration configuration) {
    }

    /**
     * Variant 0's destroy handler sends a TrackEvent named Activity, whose single parameter maps
     * Status to Destroy, through the EventReporter in target. onResume$0 sends the same event with
     * Status set to Resume, so a consumer tells the two apart only by that value.
     */
    public static final void reportDestroyStatus(LifecycleDispatcher dispatcher, SparkActivity activity) {
        ((EventReporter) dispatcher.target).sendEvent(new TrackEvent("Activity", MapHelper.singleEntryMap(new Pair<>("Status", "Destroy"))));
    }

    public static final void onDestroy$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onDestroy$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onDestroy$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    /**
     * Stop and post-destroy are empty for all variants; variant 1 acts on its job at pause only,
     * not at stop.
     */
    public static final void onStop$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onStop$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onStop$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onStop$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostDestroy$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostDestroy$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostDestroy$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostDestroy$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    /**
     * Variant 0's resume handler casts target to EventReporter and sends the Resume status event.
     * It runs on every resume, so repeated resumes send repeated events.
     */
    public static final void onResume$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
        ((EventReporter) dispatcher.target).sendEvent(new TrackEvent("Activity", MapHelper.singleEntryMap(new Pair<>("Status", "Resume"))));
    }

    /**
     * Variant 1's resume handler launches a coroutine running SubCartPostResumedFirst, unless
     * SparkSubCartHelper.resumeTaskDisabled is set. It keeps the returned job in target, where
     * releaseJobOnPause later finds it.
     */
    public static final void startTrackingJob(LifecycleDispatcher dispatcher, SparkActivity activity) {
        SparkSubCartHelper subCartHelper = SparkSubCartHelper.INSTANCE;
        subCartHelper.getClass();
        // When the flag is set, target keeps whatever it held before, so a job from an earlier
        // resume may still be there for the next pause to check.
        if (!SparkSubCartHelper.resumeTaskDisabled) {
            TaskDispatcher taskDispatcher = DispatcherProvider.DISPATCHER;
            // Each resume replaces target with the new job, so only the newest job is reachable
            // from releaseJobOnPause.
            dispatcher.target = CoroutineLauncher.launch(EmptyCoroutineScope.INSTANCE, LaunchContext.INSTANCE, null, new SubCartPostResumedFirst(null), 2);
        }
    }

    public static final void onResume$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onResume$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    /**
     * The post-resume hooks ignore both the activity and the bundle for all variants.
     */
    public static final void onPostResume$0(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onPostResume$1(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onPostResume$2(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onPostResume$3(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    /**
     * Variants 0, 1 and 2 have no back handling and return false. Together with variant 3 and the
     * default branch, this means onBackPressed never returns true.
     */
    public static final boolean onBackPressed$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
        return false;
    }

    public static final boolean onBackPressed$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
        return false;
    }

    public static final boolean onBackPressed$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
        return false;
    }

    /**
     * Variant 3's back handler calls LJJL on the SparkContext in target, passing the strings back
     * and ad_dislike_close_path.
     */
    public static final boolean reportDislikeClose(LifecycleDispatcher dispatcher, SparkActivity activity) {
        ((SparkContext) dispatcher.target).LJJL("back", "ad_dislike_close_path");
        // Returning false here gives the caller the same result as the variants that do nothing,
        // so logging the path leaves the back-press outcome unchanged.
        return false;
    }

    /**
     * The new-intent, pre-destroy and post-pause hooks below are empty for all four variants, as
     * are the finish, activity-result, restore-state and release hooks further down.
     */
    public static final void onNewIntent$0(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onNewIntent$1(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onNewIntent$2(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onNewIntent$3(LifecycleDispatcher dispatcher, SparkActivity activity, Bundle bundle) {
    }

    public static final void onPreDestroy$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPreDestroy$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPreDestroy$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPreDestroy$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostPause$0(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostPause$1(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostPause$2(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    public static final void onPostPause$3(LifecycleDispatcher dispatcher, SparkActivity activity) {
    }

    /**
     * finish and release take no activity argument, and every variant ignores them. Variant 1's
     * job is therefore acted on only through the pause path, never here.
     */
    public static final void finish$0(LifecycleDispatcher dispatcher) {
    }

    public static final void finish$1(LifecycleDispatcher dispatcher) {
    }

    public static final void finish$2(LifecycleDispatcher dispatcher) {
    }

    public static final void finish$3(LifecycleDispatcher dispatcher) {
    }

    public static final void onActivityResult$0(LifecycleDispatcher dispatcher, int requestCode, int resultCode, Intent intent) {
    }

    public static final void onActivityResult$1(LifecycleDispatcher dispatcher, int requestCode, int resultCode, Intent intent) {
    }

    public static final void onActivityResult$2(LifecycleDispatcher dispatcher, int requestCode, int resultCode, Intent intent) {
    }

    public static final void onActivityResult$3(LifecycleDispatcher dispatcher, int requestCode, int resultCode, Intent intent) {
    }

    public static final void onRestoreInstanceState$0(LifecycleDispatcher dispatcher, Bundle bundle) {
    }

    public static final void onRestoreInstanceState$1(LifecycleDispatcher dispatcher, Bundle bundle) {
    }

    public static final void onRestoreInstanceState$2(LifecycleDispatcher dispatcher, Bundle bundle) {
    }

    public static final void onRestoreInstanceState$3(LifecycleDispatcher dispatcher, Bundle bundle) {
    }

    public static final void release$0(LifecycleDispatcher dispatcher) {
    }

    public static final void release$1(LifecycleDispatcher dispatcher) {
    }

    public static final void release$2(LifecycleDispatcher dispatcher) {
    }

    public static final void release$3(LifecycleDispatcher dispatcher) {
    }

    /**
     * Returns the helper's result. Since all four helpers return their argument, a known variant
     * yields the same context and an unknown one yields null.
     */
    @Override
    public final Context wrapBaseContext(Context context) {
        switch (this.variant) {
            case 0:
                return wrapBaseContext$0(this, context);
            case 1:
                return wrapBaseContext$1(this, context);
            case 2:
                return wrapBaseContext$2(this, context);
            case 3:
                return wrapBaseContext$3(this, context);
            // Returns null, not the argument, for a variant outside 0 to 3, so callers of
            // wrapBaseContext on such an instance get no context back.
            default:
                return null;
        }
    }

    /**
     * Like every dispatch method below, this calls the helper whose suffix matches variant and
     * passes this, so the helper can reach target. The return after each call keeps a case from
     * falling through into the next one.
     */
    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        switch (this.variant) {
            case 0:
                onMultiWindowModeChanged$0(this, isInMultiWindowMode);
                return;
            case 1:
                onMultiWindowModeChanged$1(this, isInMultiWindowMode);
                return;
            case 2:
                onMultiWindowModeChanged$2(this, isInMultiWindowMode);
                return;
            case 3:
                onMultiWindowModeChanged$3(this, isInMultiWindowMode);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPreCreate(Activity activity, Context context) {
        switch (this.variant) {
            case 0:
                onPreCreate$0(this, activity, context);
                return;
            case 1:
                onPreCreate$1(this, activity, context);
                return;
            case 2:
                onPreCreate$2(this, activity, context);
                return;
            case 3:
                onPreCreate$3(this, activity, context);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onCreate$0(this, activity);
                return;
            case 1:
                onCreate$1(this, activity);
                return;
            case 2:
                onCreate$2(this, activity);
                return;
            case 3:
                onCreate$3(this, activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPostCreate(SparkActivity activity, boolean flag) {
        switch (this.variant) {
            case 0:
                onPostCreate$0(this, activity, flag);
                return;
            case 1:
                onPostCreate$1(this, activity, flag);
                return;
            case 2:
                onPostCreate$2(this, activity, flag);
                return;
            case 3:
                onPostCreate$3(this, activity, flag);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onStart$0(this, activity);
                return;
            case 1:
                onStart$1(this, activity);
                return;
            case 2:
                onStart$2(this, activity);
                return;
            case 3:
                onStart$3(this, activity);
                return;
            default:
                return;
        }
    }

    /**
     * Only variants 2 and 3 do work here: variant 2 records the activity and variant 3 clears
     * backgrounds. Both receive the same activity and bundle, and neither helper reads the bundle.
     */
    @Override
    public final void onViewCreated(SparkActivity activity, Bundle bundle) {
        switch (this.variant) {
            case 0:
                onViewCreated$0(this, activity, bundle);
                return;
            case 1:
                onViewCreated$1(this, activity, bundle);
                return;
            case 2:
                onViewCreated$2(this, activity, bundle);
                return;
            case 3:
                hideActivityBackgrounds(this, activity, bundle);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPostStart(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onPostStart$0(this, activity);
                return;
            case 1:
                onPostStart$1(this, activity);
                return;
            case 2:
                onPostStart$2(this, activity);
                return;
            case 3:
                onPostStart$3(this, activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSaveInstanceState(SparkActivity activity, Bundle bundle) {
        switch (this.variant) {
            case 0:
                onSaveInstanceState$0(this, activity, bundle);
                return;
            case 1:
                onSaveInstanceState$1(this, activity, bundle);
                return;
            case 2:
                onSaveInstanceState$2(this, activity, bundle);
                return;
            case 3:
                onSaveInstanceState$3(this, activity, bundle);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRequestPermissionsResult(SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        switch (this.variant) {
            case 0:
                onRequestPermissionsResult$0(this, activity, requestCode, permissions, grantResults);
                return;
            case 1:
                onRequestPermissionsResult$1(this, activity, requestCode, permissions, grantResults);
                return;
            case 2:
                onRequestPermissionsResult$2(this, activity, requestCode, permissions, grantResults);
                return;
            case 3:
                onRequestPermissionsResult$3(this, activity, requestCode, permissions, grantResults);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPreResume(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onPreResume$0(this, activity);
                return;
            case 1:
                onPreResume$1(this, activity);
                return;
            case 2:
                onPreResume$2(this, activity);
                return;
            case 3:
                onPreResume$3(this, activity);
                return;
            default:
                return;
        }
    }

    /**
     * Variant 1 is the only one that acts on pause, checking the job its resume handler started;
     * the other helpers are empty.
     */
    @Override
    public final void onPause(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onPause$0(this, activity);
                return;
            case 1:
                releaseJobOnPause(this, activity);
                return;
            case 2:
                onPause$2(this, activity);
                return;
            case 3:
                onPause$3(this, activity);
                return;
            default:
                return;
        }
    }

    /**
     * Every configuration helper is empty, so this dispatch has no effect for any variant.
     */
    @Override
    public final void onConfigurationChanged(SparkActivity activity, Configuration configuration) {
        switch (this.variant) {
            case 0:
                onConfigurationChangedVariant0(this, activity, configuration);
                return;
            case 1:
                onConfigurationChangedVariant1(this, activity, configuration);
                return;
            case 2:
                onConfigurationChangedVariant2(this, activity, configuration);
                return;
            case 3:
                onConfigurationChangedVariant3(this, activity, configuration);
                return;
            default:
                return;
        }
    }

    /**
     * Only variant 0 acts on destroy, by sending its Destroy status event. Its onPreDestroy and
     * onPostDestroy helpers are empty, so the event is sent only from this callback.
     */
    @Override
    public final void onDestroy(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                reportDestroyStatus(this, activity);
                return;
            case 1:
                onDestroy$1(this, activity);
                return;
            case 2:
                onDestroy$2(this, activity);
                return;
            case 3:
                onDestroy$3(this, activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onStop$0(this, activity);
                return;
            case 1:
                onStop$1(this, activity);
                return;
            case 2:
                onStop$2(this, activity);
                return;
            case 3:
                onStop$3(this, activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPostDestroy(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onPostDestroy$0(this, activity);
                return;
            case 1:
                onPostDestroy$1(this, activity);
                return;
            case 2:
                onPostDestroy$2(this, activity);
                return;
            case 3:
                onPostDestroy$3(this, activity);
                return;
            default:
                return;
        }
    }

    /**
     * Two variants handle resume: 0 sends its Resume status event and 1 launches its job. For
     * variant 1, a pause must follow this call for releaseJobOnPause to find a job; a pause with
     * no prior resume sees null and does nothing.
     */
    @Override
    public final void onResume(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onResume$0(this, activity);
                return;
            case 1:
                startTrackingJob(this, activity);
                return;
            case 2:
                onResume$2(this, activity);
                return;
            case 3:
                onResume$3(this, activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPostResume(SparkActivity activity, Bundle bundle) {
        switch (this.variant) {
            case 0:
                onPostResume$0(this, activity, bundle);
                return;
            case 1:
                onPostResume$1(this, activity, bundle);
                return;
            case 2:
                onPostResume$2(this, activity, bundle);
                return;
            case 3:
                onPostResume$3(this, activity, bundle);
                return;
            default:
                return;
        }
    }

    /**
     * Returns the helper's boolean directly. Variant 3 logs its path first, but every branch, the
     * default included, yields false.
     */
    @Override
    public final boolean onBackPressed(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                return onBackPressed$0(this, activity);
            case 1:
                return onBackPressed$1(this, activity);
            case 2:
                return onBackPressed$2(this, activity);
            case 3:
                return reportDislikeClose(this, activity);
            default:
                return false;
        }
    }

    @Override
    public final void onNewIntent(SparkActivity activity, Bundle bundle) {
        switch (this.variant) {
            case 0:
                onNewIntent$0(this, activity, bundle);
                return;
            case 1:
                onNewIntent$1(this, activity, bundle);
                return;
            case 2:
                onNewIntent$2(this, activity, bundle);
                return;
            case 3:
                onNewIntent$3(this, activity, bundle);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPreDestroy(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onPreDestroy$0(this, activity);
                return;
            case 1:
                onPreDestroy$1(this, activity);
                return;
            case 2:
                onPreDestroy$2(this, activity);
                return;
            case 3:
                onPreDestroy$3(this, activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPostPause(SparkActivity activity) {
        switch (this.variant) {
            case 0:
                onPostPause$0(this, activity);
                return;
            case 1:
                onPostPause$1(this, activity);
                return;
            case 2:
                onPostPause$2(this, activity);
                return;
            case 3:
                onPostPause$3(this, activity);
                return;
            default:
                return;
        }
    }

    /**
     * With every helper empty, this switch has no effect; giving one helper a body affects only
     * that variant.
     */
    @Override
    public final void finish() {
        switch (this.variant) {
            case 0:
                finish$0(this);
                return;
            case 1:
                finish$1(this);
                return;
            case 2:
                finish$2(this);
                return;
            case 3:
                finish$3(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (this.variant) {
            case 0:
                onActivityResult$0(this, requestCode, resultCode, intent);
                return;
            case 1:
                onActivityResult$1(this, requestCode, resultCode, intent);
                return;
            case 2:
                onActivityResult$2(this, requestCode, resultCode, intent);
                return;
            case 3:
                onActivityResult$3(this, requestCode, resultCode, intent);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        switch (this.variant) {
            case 0:
                onRestoreInstanceState$0(this, bundle);
                return;
            case 1:
                onRestoreInstanceState$1(this, bundle);
                return;
            case 2:
                onRestoreInstanceState$2(this, bundle);
                return;
            case 3:
                onRestoreInstanceState$3(this, bundle);
                return;
            default:
                return;
        }
    }

    /**
     * release is empty for all variants, variant 1 included, so any job still held in target is
     * not acted on here; only releaseJobOnPause acts on it.
     */
    @Override
    public final void release() {
        switch (this.variant) {
            case 0:
                release$0(this);
                return;
            case 1:
                release$1(this);
                return;
            case 2:
                release$2(this);
                return;
            case 3:
                release$3(this);
                return;
            default:
                return;
        }
    }
}

/*
 * Provides one process-wide set of activity hooks whose behaviour is set through two static
 * function fields. attachBaseContext passes the incoming context through contextWrapper, and
 * onBeforeCreate records this class in ClassRegistry.current. onActivityPreDestroy hands the
 * activity to activityCallback, and all other callbacks are empty. Because the fields are static,
 * every activity using these hooks shares them, and whatever is set before a callback runs decides
 * what that callback does.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bytedance.ies.foundation.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlobalActivityHooks implements ActivityLifecycleHooks {
    /**
     * Shared instance; it holds no per-instance state because all configuration lives in the
     * static fields.
     */
    public static final GlobalActivityHooks INSTANCE = new GlobalActivityHooks();
    /**
     * Called with the activity on pre-destroy when set; while it is null, pre-destroy does
     * nothing.
     */
    public static Function1<? super Activity, Unit> activityCallback;
    /**
     * Maps each non-null base context to the one actually attached, and is read on every
     * attachBaseContext call.
     */
    public static Function1<? super Context, ? extends Context> contextWrapper;

    @Override
    public final Context attachBaseContext(Context context) {
        // A null context is returned as it is, without consulting the wrapper.
        if (context == null) {
            return context;
        }
        Function1 function1 = contextWrapper;
        if (function1 != null) {
            return (Context) function1.invoke(context);
        }
        return null;
    }

    @Override
    public final void onBeforeCreate(BaseActivity activity) {
        // Overwritten on every activity creation, so it holds this class once any activity using
        // these hooks starts being created.
        ClassRegistry.current = GlobalActivityHooks.class;
    }

    @Override
    public final void onResult(int requestCode, Intent data) {
    }

    @Override
    public final void onPreCreate() {
    }

    @Override
    public final void onPostCreate() {
    }

    @Override
    public final void onActivityPreCreated(BaseActivity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityInit(BaseActivity activity) {
    }

    @Override
    public final void onActivityCreated(BaseActivity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityAttached(Activity activity, Context context) {
    }

    @Override
    public final void onSaveState(Bundle outState) {
    }

    @Override
    public final void onActivityStarted(BaseActivity activity) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onActivityResumed(BaseActivity activity) {
    }

    @Override
    public final void onWindowFocusChanged() {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onActivityStopped(BaseActivity activity) {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onActivityFinish(BaseActivity activity) {
    }

    @Override
    public final void onActivityDestroyed(BaseActivity activity) {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onPostDestroy() {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory() {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void onUserLeaveHint() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onMultiWindowModeChanged(BaseActivity activity, boolean isInMultiWindowMode) {
    }

    @Override
    public final void onActivityConfigurationChanged(BaseActivity activity, Configuration newConfig) {
    }

    @Override
    public final void onActivityNewIntent(BaseActivity activity) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityPreDestroy(BaseActivity activity) {
        // Read once into a local, so a concurrent reset to null between the check and the call
        // cannot cause a failure.
        Function1 function1 = activityCallback;
        if (function1 != null) {
            function1.invoke(activity);
        }
    }
}

/*
 * Adapts SparkActivity callbacks onto an ActivityCallbacks5 delegate. Most overrides forward to
 * exactly one delegate hook and keep no state besides the delegate. Most of them drop their
 * arguments, and only the created, resumed, paused, destroyed, configuration and permission hooks
 * receive the activity. The hook names do not always match the event, so the mapping below, not
 * the names, decides when delegate code runs.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

/**
 * 转发器，将 SparkActivityCallback 的回调转发到 ActivityCallbacks 接口。
 */
public final class ActivityLifecycleForwarder3 implements SparkActivityCallback2 {

    /**
     * Set once by the constructor and never null-checked, so a null delegate makes every
     * forwarding callback throw NullPointerException.
     */
    public final ActivityCallbacks5 delegate;

    public ActivityLifecycleForwarder3(ActivityCallbacks5 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Context attachBaseContext(Context ctx) {
        // The delegate's returned Context is ignored and ctx is handed back unchanged, so the
        // delegate cannot substitute a wrapped context.
        delegate.attachBaseContext(ctx);
        return ctx;
    }

    @Override
    public void finish() {
        delegate.finish();
    }

    @Override
    public void onActivityContentChanged(SparkActivity activity) {
        delegate.onContentChanged();
    }

    @Override
    public void onActivityDetach(SparkActivity activity) {
        delegate.onDetach();
    }

    @Override
    public boolean onActivityBackPressed(SparkActivity activity) {
        delegate.onBackPressed();
        // Returns false whatever the delegate does, because ActivityCallbacks5.onBackPressed
        // returns void and cannot report that it handled the press.
        return false;
    }

    @Override
    public void onActivityCreate(SparkActivity activity) {
        // A create event reaches the delegate's onStart hook, while onActivityStart further down
        // reaches onPreCreate.
        delegate.onStart();
    }

    @Override
    public void onActivityCreated(SparkActivity activity, Bundle savedInstanceState) {
        delegate.onActivityCreatedHook(activity);
    }

    @Override
    public void onActivityCreatedLate(SparkActivity activity, Bundle savedInstanceState) {
        delegate.onCreatedLate();
    }

    @Override
    public void onActivityBeforeDestroy(SparkActivity activity) {
        delegate.onDestroyView();
    }

    @Override
    public void onActivityBeforeStop(SparkActivity activity) {
        delegate.onBeforeStop();
    }

    @Override
    public void onActivityPreCreate(SparkActivity activity, Bundle savedInstanceState) {
        delegate.onPreCreated();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResume(SparkActivity activity) {
        // The resume event is forwarded to the delegate's onPause hook; onActivityResumed below is
        // what reaches onActivityPostResumed.
        delegate.onPause();
    }

    @Override
    public void onActivityResumed(SparkActivity activity) {
        delegate.onActivityPostResumed(activity);
    }

    @Override
    public void onActivityDestroyed(SparkActivity activity) {
        delegate.onActivityPostDestroyed(activity);
    }

    @Override
    public void onActivityStart(SparkActivity activity) {
        delegate.onPreCreate();
    }

    @Override
    public void onActivityStop(SparkActivity activity) {
        delegate.onStop();
    }

    @Override
    public void onActivityPaused(SparkActivity activity) {
        delegate.onActivityPostPaused(activity);
    }

    @Override
    public void onActivitySaveState(SparkActivity activity, Bundle outState) {
        // outState is not forwarded, so the delegate cannot write to the saved Bundle here or read
        // it back in onRestoreState.
        delegate.onSaveState();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        delegate.onRestoreState();
    }

    @Override
    public void onActivityWindowFocusChanged(SparkActivity activity, boolean hasFocus) {
        // hasFocus is dropped, so the delegate is notified the same way whether focus is gained or
        // lost.
        delegate.onWindowFocus();
    }

    @Override
    public void onConfigChanged(SparkActivity activity, android.content.res.Configuration newConfig) {
        delegate.onConfigurationChanged(activity, newConfig);
    }

    @Override
    public void onAttachActivity(android.app.Activity activity, Context context) {
        delegate.onAttachedToWindow();
    }

    /**
     * ActivityCallbacks5 has no hook for multi-window changes, so this event goes no further.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
    }

    @Override
    public void onRequestPermissionsResult(SparkActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        delegate.onPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * The delegate is not notified of release.
     */
    @Override
    public void release() {
        // 忽略
    }
}

/*
 * Lifecycle listener for Spark activities that only reports whether it is enabled. isEnabled
 * returns the flag fixed at construction for every activity, and attachBaseContext hands back the
 * given context unchanged.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;

public final class NonBlockingActivityHook implements SparkLifecycleListener {
    /**
     * Set once in the constructor; isEnabled ignores its activity argument and returns this value
     * for every activity.
     */
    public final boolean enabled;

    public NonBlockingActivityHook(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean isEnabled(SparkActivity sparkActivity) {
        return this.enabled;
    }

    @Override
    public final Context attachBaseContext(Context context) {
        // Returns the same context, so the activity's base context is left as it was.
        return context;
    }

    /**
     * Every callback from here down has an empty body, so registering this listener changes no
     * activity behaviour beyond what isEnabled reports.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public final void onConfigurationChanged(SparkActivity sparkActivity, Configuration configuration) {
    }

    @Override
    public final void onCreate(SparkActivity sparkActivity) {
    }

    @Override
    public final void onDestroy(SparkActivity sparkActivity) {
    }

    @Override
    public final void onFocusChanged(SparkActivity sparkActivity, boolean z) {
    }

    @Override
    public final void onPause(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPostCreate(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onPostDestroy(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPostPause(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPostResume(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onPostSaveInstanceState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onPostStop(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPreCreate(SparkActivity sparkActivity) {
    }

    @Override
    public final void onRequestPermissionsResult(SparkActivity sparkActivity, int i, String[] strArr, int[] iArr) {
    }

    @Override
    public final void onResume(SparkActivity sparkActivity) {
    }

    @Override
    public final void onSaveInstanceState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onStart(SparkActivity sparkActivity) {
    }

    @Override
    public final void onStop(SparkActivity sparkActivity) {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void onActivityAttach(Activity activity, Context context) {
    }

    @Override
    public final void onBackPressed(SparkActivity sparkActivity) {
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
    }

    @Override
    public final void release() {
    }
}

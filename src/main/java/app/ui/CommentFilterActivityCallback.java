/*
 * Sets up a report container and event observers for a SparkActivity from SearchReportParams. Only
 * onCreate and onConfigurationChanged do work; the other callbacks are empty, attachBaseContext
 * returns its context unchanged and onBackPressedIntercepted returns false. onCreate fills three
 * holders handed in by the caller (result callback, chosen container, pending keys), so the caller
 * can read what it stores. onConfigurationChanged reads the container that onCreate stored, so it
 * does nothing before onCreate has run or when no entry matched.
 */
package app.ui;

import X._01Dh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.bytedance.hybrid.spark.page.SparkActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CommentFilterActivityCallback implements SparkActivityCallback2 {
    /**
     * Shared box for the container chosen in onCreate; null before onCreate or when no registry
     * entry accepts the params.
     */
    public final _01Dh<ReportContainer> containerHolder;
    /**
     * Receives params.pendingKeys in onCreate, the same keys the listener is registered under,
     * possibly null.
     */
    public final _01Dh<Set<String>> keysHolder;
    public final ReportEventListener listener;
    public final SearchReportParams params;
    /**
     * Set in onCreate to params.listener, which may be null.
     */
    public final _01Dh<ReportResultCallback> resultCallbackHolder;

    public CommentFilterActivityCallback(SearchReportParams searchReportParams, _01Dh<ReportResultCallback> valueBox, _01Dh<ReportContainer> valueBox2, _01Dh<Set<String>> valueBox3, ReportEventListener reportEventListener) {
        this.params = searchReportParams;
        this.resultCallbackHolder = valueBox;
        this.containerHolder = valueBox2;
        this.keysHolder = valueBox3;
        this.listener = reportEventListener;
    }

    @Override
    public final void onMultiWindowModeChanged(boolean z) {
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public final void onActivityAttached(Activity activity, Context context) {
    }

    @Override
    public final Context attachBaseContext(Context context) {
        return context;
    }

    @Override
    public final boolean onBackPressedIntercepted(SparkActivity sparkActivity) {
        return false;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void onPreCreate(SparkActivity sparkActivity) {
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public final void onStart(SparkActivity sparkActivity) {
    }

    @Override
    public final void onWindowFocusChanged(SparkActivity sparkActivity, boolean z) {
    }

    @Override
    public final void onTouchEvent(SparkActivity sparkActivity) {
    }

    @Override
    public final void onSaveInstanceState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onResume(SparkActivity sparkActivity) {
    }

    @Override
    public final void onStop(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPause(SparkActivity sparkActivity) {
    }

    @Override
    public final void onConfigurationChanged(SparkActivity sparkActivity, Configuration configuration) {
        // Null before onCreate or after an onCreate that found no matching entry, in which case
        // nothing is refreshed.
        ReportContainer reportContainer = this.containerHolder.element;
        if (reportContainer != null) {
            reportContainer.refresh(sparkActivity);
        }
    }

    @Override
    public final void onPostCreateView(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onPostCreate(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onNewIntent(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPostResume(SparkActivity sparkActivity) {
    }

    @Override
    public final void onCreate(SparkActivity sparkActivity, Bundle bundle) {
        // The optional observer from the params is attached to the activity lifecycle before the
        // container's bindLifecycle call.
        LifecycleObserver observer = this.params.observer;
        if (observer != null) {
            sparkActivity.getLifecycle().addObserver(observer);
        }
        this.resultCallbackHolder.element = this.params.listener;
        // The registry's provider is a static field that may be unset; then no container is built
        // and the holder is cleared to null.
        CommentFilterConfigProvider commentFilterConfigProvider = CommentFilterRegistry.configProvider;
        ReportContainer container = null;
        if (commentFilterConfigProvider != null) {
            List items = commentFilterConfigProvider.getItems();
            if (items != null) {
                // The first entry whose predicate accepts the params builds the container.
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    CommentFilterEntry entry = (CommentFilterEntry) it2.next();
                    if (entry.predicate.invoke(this.params).booleanValue()) {
                        // The factory result is cast to ReportContainer, so a factory returning
                        // any other type throws ClassCastException here.
                        container = (ReportContainer) entry.factory.invoke(this.params);
                        break;
                    }
                }
            }
        }
        // Always overwritten, so a container from an earlier onCreate is replaced, by null if
        // nothing matched this time.
        this.containerHolder.element = container;
        ReportContainer reportContainer = this.containerHolder.element;
        if (reportContainer != null) {
            reportContainer.bindLifecycle(sparkActivity.getLifecycle());
        }
        // pendingKeys is stored even when null; since a Set holds each key at most once, this loop
        // registers the listener with EventBus13 once per distinct key.
        Set<String> set = this.params.pendingKeys;
        this.keysHolder.element = set;
        ReportEventListener reportEventListener = this.listener;
        if (set != null) {
            for (String str : set) {
                EventBus13.addObserver(str, reportEventListener);
            }
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onDestroy(SparkActivity sparkActivity) {
    }

    @Override
    public final void onBackPressed(SparkActivity sparkActivity) {
    }

    @Override
    public final void onRequestPermissionsResult(SparkActivity sparkActivity, int i, String[] strArr, int[] iArr) {
    }

    @Override
    public final void onRestart(SparkActivity sparkActivity) {
    }
}

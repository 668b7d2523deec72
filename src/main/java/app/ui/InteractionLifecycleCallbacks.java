/*
 * Activity lifecycle hook whose only effect is to stamp the current time on a TouchCondition
 * whenever the user interacts with an activity. Every other callback does nothing. wrapBaseContext
 * returns its argument unchanged. onKeyDown returns false, so key events are never consumed here.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bytedance.ies.foundation.activity.BaseActivity;

public final class InteractionLifecycleCallbacks implements ActivityLifecycleCallbacks {
    /**
     * The same instance passed to the constructor is written on each user interaction; this class
     * never reads it.
     */
    public final TouchCondition touchCondition;

    public InteractionLifecycleCallbacks(TouchCondition touch) {
        this.touchCondition = touch;
    }

    @Override
    public Context wrapBaseContext(Context baseContext) {
        // Returning the given context leaves the activity's base context as it was.
        return baseContext;
    }

    @Override
    public void finish() {
    }

    @Override
    public void setResult(int requestCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false marks the key event as not handled here, so normal dispatch continues.
        return false;
    }

    @Override public void onContentChanged() {}
    @Override public void onAttachedToWindow() {}
    @Override public void onDetachedFromWindow() {}
    @Override public void onStart(BaseActivity activity) {}
    @Override public void onResume(BaseActivity activity) {}
    @Override
    public void onUserInteraction() {
        // Stored as wall-clock milliseconds. A later System.currentTimeMillis minus this value
        // gives the time since the last interaction; for example, 5000 means five seconds without
        // one.
        this.touchCondition.lastInteractionTime = System.currentTimeMillis();
    }
    @Override public void beforeSaveInstanceState(Bundle outState) {}
    @Override public void onLowMemory() {}
    @Override public void onPause(BaseActivity activity) {}
    @Override public void onWindowFocusChanged(BaseActivity activity, boolean hasFocus) {}
    @Override public void onStop(BaseActivity activity) {}
    @Override public void onSaveInstanceState(BaseActivity activity, Bundle outState) {}
    @Override public void onDestroy(BaseActivity activity) {}
    @Override public void onRestart(BaseActivity activity) {}
    @Override public void onEnterAnimationComplete() {}
    @Override public void onPostResume(BaseActivity activity) {}
    @Override public void onBackPressed(BaseActivity activity) {}
    @Override public void onUserLeaveHint(BaseActivity activity) {}
    @Override public void afterSaveInstanceState(Bundle outState) {}
    @Override public void onAttachBaseContext(Activity host, Context baseContext) {}
    @Override public void onPreCreate() {}
    @Override public void onConfigurationChanged(BaseActivity activity, Configuration config) {}
    @Override public void onPreStart() {}
    @Override public void onPreResume() {}
    @Override public void onCreate(BaseActivity activity, Bundle savedInstanceState) {}
    @Override public void onPrePause() {}
    @Override public void onPreStop() {}
    @Override public void onPreDestroy() {}
    @Override public void onPreFinish() {}
}

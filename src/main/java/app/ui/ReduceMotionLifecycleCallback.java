/*
 * Lifecycle observer that applies reduce motion to the page's activity in its reduce-motion create
 * and start hooks; every other hook does nothing. One shared instance is exposed.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

public final class ReduceMotionLifecycleCallback implements LifecycleObserver3 {
    public static final ReduceMotionLifecycleCallback INSTANCE = new ReduceMotionLifecycleCallback();

    /**
     * The hooks from here down to onSessionStop are empty; only the two reduce-motion hooks at the
     * end act.
     */
    @Override
    public void onPostAttach(ScenePageHost scenePageHost) {
    }

    @Override
    public void onPostCreate(ScenePageHost scenePageHost, Bundle bundle) {
    }

    @Override
    public void onPostDismiss(ScenePageHost scenePageHost) {
    }

    @Override
    public void onPostHide(ScenePageHost scenePageHost) {
    }

    @Override
    public void onPostSaveState(ScenePageHost scenePageHost, Bundle bundle) {
    }

    @Override
    public void onPostShow(ScenePageHost scenePageHost, Bundle bundle) {
    }

    @Override
    public void onPreAttach(ScenePageHost scenePageHost) {
    }

    @Override
    public void onPreCreate(ScenePageHost scenePageHost, Bundle bundle) {
    }

    @Override
    public void onPreDetach(ScenePageHost scenePageHost) {
    }

    @Override
    public void onPreDismiss(ScenePageHost scenePageHost) {
    }

    @Override
    public void onPreHide(ScenePageHost scenePageHost) {
    }

    @Override
    public void onPreShow(ScenePageHost scenePageHost) {
    }

    @Override
    public void onPreStart(ScenePageHost scenePageHost) {
    }

    @Override
    public void onSessionCreate(ScenePageHost scenePageHost, Bundle bundle) {
    }

    @Override
    public void onSessionDestroy(ScenePageHost scenePageHost) {
    }

    @Override
    public void onSessionEnd(ScenePageHost scenePageHost) {
    }

    @Override
    public void onSessionFinish(ScenePageHost scenePageHost) {
    }

    @Override
    public void onSessionPause(ScenePageHost scenePageHost) {
    }

    @Override
    public void onSessionResume(ScenePageHost scenePageHost) {
    }

    @Override
    public void onSessionStart(ScenePageHost scenePageHost) {
    }

    @Override
    public void onSessionStop(ScenePageHost scenePageHost) {
    }

    /**
     * Any throwable, whether from reading the activity or from applying the mode, is swallowed, so
     * creation goes on regardless.
     */
    @Override
    public void onReduceMotionCreate(ScenePageHost session, Bundle arguments) {
        try {
            Activity activity = session.getActivity();
            // instanceof is false for null, so the null check that follows can never fail.
            if (activity instanceof Activity) {
                Activity activity2 = activity;
                if (activity2 != null) {
                    ReduceMotionHelper.applyReduceMotion(activity2);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Repeats the create-time steps, so the style, window animations and duration scale are set
     * again each time the page starts.
     */
    @Override
    public void onReduceMotionStart(ScenePageHost session, Bundle arguments) {
        try {
            Activity activity = session.getActivity();
            if (activity instanceof Activity) {
                Activity activity2 = activity;
                if (activity2 != null) {
                    ReduceMotionHelper.applyReduceMotion(activity2);
                }
            }
        } catch (Throwable unused) {
        }
    }
}

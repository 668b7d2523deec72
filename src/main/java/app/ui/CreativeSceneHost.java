/*
 * Scene-host component contract that exposes the draft and mobile effects as JSONArray values. It
 * offers UI controls for editing state, visibility, toasts and progress. It also requests a
 * permission through a continuation, and binds to a Context and a Fragment. Its lifecycle
 * callbacks are annotated so an observed androidx Lifecycle drives them.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import org.json.JSONArray;

public interface CreativeSceneHost extends DependencyProvider, LifecycleAwareComponent, LifecycleTarget<PublishBrandedContentHost>, ComponentBase {
    JSONArray getDraftEffects();

    JSONArray getMobileEffects();

    void setEditingEnabled(boolean enabled, boolean force);

    void setVisible(boolean visible);

    void showToast(String message);

    void updateProgress(int progress, boolean visible, boolean animate);

    /**
     * Continuation style: the Integer result arrives through the SuspendCallback, and the returned
     * Object is the immediate return value of the call.
     */
    Object requestPermission(Fragment fragment, SuspendCallback<? super Integer> continuation);

    void attachContext(Context context);

    void bindFragment(Fragment fragment);

    /**
     * The annotations repeat those on CreativeLifecycleObserver, so lifecycle events reach this
     * host directly when it is registered as an observer.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();
}

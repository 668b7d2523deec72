/*
 * Gives every hook of ActivityLifecycleHooks and FragmentCallbacks3 a do-nothing default, so
 * subclasses override only the callbacks they need. Methods marked final stay no-ops for every
 * subclass. Only the non-final ones, which receive the activity, fragment or result data, can be
 * hooked. Subclasses share the registry field and look up their configuration items through it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.bytedance.ies.foundation.fragment.BaseFragment;

public abstract class BaseLifecycleCallbacks implements ActivityLifecycleHooks, FragmentCallbacks3 {

    /**
     * Subclasses call getItems on this directly, so it needs to be set before those callbacks run.
     */
    public ProcessorRegistry2 registry;

    /**
     * Both branches return the field's value, so a null field yields null.
     */
    public final ProcessorRegistry2 getRegistry() {
        ProcessorRegistry2 processorRegistry = registry;
        if (processorRegistry != null) {
            return processorRegistry;
        }
        return null;
    }

    /**
     * Returns the context unchanged, so a subclass that does not override this leaves the base
     * context as supplied.
     */
    @Override
    public Context attachBaseContext(Context context) {
        return context;
    }

    @Override
    public void onBeforeCreate(BaseActivity activity) {  }

    @Override
    public void onResult(int requestCode, Intent data) {  }

    @Override
    public void onActivityPreCreated(BaseActivity activity, Bundle savedInstanceState) {  }

    @Override
    public void onActivityInit(BaseActivity activity) {  }

    /**
     * Final and empty, like the other parameterless hooks here, so no subclass can react to this
     * stage.
     */
    @Override
    public final void onPreCreate() {  }

    @Override
    public final void onPostCreate() {  }

    /**
     * ActivityRefHolder overrides this to capture the activity; the default stores nothing.
     */
    @Override
    public void onActivityCreated(BaseActivity activity, Bundle savedInstanceState) {  }

    @Override
    public void onActivityAttached(Activity activity, Context context) {  }

    @Override
    public void onSaveState(Bundle outState) {  }

    @Override
    public void onActivityStarted(BaseActivity activity) {  }

    @Override
    public final void onResume() {  }

    @Override
    public void onActivityResumed(BaseActivity activity) {  }

    @Override
    public final void onWindowFocusChanged() {  }

    @Override
    public final void onBackPressed() {  }

    @Override
    public final void onStop() {  }

    @Override
    public void onActivityStopped(BaseActivity activity) {  }

    @Override
    public void onSaveInstanceState(Bundle outState) {  }

    /**
     * ActivityCloseTracker overrides this to apply its transition with the flag set to true.
     */
    @Override
    public void onActivityPreDestroy(BaseActivity activity) {  }

    @Override
    public final void onFinish() {  }

    @Override
    public void onActivityFinish(BaseActivity activity) {  }

    @Override
    public void onActivityDestroyed(BaseActivity activity) {  }

    @Override
    public final void onDetach() {  }

    @Override
    public final void onPostDestroy() {  }

    @Override
    public final void onLowMemory() {  }

    @Override
    public final void onTrimMemory() {  }

    /**
     * ActivityCloseTracker overrides this to apply its transition with the flag set to false.
     */
    @Override
    public void finish() {  }

    @Override
    public final void onUserLeaveHint() {  }

    @Override
    public final void onPause() {  }

    @Override
    public void onMultiWindowModeChanged(BaseActivity activity, boolean isInMultiWindowMode) {  }

    @Override
    public void onActivityConfigurationChanged(BaseActivity activity, Configuration newConfig) {  }

    @Override
    public void onActivityNewIntent(BaseActivity activity) {  }

    @Override
    public final void onFragmentAttach() {  }

    /**
     * FragmentRefHolder overrides this to keep a weak reference to the fragment.
     */
    @Override
    public void onFragmentAttached(BaseFragment fragment) {  }

    @Override
    public final void onFragmentDetach() {  }

    @Override
    public final void onFragmentCreated() {  }

    @Override
    public final void onFragmentCreateView() {  }

    @Override
    public final void onFragmentStarted() {  }

    @Override
    public final void onFragmentResumed() {  }

    /**
     * FragmentEventBusRegistrar registers the fragment on the event bus from this hook.
     */
    @Override
    public void onFragmentVisible(BaseFragment fragment) {  }

    @Override
    public final void onFragmentPaused() {  }

    /**
     * FragmentEventBusRegistrar unregisters the fragment from the event bus here.
     */
    @Override
    public void onFragmentStopped(BaseFragment fragment) {  }

    @Override
    public final void onFragmentSaveState() {  }

    @Override
    public final void onFragmentDestroyView() {  }

    @Override
    public final void onFragmentDestroy(BaseFragment fragment) {  }

    @Override
    public void onViewDestroyed() {  }

    /**
     * ActivityResultDispatcher2 overrides this to forward results to the registered receivers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  }

    /**
     * Returns false by default; a subclass can override this to return true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {  }
}

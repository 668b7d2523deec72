package com.ss.android.ugc.aweme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.DynamicScene;
import app.ui.FragmentSceneWrapper;
import app.ui.NavigationPopOptions;
import app.ui.SafFragment;
import app.ui.SafScene;
import app.ui.SceneHost4;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

/**
 * The root scene of a single-activity page: a scene whose view holds one root fragment, the
 * content scene. The fragment runs in a fragment manager of this scene's own, which follows the
 * scene through its lifecycle; the fragment comes from rootFragmentFactory when the activity is
 * created, with this scene's arguments.
 */
public class SAFFragmentRootScene extends Scene implements SceneHost4, FragmentSceneWrapper, SafScene {
    public Function0<? extends SafFragment> rootFragmentFactory;
    public SafFragment contentScene;

    private FragmentController fragmentController;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private boolean visible = true;
    private int resultCode;
    private Intent resultData;

    public final SafFragment getContentScene() {
        return contentScene;
    }

    /** True while the root fragment is shown. */
    public final boolean isContentVisible() {
        return contentScene != null && visible && !contentScene.isHidden();
    }

    public final FragmentController getFragmentController() {
        if (fragmentController == null) {
            fragmentController = FragmentController.createController(new Host(requireActivity()));
        }
        return fragmentController;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return getFragmentController().getSupportFragmentManager();
    }

    @Override
    public SafFragment getRootFragment() {
        return contentScene;
    }

    @Override
    public Scene getScene() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(requireSceneContext());
        layout.setId(R.id.saf_root_scene_container);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentController controller = getFragmentController();
        controller.attachHost(null);
        controller.dispatchCreate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (contentScene == null && rootFragmentFactory != null) {
            SafFragment fragment = rootFragmentFactory.invoke();
            if (fragment.getArguments() == null) {
                fragment.setArguments(mArguments);
            }
            fragment.setRootSceneWrapper(this);
            contentScene = fragment;
            getFragmentManager().beginTransaction()
                    .add(R.id.saf_root_scene_container, fragment, "saf_root_fragment")
                    .commitNowAllowingStateLoss();
        }
        getFragmentController().dispatchActivityCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        getFragmentController().dispatchStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getFragmentController().dispatchResume();
    }

    @Override
    public void onPause() {
        getFragmentController().dispatchPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        getFragmentController().dispatchStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        getFragmentController().dispatchDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        getFragmentController().dispatchDestroy();
        viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getFragmentController().noteStateNotSaved();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getFragmentController().dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Bundle extras) {
        if (extras != null && mArguments != null) {
            mArguments.putAll(extras);
        }
    }

    /** This scene moves under a new parent, as a child of a dynamic scene. */
    public final void replaceParentScene(DynamicScene parent) {
        mParentScene = parent;
    }

    public final boolean isNavigateWithReuse() {
        return false;
    }

    @Override
    public NavigationPopOptions buildPopOptions() {
        return new NavigationPopOptions();
    }

    @Override
    public void finish() {
        Activity activity = mActivity;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        return contentScene != null && contentScene.onBackPressed();
    }

    @Override
    public boolean onResult(int requestCode, int resultCode, Intent data) {
        if (contentScene == null) {
            return false;
        }
        contentScene.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
        Activity activity = mActivity;
        if (activity != null) {
            activity.setResult(resultCode, data);
        }
    }

    @Override
    public Boolean onActivityKeyDown(int keyCode, KeyEvent keyEvent) {
        return null;
    }

    @Override
    public Boolean onActivityKeyLongPress(int keyCode, KeyEvent keyEvent) {
        return null;
    }

    @Override
    public Boolean onActivityKeyUp(int keyCode, KeyEvent keyEvent) {
        return null;
    }

    /** Releases the content: the root fragment is removed. */
    public final void onRelease() {
        if (contentScene != null && !getFragmentManager().isStateSaved()) {
            getFragmentManager().beginTransaction().remove(contentScene).commitNowAllowingStateLoss();
        }
        contentScene = null;
    }

    public final void removeListener(FragmentManager.FragmentLifecycleCallbacks listener) {
        getFragmentManager().unregisterFragmentLifecycleCallbacks(listener);
    }

    /**
     * Marks the root fragment shown or hidden. While shown, the listener hears the steps of the
     * fragments in this scene.
     */
    public final void setSceneVisible(FragmentManager.FragmentLifecycleCallbacks listener, boolean isVisible) {
        visible = isVisible;
        getFragmentManager().unregisterFragmentLifecycleCallbacks(listener);
        if (isVisible) {
            getFragmentManager().registerFragmentLifecycleCallbacks(listener, true);
        }
    }

    /** Takes back the root fragment's saved state. */
    public final void onHandleRestore(Bundle savedInstanceState) {
        if (savedInstanceState != null && mArguments != null) {
            mArguments.putAll(savedInstanceState);
        }
    }

    /** Readies the scene's view once it stands in its parent. */
    public final void onPrepare2(Bundle savedInstanceState) {
        if (mView != null) {
            mView.requestLayout();
        }
    }

    public final void onWindowFocusChanged(boolean hasFocus) {
    }

    private final class Host extends FragmentHostCallback<Activity> implements ViewModelStoreOwner {
        private final Activity activity;

        Host(Activity activity) {
            super(activity, new Handler(Looper.getMainLooper()), 0);
            this.activity = activity;
        }

        @Override
        public Activity onGetHost() {
            return activity;
        }

        @Override
        public LayoutInflater onGetLayoutInflater() {
            return activity.getLayoutInflater().cloneInContext(activity);
        }

        @Override
        public View onFindViewById(int id) {
            return mView != null ? mView.findViewById(id) : null;
        }

        @Override
        public boolean onHasView() {
            return mView != null;
        }

        @Override
        public ViewModelStore getViewModelStore() {
            return viewModelStore;
        }
    }
}

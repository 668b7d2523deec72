/*
 * Delivers a started activity's result back to the fragment that asked for it, under that
 * fragment's own request code. Before the fragment sees the result, the root scene's fragment
 * state is marked as not saved.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class RootSceneActivityResultForwarder implements CompatActivityResultListener {
    public final SAFFragmentRootScene scene;
    public final Fragment fragment;
    public final int requestCode;

    public RootSceneActivityResultForwarder(SAFFragmentRootScene scene, Fragment fragment, int requestCode) {
        this.scene = scene;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        // This runs first so that fragment transactions committed from the fragment's result
        // handler are not refused as coming after a state save.
        this.scene.getFragmentController().noteStateNotSaved();
        this.fragment.onActivityResult(this.requestCode, resultCode, data);
    }
}

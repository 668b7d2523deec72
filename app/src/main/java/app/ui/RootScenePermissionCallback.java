/*
 * Hands permission grant results back to the fragment that requested them, with the same request
 * code and permission names it asked with. Before that, the root scene's fragment state is marked
 * as not saved.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class RootScenePermissionCallback implements CompatPermissionResultListener {
    public final SAFFragmentRootScene scene;
    public final Fragment fragment;
    public final int requestCode;
    public final String[] permissions;

    public RootScenePermissionCallback(SAFFragmentRootScene scene, Fragment fragment, int requestCode, String[] permissions) {
        this.scene = scene;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    @Override
    public final void onPermissionResult(int[] grantResults) {
        // This runs first so that the fragment can commit fragment transactions while handling the
        // results.
        this.scene.getFragmentController().noteStateNotSaved();
        Fragment fragment = this.fragment;
        int requestCode = this.requestCode;
        String[] permissions = this.permissions;
        int[] results;
        // A null result becomes an empty array, so the fragment always gets a non-null array. For
        // example, null arrives as an array of length 0, while {0, -1} is passed through as is.
        if (grantResults == null) {
            results = new int[0];
        } else {
            results = grantResults;
        }

        fragment.onRequestPermissionsResult(requestCode, permissions, results);
    }
}

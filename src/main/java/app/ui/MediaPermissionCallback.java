/*
 * Handles the end of a media permission request for a MvChoosePhotoScene. It marks the request
 * finished and restores the scene view. It then reports the result, with the record page type when
 * one can be found, and may rebuild the media list heads and tails. Last, it initializes the album
 * fragment, refreshes the permission layout and logs an allow_access click. The arrays passed in
 * are not consulted; storage access is checked through PhotoSelectService instead.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

public final class MediaPermissionCallback implements PermissionRequestCallback {
    public final MvChoosePhotoScene scene;
    public final boolean initialRequest;
    public final boolean refreshOnGranted;

    public MediaPermissionCallback(MvChoosePhotoScene scene, boolean initialRequest, boolean refreshOnGranted) {
        this.scene = scene;
        this.initialRequest = initialRequest;
        this.refreshOnGranted = refreshOnGranted;
    }

    @Override
    public final void onRequestPermissionsResult(int[] grantResults, String[] permissions) {
        // Request flags are reset first, before any reporting or scene work.
        scene.isRequestingPermission = false;
        scene.allowRequestMedia = true;
        View view = scene.mView;
        if (view != null) {
            // Restores full opacity only when the scene has a view.
            ViewUtils.setAlpha(view, 1.0f);
        }
        ShortVideoContext context = scene.shortVideoContext;
        CreativeInitialModel initialModel;
        ResultCode resultCode = ResultCode.SUCCESS;
        CreativeModel creativeModel;
        // The record page type is reported only when context, creative model, initial model and
        // its optional config are all non-null; any null link reports null instead.
        if (context != null && ((creativeModel = context.creativeModel) != null) && ((initialModel = creativeModel.initialModel) != null) && (initialModel.recordPageOptionalConfig != null)) {
            EventReporter3.reportPermissionResult(initialModel.recordPageOptionalConfig.exteriorRecordPageType, resultCode);
        } else {
            EventReporter3.reportPermissionResult(null, resultCode);
        }
        boolean hasMediaStoragePermission = PhotoSelectService.hasMediaStoragePermission();
        // Because && binds tighter than ||, the list is rebuilt on any non-initial request, and on
        // an initial one only when refreshOnGranted is set and storage permission is held; for
        // example, initialRequest=true, refreshOnGranted=true and no permission skip the rebuild.
        if (!this.initialRequest || this.refreshOnGranted && hasMediaStoragePermission) {
            scene.initializeMediaListHeadsAndTails();
        }
        // These last three calls run in every case, after the optional rebuild.
        scene.initChooseAlbumFragmentAfterPermission();
        scene.updatePermissionLayout();
        scene.onClickAlbumAccessSetting("allow_access");
    }
}

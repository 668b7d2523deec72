/*
 * Permission callback that ignores the permission result and opens an image-only media picker from
 * the activity behind the owner dialog's host context. The picker allows multiple selection, hides
 * the camera, sets the maximum count to -1 and uses a fixed theme. It starts with request code
 * 12301, so the result comes back under that code.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Set;

public final class ImagePickerPermissionCallback implements PermissionGrantCallback {
    public final EffectDraftPreviewDialog owner;

    public ImagePickerPermissionCallback(EffectDraftPreviewDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onPermissionsResult(PermissionResult permissionResult, String[] permissions, int[] grantResults) {
        Activity activity = ContextActivityUtils.getActivity(owner.hostContext);
        MediaPickerContext mediaPickerContext = new MediaPickerContext(activity);
        Set<MediaType> ofImage = MediaType.ofImage();
        MediaPickerBuilder builder = new MediaPickerBuilder(mediaPickerContext, ofImage);
        MediaPickerConfig mediaPickerConfig = builder.config;
        mediaPickerConfig.allowMultiple = true;
        mediaPickerConfig.showCamera = false;
        mediaPickerConfig.maxCount = -1;
        mediaPickerConfig.themeRes = R.style.jv;
        builder.start(12301);
    }
}

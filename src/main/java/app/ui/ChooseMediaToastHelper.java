/*
 * Reacts to a toggle by picking a string resource from the scene's media selector type and the new
 * toggle state, then passing that resource id to the scene's setCurrentIndex.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChooseMediaToastHelper
    implements ToggleListener2 {

    public ChooseMediaToastHelper(AlbumPreviewScene scene) {
        this.albumPreviewScene = scene;
    }

    @Override
    public final void onChanged(boolean selected) {
        // Both branches map media types the same way and differ only in which set of three strings
        // they use.
        if (selected) {
            MediaSelector mediaSelector = this.albumPreviewScene.mediaSelector;
            // With no selector or no media type, nothing is passed to the scene.
            if (mediaSelector == null) {
                return;
            }
            Integer mediaType = mediaSelector.getMediaType();
            if (mediaType == null) {
                return;
            }
            int toastResId;
            // Types 1 and 4 share one message. For example, selected with type 2 passes j92, while
            // unselected with type 2 passes j95.
            if (mediaType.intValue() == 1 || mediaType.intValue() == 4) {
                toastResId = R.string.j93;
            } else if (mediaType.intValue() == 2) {
                toastResId = R.string.j92;
            } else if (mediaType.intValue() == 3) {
                toastResId = R.string.j91;
            } else {
                // Any type other than 1 to 4 leaves the scene untouched.
                return;
            }
            this.albumPreviewScene.setCurrentIndex(toastResId);
            return;
        }
        MediaSelector mediaSelector = this.albumPreviewScene.mediaSelector;
        if (mediaSelector == null) {
            return;
        }
        Integer mediaType = mediaSelector.getMediaType();
        if (mediaType == null) {
            return;
        }
        int toastResId;
        if (mediaType.intValue() == 1 || mediaType.intValue() == 4) {
            toastResId = R.string.j96;
        } else if (mediaType.intValue() == 2) {
            toastResId = R.string.j95;
        } else if (mediaType.intValue() == 3) {
            toastResId = R.string.j94;
        } else {
            // Same fallthrough as the selected branch: unknown types pass nothing.
            return;
        }
        this.albumPreviewScene.setCurrentIndex(toastResId);
    }

    public final AlbumPreviewScene albumPreviewScene;
}

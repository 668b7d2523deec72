/*
 * Handles image load success and failure for several holders, choosing by constructor id and
 * casting target to match. On success, id 2 hides the fragment's circleLogoImage, ids 3 and 4
 * record that the image loaded, and ids 0 and 1 do nothing. On failure, ids 0 and 1 clear the
 * AvatarImageView6 target while ids 2 to 4 do nothing. Unknown ids fall back to
 * BaseImageListener3.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.minis.view.MinisGameGuidanceSheetFragment;
import com.ss.android.ugc.profile.business.commerce.OrderCenterGuidanceDialog;

public class ImageLoadListener38 extends BaseImageListener3 {
    public final int id;
    /**
     * AvatarImageView6 for ids 0 and 1, MinisGameGuidanceSheetFragment for 2,
     * OrderCenterGuidanceDialog for 3, ImageLoadStateHolder for 4.
     */
    public Object target;

    public ImageLoadListener38(Object obj, int i) {
        super();
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onLoadSuccess(Uri uri, View view, ImageMeta imageMeta, Animatable animatable) {
        switch (this.id) {
            case 0:
            case 1:
                return;
            case 2:
                AvatarImageView6 avatarImageView6 = ((MinisGameGuidanceSheetFragment) this.target).circleLogoImage;
                // The field can be null, in which case success changes nothing.
                if (avatarImageView6 != null) {
                    // Visibility value 4 is applied to the logo once its image has arrived.
                    ViewUtils5.setViewVisibility(avatarImageView6, 4);
                    return;
                }
                return;
            case 3:
                ((OrderCenterGuidanceDialog) this.target).imageLoaded = true;
                return;
            case 4:
                ((ImageLoadStateHolder) this.target).setImageLoaded(true);
                return;
            default:
                super.onLoadSuccess(uri, view, imageMeta, animatable);
                return;
        }
    }

    @Override
    public final void onLoadFailed(Uri uri, View view, Throwable th) {
        switch (this.id) {
            case 0:
            case 1:
                // Only failure touches ids 0 and 1, so a successful load leaves the view exactly
                // as the loader set it.
                ViewExtensionsKt2.clearView((AvatarImageView6) this.target);
                return;
            case 2:
            case 3:
            case 4:
                return;
            default:
                super.onLoadFailed(uri, view, th);
                return;
        }
    }
}

/*
 * Reacts to image load results for three screens, switching on the id given at construction. The
 * target field holds the image view, and the owner field holds the object that receives the
 * result. For id 0, both outcomes refresh the image view and post TRUE on success or FALSE on
 * failure into the view model's imageLoadState. Ids 1 and 2 post a DispatchRunnable to the view
 * after success and ignore failures; other ids defer to BaseImageListener3.
 */
package app.ui;

import app.defaults.DispatchRunnable;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.ECommerceAnchorPanelViewModel;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

public class ImageLoadCallback32 extends BaseImageListener3 {
    public final int id;
    /**
     * Image view for every id: SmartImageView for 0 and 1, AvatarImageView6 for 2.
     */
    public Object target;
    /**
     * ECommerceAnchorPanelViewModel for 0, ShareSheetPanelFragment for 1, MinisMorePanel for 2.
     */
    public Object owner;

    public ImageLoadCallback32(Object obj, Object obj2, int i) {
        super();
        this.id = i;
        this.target = obj;
        this.owner = obj2;
    }

    @Override
    public final void onLoadSuccess(Uri uri, View view, ImageMeta imageMeta, Animatable animatable) {
        switch (this.id) {
            case 0:
                ViewVisibilityUtils3.refresh((SmartImageView) this.target);
                ((ECommerceAnchorPanelViewModel) this.owner).imageLoadState.postValue(Boolean.TRUE);
                return;
            case 1:
                SmartImageView smartImageView = (SmartImageView) this.target;
                // A null target skips the post silently.
                if (smartImageView != null) {
                    // The runnable is queued on the view rather than run inline; it gets the
                    // owner, the view and a per-id constant (40 here, 55 for id 2).
                    HandlerHook.viewPost((View) smartImageView, new DispatchRunnable((Object) ((ShareSheetPanelFragment) this.owner), (Object) smartImageView, 40));
                    return;
                }
                return;
            case 2:
                AvatarImageView6 avatarImageView6 = (AvatarImageView6) this.target;
                if (avatarImageView6 != null) {
                    HandlerHook.viewPost((View) avatarImageView6, new DispatchRunnable((Object) ((MinisMorePanel) this.owner), (Object) avatarImageView6, 55));
                    return;
                }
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
                ViewVisibilityUtils3.refresh((SmartImageView) this.target);
                ((ECommerceAnchorPanelViewModel) this.owner).imageLoadState.postValue(Boolean.FALSE);
                return;
            case 1:
            // Failure does nothing for these ids, so the view keeps whatever it showed before.
            case 2:
                return;
            default:
                super.onLoadFailed(uri, view, th);
                return;
        }
    }
}

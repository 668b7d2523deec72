/*
 * When the account changes, loads the signed-in user's avatar thumbnail into the avatar view under
 * the comment entrance view's root. The view is found by id and used only if it is a
 * DraftEffectMarker. The user comes from the account user service. The request is resized, pinned
 * to a 36 dp square and set to retry on error, and any throwable along the way is swallowed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarUpdateListener implements AccountChangeListener {
    public final CommentEntranceView holder;

    public AvatarUpdateListener(CommentEntranceView holder) {
        this.holder = holder;
    }

    // Reloads the current user's avatar into the entrance view; any failure is ignored.
    @Override
    public final void onUserChanged(int state, User oldUser, User newUser) {
        try {
            View rootView = this.holder.rootView;
            if (rootView != null) {
                View avatarView = rootView.findViewById(R.id.qvv);
                // Any other view type, or no view, gives a null target, and the load below is then
                // skipped.
                DraftEffectMarker target = (DraftEffectMarker) (!(avatarView instanceof DraftEffectMarker) ? null : avatarView);
                UrlModel avatar = null;
                try {
                    // A missing service or current user returns at once and leaves the current
                    // image as it is.
                    IAccountUserService accountUserService = ServiceLocator31.getAccountUserService();
                    if (accountUserService == null) {
                        return;
                    }
                    User curUser = ((AccountUserServiceImpl) accountUserService).getCurUser();
                    if (curUser == null) {
                        return;
                    }
                    avatar = curUser.getAvatarThumb();
                } catch (Throwable e) {
                }
                // Loads only when both an avatar model and a matching target exist.
                if (!(avatar == null || target == null)) {
                    LightenImageRequestBuilder request = ImageRequestFactory4.fromUrl(ImageUrlModelsKt.toImageUrlModel(avatar));
                    request.setResize(ImageSizeFactory.ofSize(100));
                    // Width and height come from the same 36 dp conversion against the root's
                    // context, so the image is square.
                    int width = (int) ViewVisibility4.dpToPx(36.0f, rootView.getContext());
                    int height = (int) ViewVisibility4.dpToPx(36.0f, rootView.getContext());
                    request.overrideWidth = width;
                    request.overrideHeight = height;
                    request.retryOnError = true;
                    request.target = target;
                    request.loadSafely();
                }
            }
        } catch (Throwable th) {
        }
    }
}

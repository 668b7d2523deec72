/*
 * Toolbar item that shows the signed-in user's avatar thumbnail and draws a placeholder icon on a
 * second view. It passes true as the last flag to its base component and uses its own layout.
 * Images are bound once the view is created.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarToolbarItemHolder extends EditToolbarComponent {
    public AvatarToolbarItemHolder(LifecycleOwner lifecycleOwner, DiContainer diContainer, int i, int j, int k) {
        super(lifecycleOwner, diContainer, i, j, k, true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dat;
    }

    @Override
    public final void onViewCreated(View view) {
        // The base setup runs first, before any image is bound.
        super.onViewCreated(view);
        DraweeImageView draweeImageView = (DraweeImageView) view.findViewById(R.id.vml);
        UserInfo6 currentUser = AccountManager.get().getAccountService().getCurrentUser();
        // With no current user or no thumbnail the image view is left unbound. The placeholder
        // icon below is set in every case.
        if (currentUser != null) {
            UrlModel avatarThumb = currentUser.getAvatarThumb();
            if (avatarThumb != null) {
                ImageLoader7.bindImage(draweeImageView, avatarThumb, -1, -1);
            }
        }
        ((TuxIconView) view.findViewById(R.id.vmj)).setImageDrawable(new AvatarPlaceholderDrawable());
    }
}

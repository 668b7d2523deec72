/*
 * Image-load callback that dispatches on a kind code fixed at construction and casts the untyped
 * target to match. Kinds 0 and 6 resize an avatar view to the loaded image's aspect ratio once the
 * size is known. Kinds 1 to 5 put a fallback drawable on an image view when loading fails. Any
 * kind a method does not handle goes to the base listener's behavior.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public class ImageLoadCallback5 extends SimpleImageListener {
    /**
     * The kind decides both the branch taken and the type that target must have; a mismatched
     * target throws ClassCastException at the cast.
     */
    public final int kind;
    public Object target;

    public ImageLoadCallback5(Object t, int i) {
        this.kind = i;
        this.target = t;
    }

    @Override
    public final void onImageSizeLoaded(int i, int i2, String str) {
        switch (this.kind) {
            case 0:
                AvatarView6 avatarView6 = (AvatarView6) this.target;
                ViewGroup.LayoutParams layoutParams = avatarView6 != null ? avatarView6.getLayoutParams() : null;
                if (avatarView6 != null) {
                    // The float cast avoids integer division. Width becomes current height times
                    // image width over image height, so a 400x200 image with height 50 gives width
                    // 100.
                    float f = (float) i / i2;
                    if (layoutParams != null) {
                        layoutParams.width = Integer.valueOf((int) (layoutParams.height * f));
                    }
                }
                // The target is read again and the changed params are passed back through
                // ViewUtils5.setLayoutParams; when the target is null, nothing is applied.
                AvatarView6 avatarView62 = (AvatarView6) this.target;
                if (avatarView62 != null) {
                    ViewUtils5.setLayoutParams(avatarView62, layoutParams);
                    return;
                }
                return;
            // Same resize as kind 0 but without null checks, so a null target or null layout
            // params throws NullPointerException.
            case 6:
                ViewGroup.LayoutParams layoutParams2 = ((AvatarView6) this.target).getLayoutParams();
                float f2 = (float) i / i2;
                layoutParams2.width = (int) (layoutParams2.height * f2);
                ViewUtils5.setLayoutParams((AvatarView6) this.target, layoutParams2);
                return;
            default:
                super.onImageSizeLoaded(i, i2, str);
                return;
        }
    }

    @Override
    public final void onLoadFailed(String str, Exception exc) {
        switch (this.kind) {
            // Kind 1 takes an image view field from an ImageHolder target, while kinds 2 and 3 use
            // the target itself. All three set the same drawable and do nothing when the view is
            // null.
            case 1:
                DraweeImageView draweeImageView = ((ImageHolder) this.target).adWebBottomBarGoBack;
                if (draweeImageView != null) {
                    draweeImageView.setImageResource(R.drawable.el7);
                    return;
                }
                return;
            case 2:
                DraweeImageView draweeImageView2 = (AvatarView6) this.target;
                if (draweeImageView2 != null) {
                    draweeImageView2.setImageResource(R.drawable.el7);
                    return;
                }
                return;
            case 3:
                DraweeImageView draweeImageView3 = (AvatarView6) this.target;
                if (draweeImageView3 != null) {
                    draweeImageView3.setImageResource(R.drawable.el7);
                    return;
                }
                return;
            // Kinds 4 and 5 set a different drawable on the PlayAnimationHandler's secondary or
            // primary image view, with no null check.
            case 4:
                ((PlayAnimationHandler) this.target).secondaryImageView.setImageResource(R.drawable.f02);
                return;
            case 5:
                ((PlayAnimationHandler) this.target).primaryImageView.setImageResource(R.drawable.f02);
                return;
            default:
                super.onLoadFailed(str, exc);
                return;
        }
    }
}

/*
 * Inflates the creation entrance layout and decorates it. Several views get gradient backgrounds
 * whose corner radii depend on layout direction, an icon is tinted from the theme, two views get
 * stroked fills, and the signed-in user's avatar is loaded. createView must run before
 * onViewCreated, and onViewCreated fills avatarView. Until then getAvatarView returns null.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class CreationEntranceViewHolder implements CreationEntrancePlugin {
    public ShareChannelBar avatarView;

    @Override
    public final ShareChannelBar getAvatarView() {
        ShareChannelBar avatarImageView = this.avatarView;
        if (avatarImageView == null) {
            return null;
        }
        return avatarImageView;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        return ViewUtils5.inflate(inflater, R.layout.cs8, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        // Kept for getAvatarView. The cast throws ClassCastException if this element of the layout
        // is not a ShareChannelBar.
        this.avatarView = (ShareChannelBar) view.findViewById(R.id.ub8);
        View findViewById = view.findViewById(R.id.video_background);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // The top corners are 16 dp on both sides. The bottom pair is 16 dp on one side and 5 dp
        // on the other, which gives one tighter corner.
        gradientDrawableBuilder.topLeftRadius = DpConverter2.toPx((Integer) 16);
        gradientDrawableBuilder.topRightRadius = DpConverter2.toPx((Integer) 16);
        // Corner radii are mirrored for right-to-left layouts.
        if (view.getLayoutDirection() == 1) {
            // Direction 1 is right-to-left, so the 5 dp corner moves to the bottom-left; in
            // left-to-right it stays at the bottom-right.
            gradientDrawableBuilder.bottomLeftRadius = DpConverter2.toPx((Integer) 5);
            gradientDrawableBuilder.bottomRightRadius = DpConverter2.toPx((Integer) 16);
        } else {
            gradientDrawableBuilder.bottomLeftRadius = DpConverter2.toPx((Integer) 16);
            gradientDrawableBuilder.bottomRightRadius = DpConverter2.toPx((Integer) 5);
        }
        // The colour is given as a theme attribute, which is why build needs the view's context.
        gradientDrawableBuilder.colorAttr = R.attr.a0t;
        Drawable build = gradientDrawableBuilder.build(view.getContext());
        findViewById.setBackground(build);
        View findViewById2 = view.findViewById(R.id.wwf);
        GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
        // The second background gets 20 dp on both corners of the end edge and 5 dp on the top
        // corner of the start edge. The bottom corner of the start edge gets no radius here. For
        // example, in left-to-right the right corners are 20 dp and the top-left is 5 dp.
        if (view.getLayoutDirection() == 1) {
            gradientDrawableBuilder2.topLeftRadius = DpConverter2.toPx((Integer) 20);
            gradientDrawableBuilder2.bottomLeftRadius = DpConverter2.toPx((Integer) 20);
            gradientDrawableBuilder2.topRightRadius = DpConverter2.toPx((Integer) 5);
        } else {
            gradientDrawableBuilder2.topRightRadius = DpConverter2.toPx((Integer) 20);
            gradientDrawableBuilder2.bottomRightRadius = DpConverter2.toPx((Integer) 20);
            gradientDrawableBuilder2.topLeftRadius = DpConverter2.toPx((Integer) 5);
        }
        gradientDrawableBuilder2.colorAttr = R.attr.e5;
        Drawable build2 = gradientDrawableBuilder2.build(view.getContext());
        findViewById2.setBackground(build2);
        // The same attribute e5 that fills the second background is resolved to a colour and
        // applied as a tint. When the theme does not resolve it, the icon keeps its own colours.
        Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.e5, view.getContext());
        if (resolveColor != null) {
            ((ImageView) view.findViewById(R.id.wez)).setColorFilter(resolveColor.intValue());
        }
        // Two views get identical backgrounds: a fill from attribute a0z with a 1 dp stroke and no
        // corner radii.
        View findViewById3 = view.findViewById(R.id.hkg);
        GradientDrawableBuilder gradientDrawableBuilder3 = new GradientDrawableBuilder();
        gradientDrawableBuilder3.colorAttr = R.attr.a0z;
        gradientDrawableBuilder3.strokeWidth = DpConverter2.toPx((Integer) 1);
        Drawable build3 = gradientDrawableBuilder3.build(view.getContext());
        findViewById3.setBackground(build3);
        View findViewById4 = view.findViewById(R.id.ttf);
        GradientDrawableBuilder gradientDrawableBuilder4 = new GradientDrawableBuilder();
        gradientDrawableBuilder4.colorAttr = R.attr.a0z;
        gradientDrawableBuilder4.strokeWidth = DpConverter2.toPx((Integer) 1);
        Drawable build4 = gradientDrawableBuilder4.build(view.getContext());
        findViewById4.setBackground(build4);
        // When no user is signed in, a null thumbnail is passed to the image-model conversion.
        User user = ServiceLocator15.INSTANCE.getAccountService2().getCurrentUser();
        ImageRequest5 createRequest = ImageRequestFactory4.createRequest(ImageUrlModelsKt.toImageUrlModel(user != null ? user.getAvatarThumb() : null));
        // Retry and the target view are set before loadImage starts the request.
        createRequest.retryOnError = true;
        createRequest.target = (ImageView2) view.findViewById(R.id.b9_);
        ViewUtils5.loadImage(createRequest);
    }
}

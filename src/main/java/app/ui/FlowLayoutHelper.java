/*
 * Shows up to three overlapping round avatars in a given frame layout whose child views are looked
 * up once by id. bind picks a branch by list size: one avatar with an optional online dot cut into
 * its corner, two avatars, or the first three of a longer list. Sizes come from the config in dp
 * and are converted to pixels. Each later avatar is moved one fixed step further from the start
 * and gets a circular cutout.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class FlowLayoutHelper {
    public final FlowLayoutConfig config;
    public final AvatarImageView4 firstAvatar;
    public final FrameLayout root;
    public final AvatarImageView4 secondAvatar;
    public final View onlineDot;
    public final AvatarImageView4 thirdAvatar;

    public FlowLayoutHelper(FrameLayout root, FlowLayoutConfig config) {
        this.root = root;
        this.config = config;
        this.firstAvatar = root.findViewById(R.id.b_t);
        this.secondAvatar = root.findViewById(R.id.bbe);
        this.thirdAvatar = root.findViewById(R.id.bc3);
        this.onlineDot = root.findViewById(R.id.view_online_dot);
    }

    /**
     * Worked example with radius 24, overlap 6 and border 2 px: the cutout radius is 26, the top
     * offset is 24 - 26 = -2, and the start offset is -((24 - 6) + 26) = -44.
     */
    public static void applyCutout(int avatarRadius, int overlapOffset, int borderWidth, AvatarImageView4 avatar) {
        float cutoutRadius = borderWidth + avatarRadius;
        float cutoutTopOffset = avatarRadius - cutoutRadius;
        float cutoutStartOffset = -((avatarRadius - overlapOffset) + cutoutRadius);
        avatar.setCutoutTopOffset(cutoutTopOffset);
        avatar.setCutoutStartOffset(cutoutStartOffset);
        avatar.setCutoutRadius(cutoutRadius);
    }

    /**
     * Loads one model with progressive decoding, center crop and a placeholder drawable.
     */
    public static void loadAvatar(ImageModel imageModel, AvatarImageView4 avatarImageView) {
        ImageRequestBuilder3 builder = ImageLoader4.getInstance().withModel(imageModel);
        builder.progressiveEnabled = Boolean.valueOf(true);
        builder.scaleType = ImageView.ScaleType.CENTER_CROP;
        builder.placeholderResId = R.drawable.el5;
        builder.into(avatarImageView);
    }

    public final void bind(List<? extends ImageModel> avatarUrlList) {
        // An empty list returns without changing visibility, so whatever was shown before stays.
        if (avatarUrlList.isEmpty()) {
            return;
        }
        // The three size tests exclude one another, so exactly one branch runs for a non-empty
        // list.
        if (avatarUrlList.size() == 1) {
            ImageModel avatarUrl = ListProtector.get(avatarUrlList, 0);
            ViewUtils2.setVisibility(this.firstAvatar, 0);
            ViewUtils2.setVisibility(this.secondAvatar, 8);
            ViewUtils2.setVisibility(this.thirdAvatar, 8);
            ViewUtils.setVisibleOrGone(this.onlineDot, this.config.hasDot);
            loadAvatar(avatarUrl, this.firstAvatar);
            // The diameter is twice the truncated pixel radius, so a radius of 36px gives a 72px
            // avatar.
            int avatarSize = (int) ResourceUtils4.dpToPx(this.config.radius) * 2;
            ViewUtils2.setLayoutParams(this.firstAvatar, new FrameLayout.LayoutParams(avatarSize, avatarSize));
            if (this.config.hasDot) {
                // The dot diameter is twice the rounded-up quarter radius: 36px gives ceil(9.0)*2
                // = 18, and 30px gives ceil(7.5)*2 = 16. The cutout matches the dot and is offset
                // by avatarSize - dotSize on both axes, which is 72 - 18 = 54 in the first case.
                int dotSize = (int) Math.ceil(((int) ResourceUtils4.dpToPx(this.config.radius)) * 0.25d) * 2;
                ViewUtils.setSize(dotSize, dotSize, this.onlineDot);
                this.firstAvatar.setCutoutTopOffset(avatarSize - dotSize);
                this.firstAvatar.setCutoutStartOffset(avatarSize - dotSize);
                this.firstAvatar.setCutoutRadius(dotSize / 2);
            }
        }
        if (avatarUrlList.size() == 2) {
            ImageModel avatarUrl1 = ListProtector.get(avatarUrlList, 0);
            ImageModel avatarUrl2 = ListProtector.get(avatarUrlList, 1);
            ViewUtils2.setVisibility(this.firstAvatar, 0);
            ViewUtils2.setVisibility(this.secondAvatar, 0);
            ViewUtils2.setVisibility(this.thirdAvatar, 8);
            // The dot shows only in the single-avatar case.
            ViewUtils.setVisibleOrGone(this.onlineDot, false);
            int avatarRadius = (int) ResourceUtils4.dpToPx(this.config.radius);
            int avatarBorder = (int) ResourceUtils4.dpToPx(this.config.border);
            int overlapOffset = (int) ResourceUtils4.dpToPx(this.config.offset);
            loadAvatar(avatarUrl1, this.firstAvatar);
            loadAvatar(avatarUrl2, this.secondAvatar);
            applyCutout(avatarRadius, overlapOffset, avatarBorder, this.secondAvatar);
            int avatarSize = avatarRadius * 2;
            ViewUtils2.setLayoutParams(this.firstAvatar, new FrameLayout.LayoutParams(avatarSize, avatarSize));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(avatarSize, avatarSize);
            // The second avatar starts one step in, where a step is the diameter minus the overlap
            // plus the border; with the numbers above that is 48 - 6 + 2 = 44px.
            params.setMarginStart(((avatarSize - overlapOffset) + avatarBorder) * 1);
            ViewUtils2.setLayoutParams(this.secondAvatar, params);
        }
        // Longer lists show only their first three entries.
        if (avatarUrlList.size() > 2) {
            ImageModel avatarUrl1 = ListProtector.get(avatarUrlList, 0);
            ImageModel avatarUrl2 = ListProtector.get(avatarUrlList, 1);
            ImageModel avatarUrl3 = ListProtector.get(avatarUrlList, 2);
            ViewUtils2.setVisibility(this.firstAvatar, 0);
            ViewUtils2.setVisibility(this.secondAvatar, 0);
            ViewUtils2.setVisibility(this.thirdAvatar, 0);
            ViewUtils.setVisibleOrGone(this.onlineDot, false);
            int avatarRadius = (int) ResourceUtils4.dpToPx(this.config.radius);
            int avatarBorder = (int) ResourceUtils4.dpToPx(this.config.border);
            int overlapOffset = (int) ResourceUtils4.dpToPx(this.config.offset);
            loadAvatar(avatarUrl1, this.firstAvatar);
            loadAvatar(avatarUrl2, this.secondAvatar);
            loadAvatar(avatarUrl3, this.thirdAvatar);
            applyCutout(avatarRadius, overlapOffset, avatarBorder, this.secondAvatar);
            applyCutout(avatarRadius, overlapOffset, avatarBorder, this.thirdAvatar);
            int avatarSize = avatarRadius * 2;
            int marginStart = (avatarSize - overlapOffset) + avatarBorder;
            // The first avatar has no margin, so it sits at the start edge.
            ViewUtils2.setLayoutParams(this.firstAvatar, new FrameLayout.LayoutParams(avatarSize, avatarSize));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(avatarSize, avatarSize);
            params.setMarginStart(marginStart * 1);
            ViewUtils2.setLayoutParams(this.secondAvatar, params);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(avatarSize, avatarSize);
            // The third avatar sits two steps in, which is 88px with the numbers above.
            params2.setMarginStart(marginStart * 2);
            ViewUtils2.setLayoutParams(this.thirdAvatar, params2);
        }
    }
}

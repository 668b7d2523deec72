/*
 * Stacks three ImageViews in a FrameLayout: an avatar and a border image centered over each other,
 * and a small icon pinned to the bottom-end corner. Their pixel sizes are read from XML attributes
 * once in the constructor and reused as the request size whenever an image is loaded, so later
 * setters cannot resize them. The setters take an ImageModel or a resource id and either load it
 * or, for null, hide the border or icon view.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public class AvatarIconView extends FrameLayout {
    public final int avatarSize;
    public final ImageView avatarView;
    /**
     * This field is not final because it is assigned only inside the attribute branch; without an
     * AttributeSet it stays 0, giving a 0 by 0 border view.
     */
    public int borderSize;
    public final ImageView borderView;
    public final int iconSize;
    public final ImageView iconView;

    public AvatarIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Defaults apply when no AttributeSet is given or an attribute is absent: a 100dp avatar,
        // a 42dp icon and a 0 border.
        int defaultAvatarSize = (int) DisplayUtils.dpToPx(100.0f);
        int avatarSizeValue = defaultAvatarSize;
        int defaultIconSize = (int) DisplayUtils.dpToPx(42.0f);
        int iconSizeValue = defaultIconSize;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.AvatarIconView);
            avatarSizeValue = obtainStyledAttributes.getDimensionPixelSize(R$styleable.AvatarIconView_ttlive_avatar_size, defaultAvatarSize);
            this.borderSize = obtainStyledAttributes.getDimensionPixelSize(R$styleable.AvatarIconView_ttlive_avatar_border_size, 0);
            iconSizeValue = obtainStyledAttributes.getDimensionPixelSize(R$styleable.AvatarIconView_ttlive_icon_size, defaultIconSize);
            // The TypedArray must be recycled after reading, so the sizes are copied into locals
            // first.
            obtainStyledAttributes.recycle();
        }
        this.avatarSize = avatarSizeValue;
        this.iconSize = iconSizeValue;
        ImageView imageView = new ImageView(context);
        this.avatarView = imageView;
        int i = this.avatarSize;
        LayoutParams layoutParams = new LayoutParams(i, i);
        // Gravity 17 is the platform's CENTER, and the border is added after the avatar so it
        // draws on top of it.
        layoutParams.gravity = 17;
        ViewUtils.applyLayoutParams(imageView, layoutParams);
        addView(imageView);
        ImageView imageView2 = new ImageView(context);
        this.borderView = imageView2;
        int i2 = this.borderSize;
        LayoutParams layoutParams2 = new LayoutParams(i2, i2);
        layoutParams2.gravity = 17;
        ViewUtils.applyLayoutParams(imageView2, layoutParams2);
        addView(imageView2);
        ImageView imageView3 = new ImageView(context);
        this.iconView = imageView3;
        int i3 = this.iconSize;
        LayoutParams layoutParams3 = new LayoutParams(i3, i3);
        layoutParams3.bottomMargin = (int) DisplayUtils.dpToPx(3.0f);
        layoutParams3.rightMargin = (int) DisplayUtils.dpToPx(2.0f);
        // 8388693 is BOTTOM combined with END, so the icon sits bottom-right in left-to-right
        // layouts and bottom-left in right-to-left ones, with a 3dp bottom margin and a 2dp right
        // margin.
        layoutParams3.gravity = 8388693;
        ViewUtils.applyLayoutParams(imageView3, layoutParams3);
        addView(imageView3);
        // Visibility 4 is INVISIBLE, so the icon keeps its layout slot until setIcon supplies a
        // model.
        ViewUtils.setVisibility(4, imageView3);
    }

    public void setAvatar(int i) {
        ImageView imageView = this.avatarView;
        // The setting picks the loader. On the other path, a view whose context fails
        // isContextValid gets no request at all.
        if (LiveImageLoaderModuleSetting.useImageModule()) {
            ImageRequestBuilder builder = ImageLoaderProvider.get().withResource(i);
            builder.progressiveEnabled = Boolean.TRUE;
            builder.scaleType = ImageView.ScaleType.CENTER_CROP;
            builder.overrideWidth = -1;
            builder.overrideHeight = -1;
            builder.into(imageView);
        } else if (imageView != null && LiveImageLoader.isContextValid(imageView.getContext())) {
            FrescoGiftLoader loader = FrescoGiftLoader.with(imageView.getContext());
            loader.uri = new Uri.Builder().scheme("res").path(String.valueOf(i)).build();
            loader.prepare();
            loader.scaleType(ImageView.ScaleType.CENTER_CROP);
            loader.into(imageView);
        }
    }

    public void setAvatar(ImageModel imageModel) {
        // A null model is ignored, which leaves whatever avatar was shown before.
        if (imageModel != null) {
            ImageModelLoader.loadWithPlaceholder(this.avatarView, imageModel, this.avatarSize, this.avatarSize, R.drawable.ezd);
        }
    }

    public void setAvatarBorder(ImageModel imageModel) {
        if (imageModel != null) {
            ViewUtils.setVisibility(0, this.borderView);
            ImageModelLoader.load(this.borderView, imageModel, this.borderSize, this.borderSize);
            return;
        }
        // A null model hides the border with GONE (8), unlike setIcon, which uses INVISIBLE (4).
        ViewUtils.setVisibility(8, this.borderView);
    }

    public void setIcon(ImageModel imageModel) {
        if (imageModel != null) {
            ViewUtils.setVisibility(0, this.iconView);
            LiveImageLoader.loadImage(this.iconSize, this.iconSize, -1, this.iconView, imageModel, null, false);
            return;
        }
        ViewUtils.setVisibility(4, this.iconView);
    }
}

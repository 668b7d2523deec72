/*
 * Product-page card that shows a creator video poster and, when its creator row is visible, the
 * creator's avatar and name. The constructor inflates the layout, applies the themed background
 * color and clips the card to 10dp rounded corners. bind loads the images from the DTO and stores
 * it. setCardWidth sizes the card to a fixed 3:4 width-to-height ratio. updateCreatorVisibility
 * collapses the creator row in full screen and expands it otherwise.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class CreatorVideoCardView extends FrameLayout {
    /**
     * Width divided by height; 0.75 makes the card taller than it is wide.
     */
    public final float aspectRatio;
    public final LinearLayout creatorContainer;
    public final SmartImageView posterView;

    // Bit 2 of defaultsMask drops the attribute set
    public CreatorVideoCardView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        this.aspectRatio = 0.75f;
        ViewUtils.inflateLayoutInto(R.layout.avl, ViewUtils.getInflater(context), this);
        this.posterView = (SmartImageView) findViewById(R.id.kqh);
        findViewById(R.id.kra);
        this.creatorContainer = (LinearLayout) findViewById(R.id.mpe);
        this.avatarView = (AvatarView) findViewById(R.id.kq2);
        this.creatorName = (TuxTextView) findViewById(R.id.yb6);
        // The background is only set when the theme attribute resolves; otherwise the inherited
        // background stays.
        Integer colorAttr = ThemeAttrResolver.resolveColorAttr(R.attr.zc, context);
        if (colorAttr != null) {
            int colorValue = colorAttr.intValue();
            setBackgroundColor(colorValue);
        }
        // A rounded outline plus setClipToOutline clips both the background and the children to
        // 10dp corners.
        int radius = PxConverter.dpToPxInt(10);
        RoundedOutlineProvider provider = new RoundedOutlineProvider(radius);
        setOutlineProvider(provider);
        setClipToOutline(true);
    }

    /**
     * Last DTO given to bind; it stays null until bind receives a non-null value.
     */
    public SeaPdpCreatorVideoCardDTO data;
    public final AvatarView avatarView;
    public final TuxTextView creatorName;

    /**
     * Passes 4, which does not have the bit value 2 set, so the attribute set reaches the
     * superclass unchanged.
     */
    public CreatorVideoCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }


    public final void bind(SeaPdpCreatorVideoCardDTO data) {
        // A null DTO returns early and leaves both the views and the stored data as they were.
        if (data == null) {
            return;
        }
        Image poster = data.poster;
        if (poster != null) {
            ImageLoadReporter.applyImageScenes(poster, ImageScene.PDP_CREATOR_VIDEO_CELL_IMAGE, null, null, null, null, null, 252);
            ImageRequestBuilder posterRequest = ImageLoader.newRequest(poster);
            ViewGroup.LayoutParams posterParams = this.posterView.getLayoutParams();
            // Layout sizes of MATCH_PARENT or WRAP_CONTENT are negative, so the resize hint is
            // only set for fixed positive sizes.
            if (posterParams.height > 0 && posterParams.width > 0) {
                posterRequest.resizeWidth = posterParams.width;
                posterRequest.resizeHeight = posterParams.height;
            }
            posterRequest.fadeIn = true;
            posterRequest.transformEnabled = true;
            posterRequest.scaleType = ImageScaleType.CENTER_CROP;
            posterRequest.imageView = this.posterView;
            ViewUtils.loadImage(posterRequest);
        }
        // 0 is View.VISIBLE. The avatar and name are only bound while the creator row is shown, so
        // a collapsed row is not refreshed.
        if (this.creatorContainer.getVisibility() == 0) {
            AvatarView avatar = this.avatarView;
            Image creatorAvatar = data.creatorAvatar;
            ImageUrlModel avatarUrlModel;
            // A missing avatar, or one with no URL model, falls back to a model over an empty URL
            // list.
            if (creatorAvatar == null || (avatarUrlModel = creatorAvatar.toImageUrlModel()) == null) {
                avatarUrlModel = new ImageUrlModel(EmptyUrlList.INSTANCE);
            }
            AvatarView.loadWithOptions(avatar, avatarUrlModel, false, null, null, false, false, null, null, false, null, 1022);
            // After the AvatarView load, a second request for the same avatar image is sent to the
            // same view with center-crop and fade-in settings.
            Image creatorAvatar2 = data.creatorAvatar;
            ImageRequestBuilder avatarRequest = ImageLoader.newRequest(creatorAvatar2);
            ViewGroup.LayoutParams avatarParams = this.avatarView.getLayoutParams();
            if (avatarParams.height > 0 && avatarParams.width > 0) {
                avatarRequest.resizeWidth = avatarParams.width;
                avatarRequest.resizeHeight = avatarParams.height;
            }
            avatarRequest.fadeIn = true;
            avatarRequest.transformEnabled = true;
            avatarRequest.scaleType = ImageScaleType.CENTER_CROP;
            avatarRequest.imageView = this.avatarView;
            ViewUtils.loadImage(avatarRequest);
            this.creatorName.setText(data.creatorName);
            this.avatarView.setForeground(null);
        }
        // The DTO is stored only after a non-null bind, whether or not the creator row was bound.
        this.data = data;
    }

    public final void updateCreatorVisibility(boolean isInFullScreen) {
        // Full screen collapses the creator row; otherwise it is expanded.
        if (isInFullScreen) {
            ViewVisibilityUtils.collapse(this.creatorContainer);
            return;
        }
        ViewExtensions.expand(this.creatorContainer);
    }

    public final void setCardWidth(int width) {
        // Zero or negative widths are ignored.
        if (width <= 0) {
            return;
        }
        // Height is width over 0.75, rounded half up. For example, width 300 gives 400, and width
        // 301 gives 401.33 + 0.5, truncated to 401.
        int height = (int) ((((float) width) / this.aspectRatio) + 0.5f);
        // New layout params are only created when none exist yet. The monitor hook runs before
        // they are applied.
        if (getLayoutParams() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            LayoutParamsMonitor.onSetLayoutParams(this);
            setLayoutParams(params);
        } else if (width != getLayoutParams().width && getLayoutParams().height > 0) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
            requestLayout();
            return;
        }
    }

    public final SeaPdpCreatorVideoCardDTO getData() {
        return this.data;
    }
}

/*
 * Banner view holder with a folded image view and an expanded image view. bind stores the banner
 * and loads its folded image. When the background setting is on, bind also paints a rounded
 * background whose color depends on whether the room function service allows the current room.
 * loadExpandedImage later loads the expanded image from the stored banner, and onStateChanged
 * switches which of the two views is shown.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.livesetting.banner.LiveNewFrameworkBannerImageBgEnableSetting;
import com.bytedance.android.livesdk.model.BannerInRoom;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class BannerViewHolder extends BaseBannerViewHolder {
    /**
     * Set by bind and null until then, which makes loadExpandedImage do nothing.
     */
    public BannerInRoom banner;
    public final ImageView foldedImageView;
    public final ImageView expandedImageView;
  public final DataChannel dataChannel;

    @Override
    public void bind(BannerInRoom banner) {
        this.banner = banner;
        ImageLoadBuilder imageLoader = ImageLoader2.newBuilder();
        // A missing extendImage or folded image passes a null model instead of throwing.
        ImageRequestBuilder4 request = imageLoader.withModel(banner.extendImage != null && banner.extendImage.foldedImage != null ? banner.extendImage.foldedImage.image : null);
        // Receives 8 after it passes through DpConverter2.toPx and DimensionUtils2.toPxInt.
        request.withAspectRatio((float)DimensionUtils2.toPxInt(DpConverter2.toPx((Number)8)));
        request.into(this.foldedImageView);
        if (LiveNewFrameworkBannerImageBgEnableSetting.INSTANCE.getValue()) {
            Room room = LiveUtilsKt.getRoom(this.dataChannel);
            int bgColor;
            // The room comes from the data channel, and the check chooses between two theme color
            // attributes, each resolved in a live-themed context.
            if (ServiceLocator26.getService(IRoomFunctionService.class).isRoomAllowed(room, null)) {
                bgColor = ThemeAttributeResolver.resolveColorAttr(R.attr.ei_, LiveThemeUtils.wrapWithLiveTheme(this.itemView.getContext()));
            } else {
                bgColor = ThemeAttributeResolver.resolveColorAttr(R.attr.eqb, LiveThemeUtils.wrapWithLiveTheme(this.itemView.getContext()));
            }
            GradientDrawable drawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE, and the radius of 8 is converted and
            // truncated to whole pixels.
            drawable.setShape(0);
            drawable.setCornerRadius((float)((int)DisplayUtils3.dp2px(8.0F)));
            drawable.setColor(bgColor);
            this.itemView.setBackground(drawable);
        }

    }

    @Override
    public void onStateProgress(PanelState6 state, float progress) {
    }

    @Override
    public void onStateChanged(BannerInRoom banner, PanelState6 state) {
        switch(state) {
            case COLLAPSE:
                LiveUtilsKt.setVisible(this.foldedImageView);
                LiveUtilsKt.setGone(this.expandedImageView);
                break;
            case COLLAPSING:
                // While collapsing, both views keep their current visibility.
                break;
            case EXPAND:
                LiveUtilsKt.setVisible(this.expandedImageView);
                LiveUtilsKt.setGone(this.foldedImageView);
                break;
            case EXPANDING:
                // Expanding already hides the folded view and shows the expanded one, so the later
                // EXPAND state gives the same result.
                LiveUtilsKt.setGone(this.foldedImageView);
                LiveUtilsKt.setVisible(this.expandedImageView);
                break;
            default:
                // Any state outside these four cases throws.
                throw new NoWhenBranchException();
        }

    }

    @Override
    public void loadExpandedImage() {
        BannerInRoom banner = this.banner;
        if (banner != null) {
            ImageLoadBuilder imageLoader = ImageLoader2.newBuilder();
            ImageRequestBuilder4 request = imageLoader.withModel(banner.extendImage != null && banner.extendImage.expandedImage != null ? banner.extendImage.expandedImage.image : null);
            request.withAspectRatio((float)DimensionUtils2.toPxInt(DpConverter2.toPx((Number)8)));
            request.into(this.expandedImageView);
        }
    }

    /**
     * Both image views are looked up once in the item view.
     */
    public BannerViewHolder(View containerView, DataChannel dataChannel) {
        super((View)containerView);
        this.dataChannel=dataChannel;
        this.foldedImageView = (ImageView)this.itemView.findViewById(R.id.kug);
        this.expandedImageView = (ImageView)this.itemView.findViewById(R.id.kuh);
    }

}

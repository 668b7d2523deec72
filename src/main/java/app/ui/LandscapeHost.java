/*
 * Landscape gift panel entry. The constructor finds views from contentView and from itemView,
 * gives the price and title a weight-500 typeface, and registers an attach listener. bindItem
 * chooses which image to load for the gift icon, and every path through it ends in refreshViews.
 * refreshViews hands visibility and layout to LayoutApplier based on the item's selected flag.
 * Select and deselect callbacks call super and then refreshViews, so the layout always follows the
 * current item.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Landscape gift panel item holder.
 */
public final class LandscapeHost extends BaseViewHolder8 {
    public final String logTag = "LiveGiftRechargeViewHolder";

    public final AvatarImageView4 giftIcon;
    public final TitleTextView titleText;
    public final ImageView coverImage;
    public final LayoutSlot2 rechargeButton;
    public final TitleTextView priceText;
    public final CountdownAnimationView countdownView5;
    public final AvatarImageView4 iconView;
    public final LayoutSlot2 actionButton;

    public LandscapeHost(View itemView) {
        super(itemView);
        // The first three views come from the inherited contentView and the rest from itemView.
        this.giftIcon = (AvatarImageView4) contentView.findViewById(R.id.ih8);
        this.titleText = (TitleTextView) contentView.findViewById(R.id.ol9);
        this.coverImage = (ImageView) contentView.findViewById(R.id.drm);
        this.rechargeButton = (LayoutSlot2) itemView.findViewById(R.id.x6i);
        this.priceText = (TitleTextView) itemView.findViewById(R.id.xmy);
        this.countdownView5 = (CountdownAnimationView) itemView.findViewById(R.id.hkl);
        this.iconView = (AvatarImageView4) itemView.findViewById(R.id.k3o);
        if (priceText != null) {
            priceText.setTypeface(SpanUtils.getTypeface(priceText.getTextSize(), 500, itemView.getContext()));
        }
        if (titleText != null) {
            titleText.setTypeface(SpanUtils.getTypeface(titleText.getTextSize(), 500, contentView.getContext()));
        }
        this.actionButton = (LayoutSlot2) itemView.findViewById(R.id.c72);
        itemView.addOnAttachStateChangeListener(new ViewAttachListener8(this, itemView, 1));
    }

    /**
     * 根据 item 状态刷新子视图布局。
     */
    public final void refreshViews() {
        GiftPanelItem2 item = this.item;
        // A missing item counts as unselected.
        boolean isSelected = item != null ? item.selected : false;

        LayoutApplier.applyLayout(isSelected, countdownView5, avatarView, giftIcon, iconView);

        // The recharge button and price text are hidden on every refresh and are not shown again
        // by shown code.
        if (rechargeButton != null) ViewUtils.setGone(rechargeButton);
        if (priceText != null) ViewUtils.setGone(priceText);

        LayoutApplier.applyNameVisibility(nameView, isSelected);

        TextView cornerText = titleText;
        ImageView coverView = coverImage;
        // The cover image and title text are set together by the selection flag.
        LayoutApplier.applyCoverImage(coverView, cornerText, isSelected);

        TextView countdownTag = tagView;
        if (countdownTag != null) {
            countdownTag.setText(ResourceUtils4.getStringResource(R.string.nxi));
        }

        // Runs after the tag text is set and gets the same titleText that applyCoverImage used.
        LayoutApplier.applyActionButton(isSelected, actionButton, titleText);
    }

    /** 绑定礼物数据：支持预览图时加载 previewImage，否则加载 image/coverImage */
    @Override
    public final void bindItem(GiftPanelItem2<?> item, DataChannel dataChannel, int position, int totalItems) {
        // super.bindItem sets this.item, which every later read uses.
        super.bindItem(item, dataChannel, position, totalItems);
        GiftPanelItem2 current = this.item;
        ImageModel imageToLoad = null;
        Gift gift = null;
        BaseModel data = null;
        if (current != null) {
            // An item with a locked preview loads no image; it only logs and refreshes.
            if (current.lockedPreview != null) {
                Logger20.d(logTag, "bindView landscape");
                refreshViews();
                return;
            }
            data = null;
            if (current != null) data = current.data;
        }
        ImageModel previewImage = null;
        // Data that is not a Gift leaves gift and previewImage null, so neither loading branch can
        // use gift data.
        if (data instanceof Gift) {
            gift = (Gift) data;
            if (gift != null) {
                previewImage = gift.previewImage;
            }
        }
        // When the item has preview images, only the gift's previewImage is tried; if it is null,
        // nothing loads and the icon keeps its old content.
        if (current != null && current.hasPreviewImages()) {
            if (previewImage != null) {
                long giftId = gift != null ? gift.id : 0L;
                // GiftImageCallback3 reports the load under this gift id, and on success hides the
                // avatar when the item is selected.
                ContextChecker.loadImage(-1, -1, R.drawable.et3, giftIcon, previewImage, new GiftImageCallback3(giftId, this), true);
            }
        } else {
            // Without preview images, the gift's image is the default choice.
            if (gift != null) {
                imageToLoad = gift.image;
            }
            GiftPanelItem2 itm = this.item;
            // A non-null item cover image overrides the gift image. For example, a gift image A
            // with cover B loads B.
            if (itm != null && itm.coverImage != null) {
                if (itm != null) {
                    imageToLoad = itm.coverImage;
                } else {
                    Logger20.d(logTag, "bindView landscape");
                    refreshViews();
                    return;
                }
            }
            // If neither image is set, no load request is made.
            if (imageToLoad != null) {
                ContextChecker.loadImageWithPlaceholder(giftIcon, imageToLoad, R.drawable.et2, new ImageRequestTimingListenerAlt(this));
            }
        }
        Logger20.d(logTag, "bindView landscape");
        refreshViews();
    }

    /** 选中时记录日志并刷新横屏布局 */
    @Override
    public final void refreshButtons() {
        // super runs first, so refreshViews sets the final view state.
        super.refreshButtons();
        Logger20.d(logTag, "onSelected landscape");
        refreshViews();
    }

    /** 取消选中时记录日志并刷新横屏布局 */
    @Override
    public final void updateIconVisibility() {
        // Deselection runs the same redraw as selection, after super.
        super.updateIconVisibility();
        Logger20.d(logTag, "onUnSelected landscape");
        refreshViews();
    }
}

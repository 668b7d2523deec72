/*
 * Landscape first-recharge entry in the gift panel. The constructor finds the gift icon and title,
 * gives the title a weight-500 typeface, and stores two title lines from a string resource.
 * refreshViews swaps the inherited avatar with the gift icon according to the item's selected flag
 * and shows the same entrance image on whichever one is visible. bindItem, refreshButtons and
 * updateIconVisibility each call super and then refreshViews, so every bind and every selection
 * change redraws the whole entry from the current item.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.text.a0;

/**
 * Landscape first-recharge holder, version 3.
 */
public final class FirstRechargeLandscapeViewHolderV3 extends BaseViewHolder8 {
    /**
     * Both title lines stay null unless the resource call in the constructor returns exactly two
     * entries.
     */
    public String titleLine1;
    public String titleLine2;
    public final AvatarImageView4 giftIcon;          // Gift icon (shown only when selected)
    public final TitleTextView titleText;          // Title text view

    /** 初始化图标、标题和两行标题文案 */
    public FirstRechargeLandscapeViewHolderV3(View itemView) {
        super(itemView);
        // The listener is built here but is only attached to itemView at the end of the
        // constructor, after every field has been assigned.
        MultiAttachStateListener detachCallback = new MultiAttachStateListener(this, 0);
        this.giftIcon = (AvatarImageView4) contentView.findViewById(R.id.ih8);
        this.titleText = (TitleTextView) contentView.findViewById(R.id.ol9);
        if (titleText != null) {
            titleText.setTypeface(SpanUtils.getTypeface(titleText.getTextSize(), 500, contentView.getContext()));
            ViewUtils.setVisible(titleText);
        }
        // Split the title into two lines
        String stringResource = ResourceUtils4.getStringResource(R.string.ubn);
        if (stringResource != null) {
            // The result is used only when it holds exactly two entries. Any other count, or a
            // null result, leaves both title lines null.
            List split = a0.LJJLI(stringResource, new String[]{"\n"}, 0, 6);
            if (split != null && split.size() == 2) {
                this.titleLine1 = (String) ListProtector.get(split, 0);
                this.titleLine2 = (String) ListProtector.get(split, 1);
            }
        }
        itemView.addOnAttachStateChangeListener(detachCallback);
    }

    public final void refreshViews() {
        GiftPanelItem2 item = this.item;
        // A missing item counts as unselected.
        boolean isSelected = item != null ? item.selected : false;
        // prepare runs before getEntranceImage on every refresh. Both branches show the same
        // entrance image, only on different views.
        FirstRechargeSetup.prepare();
        ImageModel entranceImage = FirstRechargeConfig.getEntranceImage();
        // When selected, the gift icon replaces the avatar, the name is hidden, and the title gets
        // a themed color and the selected text. Otherwise the avatar shows the image, the name is
        // visible, and the title shows the second title line.
        if (isSelected) {
            ViewUtils.setGone(avatarView);
            ViewUtils.setVisible(giftIcon);
            ContextChecker.setImage(giftIcon, entranceImage);
            if (nameView != null) ViewUtils.setGone(nameView);
            TextView colorTitle = titleText;
            if (colorTitle != null) {
                colorTitle.setTextColor(ResourceUtils4.getThemedColor(R.attr.e7, itemView.getContext()));
            }
            TextView colorTitleText = titleText;
            if (colorTitleText != null) {
                colorTitleText.setText(ResourceUtils4.getStringResource(R.string.ubo));
            }
        } else {
            ViewUtils.setVisible(avatarView);
            ViewUtils.setGone(giftIcon);
            ContextChecker.setImage(avatarView, entranceImage);
            if (nameView != null) ViewUtils.setVisible(nameView);
            TextView titleText2 = titleText;
            if (titleText2 != null) {
                titleText2.setText(titleLine2);
            }
        }
        // The name always gets the first title line, even in the selected branch where the name
        // view was just hidden.
        TextView name = nameView;
        if (name != null) {
            name.setText(titleLine1);
        }
        TextView boundTag = tagView;
        if (boundTag != null) {
            boundTag.setText(ResourceUtils4.getStringResource(R.string.ubp));
        }
    }

    /** 绑定数据并刷新横屏子视图 */
    @Override
    public final void bindItem(GiftPanelItem2<?> item, DataChannel dataChannel, int position, int totalItems) {
        // super.bindItem sets this.item before refreshViews reads its selected flag.
        super.bindItem(item, dataChannel, position, totalItems);
        Logger20.d("LiveFirstRechargeLandscapeViewHolderV3", "bindView landscape");
        refreshViews();
    }

    /** 空实现 */
    @Override
    public final void loadGiftIcon(int position) {
    }

    /** 选中时记录日志并刷新横屏布局 */
    @Override
    public final void refreshButtons() {
        // super runs first, so the views end in the state that refreshViews sets, whatever the
        // base class changed.
        super.refreshButtons();
        Logger20.d("LiveFirstRechargeLandscapeViewHolderV3", "onSelected landscape");
        refreshViews();
    }

    /** 取消选中时记录日志并刷新横屏布局 */
    @Override
    public final void updateIconVisibility() {
        // Also calls refreshViews after super, so a deselect runs the same full redraw as a
        // select, with only the logged text differing.
        super.updateIconVisibility();
        Logger20.d("LiveFirstRechargeLandscapeViewHolderV3", "onUnSelected landscape");
        refreshViews();
    }
}

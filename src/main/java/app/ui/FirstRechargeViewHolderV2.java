/*
 * Portrait first-recharge entry in the gift panel. The constructor finds the countdown slot,
 * title, animation view, icon and action button, and registers an attach-state listener. bind
 * reads the item's selected flag and passes it to LayoutApplier to set the layout, name, cover
 * image and action button. setupTouchDelegate queues a GiftDeferredTask on the item view through
 * ViewTouchHelper.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import helper.ViewTouchHelper;

/**
 * First-recharge gift Holder — Version 2.
 */
public final class FirstRechargeViewHolderV2 extends GiftViewHolder {
    /** log 标签 "LiveGiftFirstRechargeViewHolderV2" */
    public final String logTag;

    public final String hintText;

    public final View containerView;

    /**
     * Hidden on every bind and not made visible again by any shown code.
     */
    public final LayoutSlot2 countdownSlot;

    /**
     * Hidden on every bind, like countdownSlot.
     */
    public final TitleTextView titleView;

    public final CountdownAnimationView animationView;

    public final AvatarImageView4 iconView;

    public final LayoutSlot2 actionButton;
/** 构造 holder V2，绑定控件并初始化文字和附着状态监听 */
    public FirstRechargeViewHolderV2(View itemView) {
        super(itemView);
        this.containerView = itemView;
this.logTag = "LiveGiftFirstRechargeViewHolderV2";
        this.hintText = ResourceUtils4.getStringResource(R.string.n9w);
        
        this.countdownSlot = (LayoutSlot2) itemView.findViewById(R.id.x6i);
        this.titleView = (TitleTextView) itemView.findViewById(R.id.xmy);
        this.animationView = (CountdownAnimationView) itemView.findViewById(R.id.hkl);
        this.iconView = (AvatarImageView4) itemView.findViewById(R.id.k3o);
        
        if (titleView != null) {
            titleView.setTypeface(SpanUtils.getTypeface(titleView.getTextSize(), 500, itemView.getContext()));
        }
        this.actionButton = (LayoutSlot2) itemView.findViewById(R.id.c72);
        // The listener gets index 1 here, while the other first-recharge holders pass 0 and 2.
        itemView.addOnAttachStateChangeListener(new MultiAttachStateListener(this, 1));
    }

    @Override
    public final void setupTouchDelegate() {
        // Task index 2 here, while the portrait V3 holder passes 3.
        ViewTouchHelper.runOnView(containerView, new GiftDeferredTask(this, 2));
    }

    /** 绑定数据并刷新布局 */
    @Override
    public final void bind(GiftPanelItem2<? extends BaseModel> item, DataChannel dataChannel, int position) {
        super.bind(item, dataChannel, position);
        Logger20.d(logTag, "bindView portrait");
        // Stays false when the base bind left no item, so a missing item lays out as unselected.
        boolean selected = false;
        if (this.item != null) {
            selected = this.item.selected;
        }
        // The selected state decides the layout of the animation, the inherited selected view and
        // icon, and this holder's icon view.
        LayoutApplier.applyLayout(selected, animationView, selectedView, selectedIcon, iconView);
        // The countdown slot and title are hidden after applyLayout on every bind, whatever the
        // selection.
        if (countdownSlot != null) ViewUtils.setGone(countdownSlot);
        if (titleView != null) ViewUtils.setGone(titleView);
        LayoutApplier.applyNameVisibility(priceView, selected);
        LayoutApplier.applyCoverImage(cornerIcon, hintView, selected);
        if (infoView != null) {
            infoView.setText(ResourceUtils4.getStringResource(R.string.nxi));
        }
        // Runs after the info text is set and gets the same hintView that applyCoverImage used.
        LayoutApplier.applyActionButton(selected, actionButton, hintView);
        // Binding the corner icon is the last step and reads priceView after applyNameVisibility
        // has changed it.
        BagItemBinder.bindIcon(cornerIcon, priceView);
    }

    @Override
    public final String getLogTag() {
        return logTag;
    }
}

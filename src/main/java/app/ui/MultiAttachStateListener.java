/*
 * Reports exposure and writes logs for recharge gift views when they are attached to a window,
 * choosing one of three handlers by the $id given to the constructor. Each handler casts the
 * stored object to the holder its case expects: a blurred gift card placeholder for 0, a V2 holder
 * for 1 and a V3 holder for 2. Cases 0 and 2 report an exposure only when their recharge check
 * passes and a monitor exists; otherwise case 0 and case 2 log why they skipped. Every detach
 * handler is empty, so detaching does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public class MultiAttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the handler for both callbacks; values outside 0 to 2 turn both callbacks into
     * no-ops.
     */
    public final int $id;
    public Object t;

    public static final void onViewAttachedToWindowCase0(MultiAttachStateListener multiAttachStateListener, View view) {
        // The results of these two calls are discarded; the branch depends only on
        // FirstRechargeManager.isFirstCharge().
        AnalyticsConfig.instance.getClass();
        ServiceLocator29.get();
        if (FirstRechargeManager.isFirstCharge()) {
            // When there is no monitor, no exposure is reported, and unlike the non-first-charge
            // branch, nothing is logged.
            if (MonitorHolder3.getMonitor() != null) {
                BaseGiftItem2 giftItem = ((BlurredGiftCardViewPlaceholder) multiAttachStateListener.t).giftItem;
                // A missing gift item reports id 0 and position 0. The item is read from the
                // holder separately for each value.
                long giftId = giftItem != null ? giftItem.getGiftId() : 0L;
                BaseGiftItem2 giftItem2 = ((BlurredGiftCardViewPlaceholder) multiAttachStateListener.t).giftItem;
                GiftSendTracker2.trackExposure(giftItem2 != null ? giftItem2.getPosition() : 0, giftId);
            }
        } else {
            Logger26.logInfo("LiveFirstRechargeLandscapeViewHolderV3", "onRootAttachedToWindow(not first recharge)");
        }
        ((BlurredGiftCardViewPlaceholder) multiAttachStateListener.t).getClass();
    }

    /**
     * Unlike cases 0 and 2, this handler has no recharge or monitor check. It always logs and then
     * passes the holder's views, gift id and position to GiftViewUtils.apply.
     */
    public static final void onViewAttachedToWindowCase1(MultiAttachStateListener multiAttachStateListener, View view) {
        Logger26.logInfo(((FirstRechargeViewHolderV2) multiAttachStateListener.t).logTag, "onViewAttachedToWindow portrait");
        FirstRechargeViewHolderV2 firstRechargeViewHolderV2 = (FirstRechargeViewHolderV2) multiAttachStateListener.t;
        BaseGiftItem2 baseGiftItem2 = firstRechargeViewHolderV2.giftItem;
        View view2 = firstRechargeViewHolderV2.itemView;
        GiftAnimationView giftAnimationView = firstRechargeViewHolderV2.lottieView;
        AvatarView6 avatarView6 = firstRechargeViewHolderV2.avatarView1;
        AvatarView6 avatarView62 = firstRechargeViewHolderV2.avatarView2;
        AvatarView6 avatarView63 = firstRechargeViewHolderV2.iconView;
        LayoutSlot2 layoutSlot2 = firstRechargeViewHolderV2.countdownSlot;
        ScalableTextView2 scalableTextView2 = firstRechargeViewHolderV2.titleView1;
        ImageView imageView = firstRechargeViewHolderV2.badgeView;
        ScalableTextView2 scalableTextView22 = firstRechargeViewHolderV2.titleView2;
        View view3 = firstRechargeViewHolderV2.dividerView;
        ScalableTextView2 scalableTextView23 = firstRechargeViewHolderV2.titleView3;
        // The gift id is boxed and stays null when there is no gift item, while the position below
        // falls back to 0.
        Long giftId = baseGiftItem2 != null ? Long.valueOf(baseGiftItem2.getGiftId()) : null;
        BaseGiftItem2 baseGiftItem22 = ((FirstRechargeViewHolderV2) multiAttachStateListener.t).giftItem;
        GiftViewUtils.apply(view2, giftAnimationView, avatarView6, avatarView62, avatarView63, layoutSlot2, scalableTextView2, imageView, scalableTextView22, view3, scalableTextView23, giftId,
                baseGiftItem22 != null ? baseGiftItem22.getPosition() : 0);
        ((FirstRechargeViewHolderV2) multiAttachStateListener.t).getClass();
    }

    public static final void onViewAttachedToWindowCase2(MultiAttachStateListener multiAttachStateListener, View view) {
        Logger26.logInfo(((FirstRechargeViewHolderV3) multiAttachStateListener.t).logTag, "onViewAttachedToWindow portrait");
        FirstRechargeViewHolderV3 firstRechargeViewHolderV3 = (FirstRechargeViewHolderV3) multiAttachStateListener.t;
        BaseGiftItem2 baseGiftItem2 = firstRechargeViewHolderV3.giftItem;
        // selected is logged as true when the gift item is null. firstAttach is logged with its
        // value from before this handler clears it at the end.
        Logger26.logInfo(firstRechargeViewHolderV3.logTag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onRootAttachedToWindow(selected=").append(baseGiftItem2 != null ? baseGiftItem2.selected : true).append(", firstAttach=").append(((FirstRechargeViewHolderV3) multiAttachStateListener.t).firstAttach).append(')')));
        AnalyticsConfig.instance.getClass();
        ServiceLocator29.get();
        // Tracking goes ahead when either the first-charge flag or cash recharge availability is
        // true. Only when both are false does the handler log and skip.
        if (!FirstRechargeManager.isFirstCharge() && !((FirstRechargeManager) ServiceLocator29.get()).isCashRechargeAvailable()) {
            Logger26.logInfo(((FirstRechargeViewHolderV3) multiAttachStateListener.t).logTag, "onRootAttachedToWindow(not first recharge)");
        } else if (MonitorHolder3.getMonitor() != null) {
            BaseGiftItem2 giftItem = ((FirstRechargeViewHolderV3) multiAttachStateListener.t).giftItem;
            long giftId = giftItem != null ? giftItem.getGiftId() : 0L;
            BaseGiftItem2 giftItem2 = ((FirstRechargeViewHolderV3) multiAttachStateListener.t).giftItem;
            GiftSendTracker2.trackExposure(giftItem2 != null ? giftItem2.getPosition() : 0, giftId);
        }
        ((FirstRechargeViewHolderV3) multiAttachStateListener.t).firstAttach = false;
    }

    public static final void onViewDetachedFromWindowCase0(MultiAttachStateListener multiAttachStateListener, View view) {
    }

    public static final void onViewDetachedFromWindowCase1(MultiAttachStateListener multiAttachStateListener, View view) {
    }

    public static final void onViewDetachedFromWindowCase2(MultiAttachStateListener multiAttachStateListener, View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View p0) {
        switch (this.$id) {
            case 0:
                onViewAttachedToWindowCase0(this, p0);
                return;
            case 1:
                onViewAttachedToWindowCase1(this, p0);
                return;
            case 2:
                onViewAttachedToWindowCase2(this, p0);
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View p0) {
        switch (this.$id) {
            case 0:
                onViewDetachedFromWindowCase0(this, p0);
                return;
            case 1:
                onViewDetachedFromWindowCase1(this, p0);
                return;
            case 2:
                onViewDetachedFromWindowCase2(this, p0);
                return;
            default:
                return;
        }
    }

    /**
     * obj must have the type that the chosen case casts to; otherwise the first attach fails with
     * ClassCastException.
     */
    public MultiAttachStateListener(Object obj, int i) {
        this.$id = i;
        this.t = obj;
    }
}

/*
 * Drives the gift panel combo button. showComboViewStub is the entry point: it shows and centers a
 * hidden combo view over the tapped item, or reuses a visible one, then starts a combo send. On
 * the second combo of a streak it may show a one-time long-press hint bubble. The bubble sets a
 * shared showing flag, and its dismiss listener clears it. hideComboView makes the view invisible
 * and, on request, releases it.
 */
package app.ui;

import Y.ARunnableS92S0200000_26;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.uikit.setting.LiveTooltipDurationSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveComboButtonV2Setting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftComboNumberOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GiftPanelComboHelper {
    /**
     * The view is made invisible first in every case; release happens only when hide is true and
     * the view exists.
     */
    public static final void hideComboView(GiftComboView comboView, boolean hide) {
        LiveUtilsKt.setInvisible(comboView);
        if (hide) {
            Logger26.i("GiftPanelCombo", StringBuilderUtils.release(StringBuilderUtils.acquire().append("hideComboView ").append(hide)));
            if (comboView != null) {
                comboView.release();
            }
        }
    }

    /**
     * Centers the combo view on an item cell, treating each cell as a quarter of the panel width
     * (landscape dimension, pad width, or screen width). Example: screen 1080 px gives a 270 px
     * cell; with itemX 270 and combo width 600 px, x = 135 + 270 - 300 = 105.
     */
    public static final void moveToCenterOfItem(GiftComboView comboView, float itemX, float itemY, boolean isLandscape) {
        float itemHeightPx = comboView.getContext().getResources().getDimensionPixelSize(R.dimen.gift_panel_item_height);
        int itemWidthPx = (isLandscape ? comboView.getContext().getResources().getDimensionPixelSize(R.dimen.gift_panel_landscape_width)
                : PadGiftPanelUtils.isPadGiftPanelEnabled() ? ComboDimensionHelper.getPadTooltipWidth() : DisplayUtils3.getScreenWidth()) / 4;
        float comboHeightPx;
        int heightPx;
        if (isLandscape) {
            // Resource dimensions apply only when both the V2 button setting and the number-opt
            // experiment are off; otherwise fixed sizes are used: 240 dp high in landscape, 282 dp
            // in portrait, and 240 dp wide.
            if (!LiveComboButtonV2Setting.enable() && !LiveGiftComboNumberOptSetting.exp2()) {
                // The legacy landscape height adds an extra dimension on top of the base combo
                // height.
                comboHeightPx = (float) comboView.getContext().getResources().getDimensionPixelSize(R.dimen.combo_view_landscape_height)
                        + comboView.getContext().getResources().getDimensionPixelSize(R.dimen.combo_view_landscape_extra_height);
            } else {
                heightPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(240));
                comboHeightPx = heightPx;
            }
        } else {
            heightPx = !LiveComboButtonV2Setting.enable() && !LiveGiftComboNumberOptSetting.exp2()
                    ? comboView.getContext().getResources().getDimensionPixelSize(R.dimen.combo_view_height)
                    : DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(282)));
            comboHeightPx = heightPx;
        }
        float comboWidthPx = !LiveComboButtonV2Setting.enable() && !LiveGiftComboNumberOptSetting.exp2()
                ? comboView.getContext().getResources().getDimensionPixelSize(R.dimen.combo_view_width)
                : DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(240)));
        // Subtracting half the combo width aligns the view's center, not its left edge, with the
        // cell center; y is derived the same way from the item height.
        float targetX = itemWidthPx / 2.0F + itemX - comboWidthPx / 2.0F;
        ViewAttachTracker.checkAttached(comboView);
        comboView.setX(targetX);
        ViewAttachTracker.checkAttached(comboView);
        comboView.setY(itemHeightPx / 2.0F + itemY - comboHeightPx / 2.0F);
        Logger26.i("GiftPanelCombo",
                "moveToCenterOfItem x " + comboView.getX() + " itemX " + itemX + " giftPanelItemWidthInPx " + itemWidthPx
                + " comboWidthInPx " + comboWidthPx);
        Logger26.i("GiftPanelCombo",
                "moveToCenterOfItem y " + comboView.getY() + " itemY " + itemY + " giftPanelItemHeightInPx " + itemHeightPx
                + " comboHeightInPx " + comboHeightPx);
    }

    /**
     * Starts one combo send on a non-null view. The ComboRunnable reports the receiver id and live
     * combo count, and the second runnable wraps function1. The elapsed time since the last
     * recorded click is passed along.
     */
    public static final void sendCombo(GiftComboView comboView, long receiverId, long comboId, Function2<? super Long, ? super Integer, Unit> function,
            Function0<Unit> function1, boolean flagA, boolean flagB) {
        if (comboView != null) {
            GiftComboView.sendGiftCombo(comboView, new ComboRunnable(function, receiverId, comboView), new ARunnableS92S0200000_26(comboView, function1, 55), receiverId, Boolean.FALSE,
                    "gift_panel", "gift_panel", "gift_panel", SystemClock.uptimeMillis() - ClickTimeTracker.lastClickTime, comboId, null,
                    null, null, false, null, flagA, flagB, 15872);
        }
    }

    /**
     * itemIndex is only logged. The view is repositioned only when it is not visible, so a combo
     * already on screen stays where it was for repeated taps.
     */
    public static final void showComboViewStub(GiftComboView comboView, long receiverId, long comboId, float itemX, float itemY, int itemIndex, boolean isLandscape,
            Function2<? super Long, ? super Integer, Unit> function, Function0<Unit> function1, DataChannel channel,
            boolean flagA) {
        Logger26.i("GiftPanelCombo",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("showComboViewStub ").append(comboView != null ? comboView.getComboCount() : 0)
                .append(' ').append(receiverId).append(' ').append(itemX).append(' ').append(itemY).append(' ').append(itemIndex)));
        if (comboView == null) {
            return;
        }
        // 8 and 4 are View.GONE and View.INVISIBLE, so this branch covers a combo view already
        // showing.
        if (comboView.getVisibility() != 8 && comboView.getVisibility() != 4) {
            // The last flag of sendCombo receives isLandscape here.
            sendCombo(comboView, receiverId, comboId, function, function1, flagA, isLandscape);
        } else {
            LiveUtilsKt.setVisible(comboView);
            moveToCenterOfItem(comboView, itemX, itemY, isLandscape);
            sendCombo(comboView, receiverId, comboId, function, function1, flagA, isLandscape);
        }
        // The long-press hint is skipped entirely when the number-opt experiment is on.
        if (!LiveGiftComboNumberOptSetting.exp2()) {
            GiftComboAnimator animator = comboView.comboViewHelper;
            if (animator != null) {
                View anchorView = animator.glowView;
                int comboCount = animator.host.getCurrentComboCount();
                Logger26.i("ComboViewHelperV2",
                        StringBuilderUtils.release(StringBuilderUtils.acquire().append("showLongPressBubble: isLandscape ").append(isLandscape)
                        .append(", comboCount ").append(comboCount)));
                // The hint needs an anchor glow view and a combo count of exactly 2, and it must
                // not have been shown before according to the stored flag.
                if (anchorView != null && comboCount == 2 && !GiftComboLongPressStore.repo.getBoolean(GiftComboLongPressStore.getLongPressShownKey(), false)) {
                    Context context = anchorView.getContext();
                    // Here the width is the whole panel width, not divided by four as in
                    // moveToCenterOfItem.
                    int itemWidthPx;
                    if (isLandscape) {
                        itemWidthPx = context.getResources().getDimensionPixelSize(R.dimen.gift_panel_landscape_width);
                    } else if (PadGiftPanelUtils.isPadGiftPanelEnabled()) {
                        itemWidthPx = ComboDimensionHelper.getPadTooltipWidth();
                    } else {
                        itemWidthPx = DisplayUtils3.getScreenWidth();
                    }
                    int onLeftHalf;
                    // Integer division applies before adding itemX. Example: width 1080 gives
                    // 1080/4/2 = 135; itemX 270 gives 405 < 540, so the item's center is on the
                    // left half.
                    if (itemWidthPx / 4 / 2 + itemX < itemWidthPx / 2) {
                        onLeftHalf = 1;
                    } else {
                        onLeftHalf = 0;
                    }
                    // In right-to-left layouts the side is flipped.
                    int gravityFlag = RtlUtils.isRtl(context) ? onLeftHalf ^ 1 : onLeftHalf;
                    View bubbleView = ViewInflater6.inflate(ViewInflater6.INSTANCE, R.layout.combo_long_press_bubble, null, false, context, false, 52);
                    Logger26.i("ComboViewHelperV2", "showLongPressBubble:");
                    TextView bubbleText = (TextView) bubbleView.findViewById(R.id.combo_long_press_bubble_text);
                    bubbleText.setText(DisplayUtils3.getStringResource(R.string.combo_long_press_hint));
                    BubbleBuilder bubble = new BubbleBuilder(anchorView);
                    bubble.contentView = bubbleView;
                    // 8388613 and 8388611 are Gravity.END and Gravity.START, so an item on the
                    // left half gets an end-aligned bubble in left-to-right layouts.
                    bubble.gravity = gravityFlag != 0 ? 8388613 : 8388611;
                    bubble.text = bubbleText.getText();
                    // The bubble ignores taps on itself and outside, so it closes through
                    // auto-dismiss or the guide manager.
                    bubble.dismissOnClick = false;
                    bubble.dismissOnTouchOutside = false;
                    // The listener looks up a gift by receiverId when the bubble shows.
                    bubble.onShowListener = new GiftComboGuideShowListener(receiverId);
                    bubble.onDismissListener = ComboBubbleDismissListener.INSTANCE;
                    // With the tooltip duration setting off, the bubble closes itself after 2000
                    // ms; otherwise the builder's own timing applies.
                    if (!LiveTooltipDurationSetting.INSTANCE.enable()) {
                        bubble.durationMillis = 2000L;
                        bubble.autoDismiss = true;
                    }
                    GuideTipState guideTip = new GuideTipState(bubble);
                    // The flag is set before showing; ComboBubbleDismissListener resets it on
                    // dismiss.
                    ComboViewHelper.isLongPressBubbleShowing = true;
                    GuideManager.INSTANCE.show(guideTip, GuideType4.GIFT_COMBO_LONG_PRESS, channel);
                }
            }
        }
    }
}

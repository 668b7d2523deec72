/*
 * Drives a promotion countdown shown in a PromotionBannerView. Each tick writes the remaining time
 * as hours:minutes:seconds into the banner's countdown text. On finish it clears the banner's
 * timer reference, shows a non-cancelable end-of-promotion sheet and logs a "promotion_end" event.
 * Sheet text and tracking data come from the promotion's dialogOnCountdownEnd, with built-in
 * fallbacks.
 */
package app.ui;

import android.content.Context;
import android.os.CountDownTimer;

import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class PromotionCountDownTimer extends CountDownTimer {
    public final PromotionBannerView promotionViewHolder;
    public final PromotionInfo promotionInfo;
    public final OrderSubmitAssemViewModel assemViewModel;

    public PromotionCountDownTimer(long millisInFuture, PromotionBannerView promotionBannerView, PromotionInfo promotionInfo, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        // CountDownTimer calls onTick about every 1000 ms until millisInFuture elapses, then calls
        // onFinish.
        super(millisInFuture, 1000L);
        this.promotionViewHolder = promotionBannerView;
        this.promotionInfo = promotionInfo;
        this.assemViewModel = orderSubmitAssemViewModel;
    }

    @Override
    public final void onFinish() {
        HashMap<String, Object> daInfoMap = null;
        // Cleared first so the banner no longer holds a finished timer, even when no sheet can be
        // shown.
        this.promotionViewHolder.countDownTimer = null;
        Context context = this.promotionViewHolder.getContext();
        // Without a Context no sheet is shown, but the event below is still logged.
        if (context != null) {
            PromotionInfo info = this.promotionInfo;
            OrderSubmitAssemViewModel orderSubmitAssemViewModel = this.assemViewModel;
            final TextSheetBuilder textSheetBuilder = new TextSheetBuilder(context);
            // promotionInfo.detail is read without a null check; only the dialog content and its
            // fields may be null, and each falls back to an English default.
            DialogContent dialogContent = info.detail.dialogOnCountdownEnd;
            String title;
            if (dialogContent == null || (title = dialogContent.title) == null) {
                title = "Promotion ended";
            }
            textSheetBuilder.setTitle(title);
            DialogContent dialogContent2 = info.detail.dialogOnCountdownEnd;
            String message;
            if (dialogContent2 == null || (message = dialogContent2.message) == null) {
                message = "The promotion has exceeded 24 hours, so you can no longer enjoy the discount. Prices will revert.";
            }
            textSheetBuilder.setMessage(message);
            DialogHelper.attachCallback(textSheetBuilder, new OspLambda(info, orderSubmitAssemViewModel, 64));
            textSheetBuilder.cancelable = false;
            new CoinTaskDialog(textSheetBuilder).show();
        }
        DialogContent dialogContent3 = this.promotionInfo.detail.dialogOnCountdownEnd;
        if (dialogContent3 != null) {
            String daInfo = dialogContent3.daInfo;
            if (daInfo != null) {
                // daInfo is parsed into the event's map only when present; otherwise the event
                // carries null.
                daInfoMap = JsonMapUtils.parseMap(daInfo);
            }
        }
        EventTracker.trackEvent(EventTracker.INSTANCE, "promotion_end", null, null, daInfoMap, null, false, 54);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Hours are not wrapped: 3,723,000 ms is 1 h, 2 min and 3 s, shown as 01:02:03, and
        // 90,000,000 ms shows 25:00:00.
        long hours = timeUnit.toHours(millisUntilFinished);
        Long minutes = Long.valueOf(timeUnit.toMinutes(millisUntilFinished) % 60);
        Long seconds = Long.valueOf(timeUnit.toSeconds(millisUntilFinished) % 60);
        Object[] formatArgs = {Long.valueOf(hours), minutes, seconds};
        String pattern = "%02d:%02d:%02d";
        this.promotionViewHolder.getPromotionCountdownTextView().setText(ViewUtils.formatString(pattern, Arrays.copyOf(formatArgs, formatArgs.length)));
    }
}

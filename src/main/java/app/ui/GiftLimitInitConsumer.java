/*
 * Copies gift-limit settings from a response into static fields and live data on DownloadManager,
 * replacing null strings with empty strings and null numbers with -1. It acts only when both the
 * data and its gift prompt stall are present; otherwise it only logs. Stall amounts are taken only
 * when custom stalls are not allowed. The loading flag and the selected stall are written last,
 * after every static field, so an observer of either sees the new values in the statics.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.model.GiftLimitGetResponse;

import java.util.ArrayList;
import java.util.List;

public final class GiftLimitInitConsumer<T> implements ValueConsumer {
    public static final GiftLimitInitConsumer INSTANCE = new GiftLimitInitConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftLimitNotificationManager@c802.init$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // baseResponse itself must not be null, since its data is read here before any check; a
        // null data is logged as null.
        Logger26.i(DownloadManager.TAG, "it.data.notification====>" + ((GiftLimitGetResponse.Data) baseResponse.data) + ' ');
        // Skips every update when data or giftPromptStall is null, leaving the earlier values in
        // place.
        if (!(((GiftLimitGetResponse.Data) baseResponse.data) == null || ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall == null)) {
            DownloadManager.INSTANCE.getClass();
            // notificationStatus is published as it comes, with no null default.
            DownloadManager.notificationStatusLiveData.setValue(((GiftLimitGetResponse.Data) baseResponse.data).notificationStatus);
            String setSuccessfullyToast = ((GiftLimitGetResponse.Data) baseResponse.data).setSuccessfullyToast;
            // Null toast and text fields are stored as empty strings, here and for the currency,
            // symbol and region values below, so readers need no null checks.
            DownloadManager.setSuccessfullyToast = setSuccessfullyToast == null ? "" : setSuccessfullyToast;

            String setFailedToast = ((GiftLimitGetResponse.Data) baseResponse.data).setFailedToast;
            DownloadManager.setFailedToast = setFailedToast == null ? "" : setFailedToast;
            DownloadManager.allowCustomStall = ((GiftLimitGetResponse.Data) baseResponse.data).allowCustomStall;

            String suggestedCustomStallText = ((GiftLimitGetResponse.Data) baseResponse.data).suggestedCustomStallText;
            DownloadManager.suggestedCustomStallText = suggestedCustomStallText == null ? "" : suggestedCustomStallText;
            DownloadManager.inUserGiftingAddictionExpr = ((GiftLimitGetResponse.Data) baseResponse.data).inUserGiftingAddictionExpr;

            String currencyCode = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.currencyCode;
            DownloadManager.currencyCode = currencyCode == null ? "" : currencyCode;
            // With custom stalls allowed, noAmountStalls is false and amountStalls keeps its old
            // value. Otherwise a non-empty list is copied into a new ArrayList, so later changes
            // to the response list do not reach it, and a null or empty list sets noAmountStalls
            // to true and leaves the old amountStalls as it was.
            if (!DownloadManager.allowCustomStall) {
                List<Integer> amountStalls = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.amountStalls;
                if (!(amountStalls == null || amountStalls.size() == 0)) {
                    DownloadManager.amountStalls = new ArrayList<>(((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.amountStalls);
                    DownloadManager.noAmountStalls = false;
                } else {
                    DownloadManager.noAmountStalls = true;
                }
            } else {
                DownloadManager.noAmountStalls = false;
            }
            DownloadManager.useCoinLimit = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.useCoinLimit;
            DownloadManager.coinExchangeRate = (float) ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.coinExchangeRate;
            DownloadManager.selectedStallInCoin = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.selectedStallInCoin;

            String currencySymbol = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.currencySymbol;
            DownloadManager.currencySymbol = currencySymbol == null ? "" : currencySymbol;
            GiftLimitGetResponse.Data.GiftPromptStall regionPromptStall = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall;
            String region = regionPromptStall.region;
            DownloadManager.region = region != null ? region : "";
            Integer num = regionPromptStall.pastMaxMoney;
            // -1 marks an absent pastMaxMoney or suggestedStallThreshold, e.g. a null pastMaxMoney
            // stores -1 while 0 stays 0.
            DownloadManager.pastMaxMoney = num != null ? num.intValue() : -1;
            Integer num2 = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.suggestedStallThreshold;
            DownloadManager.suggestedStallThreshold = num2 != null ? num2.intValue() : -1;
            // selectedCode is copied without any default.
            DownloadManager.selectedCode = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.selectedCode;
            DownloadManager.isLoading.setValue(Boolean.TRUE);
            Integer num3 = ((GiftLimitGetResponse.Data) baseResponse.data).giftPromptStall.selectedStall;
            // A null selected stall publishes -1; this is the last write, made after isLoading
            // turns true.
            DownloadManager.selectedStallLiveData.setValue(num3 != null ? num3 : Integer.valueOf(-1));
        }
        TraceLogger.end("GiftLimitNotificationManager@c802.init$1");
    }
}

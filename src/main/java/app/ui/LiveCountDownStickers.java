/*
 * Builds a LiveCountDownStickerModel from an InteractStickerStruct: a base model from
 * StickerModelFactory using the given width and height, plus title, expiry, subscriber count,
 * subscribe flag and three status texts read from the struct's countdown data. Each field
 * tolerates a missing countdown struct, falling back to null, or to 0 for the numbers. The current
 * wall-clock time is captured at build time and passed next to the expiry.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

/**
 * 直播倒计时贴纸模型工具
 *
 * 职责：
 * 1. 创建直播倒计时贴纸模型
 * 2. 组装倒计时的时间数据
 * 3. 映射订阅状态与文案
 */
public final class LiveCountDownStickers {

    /**
     * The countdown struct is fetched again for each field, and each result is null-checked on its
     * own.
     */
    public static final LiveCountDownStickerModel createLiveCountDownModel(InteractStickerStruct interactStickerStruct, int width, int height) {
        // Gibt ein Live-Countdown-Sticker-Modell aus einer InteractStickerStruct zurück
        BaseStickerModel baseStickerModel = StickerModelFactory.createStickerModel(interactStickerStruct, StickerType4.LIVE_COUNTDOWN, width, height);

        CountDownStickerStruct titleStruct = interactStickerStruct.getCountDownStickerStruct();
        String title = titleStruct != null ? titleStruct.getTitle() : null;

        CountDownStickerStruct expiredStruct = interactStickerStruct.getCountDownStickerStruct();
        // Expiry is read in seconds and multiplied by 1000: 1700 gives 1700000 ms, and a missing
        // struct or null expiry gives 0.
        Long expiredTime = expiredStruct != null ? expiredStruct.getExpiredTime() : null;
        // Ablaufzeit wird in Millisekunden umgerechnet
        long expiredTimeMillis = (expiredTime != null ? expiredTime : 0L) * 1000L;

        CountDownStickerStruct subscribeNumStruct = interactStickerStruct.getCountDownStickerStruct();
        // A missing struct gives a count of 0.
        long subscribeNum = subscribeNumStruct != null ? subscribeNumStruct.getSubscribeNum() : 0L;

        CountDownStickerStruct subscribeStruct = interactStickerStruct.getCountDownStickerStruct();
        // Stays a nullable Boolean, so a missing struct yields null rather than false.
        Boolean subscribe = subscribeStruct != null ? subscribeStruct.getSubscribe() : null;

        CountDownStickerStruct alreadySubscribedStruct = interactStickerStruct.getCountDownStickerStruct();
        String textAlreadySubscribed = alreadySubscribedStruct != null ? alreadySubscribedStruct.getTextAlreadySubscribed() : null;

        CountDownStickerStruct alreadyExpiredStruct = interactStickerStruct.getCountDownStickerStruct();
        String textAlreadyExpired = alreadyExpiredStruct != null ? alreadyExpiredStruct.getTextAlreadyExpired() : null;

        CountDownStickerStruct tobeSubscribedStruct = interactStickerStruct.getCountDownStickerStruct();
        String textTobeSubscribed = tobeSubscribedStruct != null ? tobeSubscribedStruct.getTextTobeSubscribed() : null;

        // The status texts are read in the order already-subscribed, already-expired,
        // to-be-subscribed but passed as expired, to-be-subscribed, already-subscribed; the
        // constructor's parameter order decides where each lands. The trailing 1 and three flags
        // are fixed for every model.
        return new LiveCountDownStickerModel(
                baseStickerModel,
                title,
                expiredTimeMillis,
                System.currentTimeMillis(),
                subscribeNum,
                subscribe,
                textAlreadyExpired,
                textTobeSubscribed,
                textAlreadySubscribed,
                1,
                false,
                false,
                true
        );
    }
}

/*
 * Success handler that copies level-up progress from the send response into the shared
 * GiftLevelUpUtils.levelUpGiftInfo, and always lets the chain continue.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.gift.model.LevelUpGiftInfo;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;

public final class LevelUpGiftResultHandler extends SuccessResultHandler {
    public LevelUpGiftResultHandler(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult process(ChainContext<SendChainState> context, SendSuccessResult result) {
        SendGiftResult data = result.response.data;
        // Nothing is copied when the response has no data, when either info object is missing or
        // when the two gift ids differ; in those cases the shared info is left unchanged.
        if (data != null) {
            GiftsInfo.LevelUpGiftInfo targetInfo = GiftLevelUpUtils.levelUpGiftInfo;
            LevelUpGiftInfo sourceInfo = data.levelUpGiftInfo;

            if (sourceInfo != null && targetInfo != null) {
                if (sourceInfo.giftId == targetInfo.giftId) {
                    targetInfo.leftCountToLevelUp = sourceInfo.leftCountToLevelUp;
                    targetInfo.levelUpCount = sourceInfo.levelUpCount;
                    targetInfo.currentCount = sourceInfo.currentCount;

                    // Logged before the assignment below, so the message shows the count from
                    // before this response.
                    GiftLogger.log("GiftLevelUpUtils", StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("numOfUpgradeGiftsLeft = ")
                                    .append(targetInfo.numOfUpgradeGiftsLeft)
                    ));

                    targetInfo.numOfUpgradeGiftsLeft = sourceInfo.numOfUpgradeGiftsLeft;
                    targetInfo.showId = sourceInfo.showId;
                }
            }
        }

        return ContinueResult.INSTANCE;
    }
}

/*
 * Plays the fast-gift confirm dialog's loading animation. It picks a text-direction-specific
 * Lottie asset and pairs its one image key with the current user's medium avatar. It then hands
 * both to LottieImageUtils.loadLottieWithImageModels, which loops the animation, all inside a
 * trace section.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widgets.giftwidget.presenter.FastGiftConfirmDialog
import java.util.Collections

/**
 * 快速送礼确认弹窗显示 Lottie 动画
 */
class FastGiftLottieLoader(private val dialog: FastGiftConfirmDialog) {
    suspend fun execute() {
        TraceLogger.begin("FastGiftConfirmDialog@e3a5.showLottieView\$2")
        val loadingView = dialog.getLoadingView()
        val assetsResourceName = if (DisplayUtils.isRtl()) "ttlive_first_gift_large_lottie_rtl.zip" else "ttlive_first_gift_large_lottie_ltr.zip"
        // One key and one avatar model keep both lists at size one, matching the equal-size check
        // the loader makes before doing anything.
        val imageKeys = Collections.singletonList("image_4")
        val avatarModels = Collections.singletonList(UserService.getInstance().user().getCurrentUser().getAvatarMedium())
        val width = DisplayUtils.dipToPx(36.0f).toInt()
        val height = DisplayUtils.dipToPx(36.0f).toInt()
        LottieImageUtils.loadLottieWithImageModels(
            loadingView,
            assetsResourceName,
            imageKeys,
            avatarModels,
            width,
            height,
            true,
            true,
            pickByHostSetting("tiktok_live_lottie_resource", "tiktok_live_revenue_demand_1")
        )
        TraceLogger.end("FastGiftConfirmDialog@e3a5.showLottieView\$2")
    }
}

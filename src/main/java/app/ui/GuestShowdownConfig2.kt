/*
 * Supplies the guest showdown animation settings: fixed winner and loser presets, channel strings
 * and a board size. It also builds a CommonLottieInfo from a preset and an optional avatar
 * ImageModel. The builder starts loading the image into LottieBitmapCache when it is absent. It
 * then hands back a provider lambda that reads that cache each time it is called, so the bitmap is
 * looked up when the animation asks for it rather than when the info is built.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownShowScreenShotSetting

object GuestShowdownConfig2 {
    fun buildChannelName(fileName: String): String {
        return ImageUrlProvider.getUrl("tiktok_live_interaction_guest_showdown", fileName)
    }

    /**
     * Read once when the object is first initialized, so this value does not see later changes to
     * the setting.
     */
    val showScreenShot = MultiGuestGuestShowdownShowScreenShotSetting.getValue()


    fun buildCommonLottieInfo(
        lottieWithImageConfig: LottieWithImageConfig,
        imageModel: ImageModel?,
    ): CommonLottieInfo {
        imageModel?.let {
            val uri = it.uri
            uri?.let {
                // Loading only starts on a cache miss, and the success callback is empty, so the
                // loaded bitmap reaches the animation only through the cache.
                if (!LottieBitmapCache.instance.hasBitmap(uri)) {
                    LottieBitmapCache.loadImage(
                        imageModel = imageModel,
                        uri = uri,
                        boardSize = 192F,
                        isSquare = false,
                        isRtl = DisplayUtils3.isRtl(),
                        onSuccess = { _, _ ->
                        },
                    )
                }
            }
        }
        return CommonLottieInfo(
            channelName = "tiktok_live_interaction_guest_showdown",
            fileName = lottieWithImageConfig.fileName,
            repeatInfo = lottieWithImageConfig.repeatInfo,
            screenShotLottieInfo = lottieWithImageConfig.screenShotLottieInfo,
            fileNameList = lottieWithImageConfig.fileNameList,
            fileNameToBitmapMap = { _, _ ->
                if (imageModel?.uri == null) {
                    // The provider ignores the requested file name and size, so every image slot
                    // gets the same cached avatar bitmap, or null when the model has no uri.
                    null
                } else {
                    LottieBitmapCache.instance.getBitmap(uri = imageModel.uri)
                }
            },
        )
    }

    val winnerConfig = LottieWithImageConfig(
        lottieGeniusId = "${GeniusType.LOTTIE}_winner_avatar",
        fileName = "multi_guest_guest_showdown_champion_winner_avatar_0421.zip",
        allSize = Pair(576, 576),
        avatarSize = Pair(176, 176),
        fileNameList = listOf("avatar_0.png"),
        repeatInfo = LottieRepeatInfo(
            repeatCount = -1,
            scale = Pair(0.6818182f, 1f),
        ),
        screenShotLottieInfo = ScreenShotLottieInfo(
            ResourceSource3.GECKO,
            res = ImageUrlProvider.getUrl(
                genKey = "tiktok_live_interaction_guest_showdown",
                fileName = "guest_showdown_champion_state_winner_avatar.png",
            ),
            allSize = Pair(576, 576),
            avatarSize = Pair(176, 176),
        ),
    )

    /**
     * Unlike the winner preset, this one has no screenshot fallback image.
     */
    val loserConfig = LottieWithImageConfig(
        lottieGeniusId = "${GeniusType.LOTTIE}_loser_avatar_star",
        fileName = "guest_showdown_champion_loser_avatar_star.zip",
        allSize = Pair(320, 140),
        avatarSize = Pair(108, 108),
        fileNameList = listOf("avatar_3.png"),
        repeatInfo = createRepeatInfo(),
        screenShotLottieInfo = null,
    )

    val boardChannel = "${GeniusType.LABEL}_guest_showdown_board"

    val boardSize = Pair(292, 117)


    val timeUpChannel = "${GeniusType.LOTTIE}_timeup"


}

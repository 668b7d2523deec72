/*
 * Keeps a live player's texture size and rotation in step with the orientation that a stream
 * reports in its room data. Once firstFrameShown is true, tryParseIntelligentAdjustScreenInfo
 * records the original video size once and maps the reported rotation code to a player rotation.
 * For quarter turns it swaps width and height, then reports each change as an analytics event.
 * reset undoes the adjustment and clears the recorded size and rotation, so the next stream starts
 * unrotated. The fields below are the state that these two methods share.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import org.json.JSONObject

/**
 * 游戏自动检测横竖屏方法
 * 根据直播画面中的横竖屏信息，实时对播放器的尺寸进行调整
 */
class GameLiveFeedAudienceAutoRotateHelper(val player: LivePreviewWidgetApi) {

    companion object {
        private const val TAG = "GameLiveFeedAudienceAutoRotateHelper"

        /**
         * Sends one event with the anchor and room ids (empty strings if any link in the data
         * chain is null), the stream type, the current user id, a fixed feed adjust state and the
         * rotation degree.
         */
        fun reportSmartSteeringEvent(
            liveType: LiveMode,
            playerRotation: PlayerRotation,
            data: PreviewLiveContextData?
        ) {
            LiveEventFactory.createEvent("livesdk_live_game_audience_smart_steering_event").apply {
                putValue(
                    data?.aweme?.roomFeedCellStruct?.newLiveRoomData?.anchorId?.toString() ?: "",
                    "anchor_id"
                )
                putValue(
                    data?.aweme?.roomFeedCellStruct?.newLiveRoomData?.id?.toString() ?: "",
                    "room_id"
                )
                putValue(liveType.logStreamingType, "live_type")
                putValue(
                    UserService.getInstance().user().currentUserId.toString(),
                    "user_id"
                )
                putValue(AdjustState.FEED_LIVE.value, "adjust_state")
                putValue(playerRotation.degree, "sei_rotation")
            }.send()
        }
    }

    /**
     * Size before any rotation; zero means not captured yet.
     */
    var originVideoWidth = 0
    var originVideoHeight = 0
    /**
     * Set once the player's rotation and texture render have been changed; reset restores the
     * player only while this is set.
     */
    var isAdjusted = false
    /**
     * Parsing ignores orientation data until this is true, and reset sets it back to false.
     */
    var firstFrameShown = false
    /**
     * Last rotation applied; a parse that reports the same rotation leaves the player untouched.
     */
    var currentRotation: PlayerRotation = PlayerRotation.VeLivePlayerRotation0

    /**
     * 重置flag, 恢复原始状态.
     * reason为feedLoad且预览正在使用播放器时, 保留当前的旋转和纹理渲染.
     * @param reason 记录进入时机
     */
    fun reset(reason: String) {
        // With nothing applied or no recorded size there is nothing to restore, so only the state
        // is cleared.
        if (!isAdjusted || originVideoHeight == 0 || originVideoWidth == 0) {
            firstFrameShown = false
            currentRotation = PlayerRotation.VeLivePlayerRotation0
            originVideoWidth = 0
            originVideoHeight = 0
            return
        }
        player.setTextureSize(originVideoWidth, originVideoHeight, false)
        // Rotation and texture render are kept only for a feed load while the preview still uses
        // the player; isAdjusted then stays true, so a later reset can still undo them.
        if (reason != "feedLoad" || !player.ifPreviewUsingPlayer) {
            player.setRotation(PlayerRotation.VeLivePlayerRotation0, false)
            player.stopUseTextureRender()
            isAdjusted = false
        }
        // State is cleared on both paths, so the next parse captures the size again and compares
        // against rotation 0.
        firstFrameShown = false
        currentRotation = PlayerRotation.VeLivePlayerRotation0
        originVideoWidth = 0
        originVideoHeight = 0
    }

    fun tryParseIntelligentAdjustScreenInfo(
        roomUser: JSONObject,
        liveRoomSize: MutableLiveData<VideoSize>,
        liveType: LiveMode,
        data: PreviewLiveContextData?
    ) {
        try {
            if (!firstFrameShown) {
                Logger.warn(TAG, "return! because had not show first frame!")
                return
            }
            val gameOrientationSei = roomUser.optJSONObject("game_orientation") ?: return
            // Capture happens only while both dimensions are zero, so later room size changes are
            // ignored until reset.
            if (originVideoWidth == 0 && originVideoHeight == 0) {
                originVideoWidth = liveRoomSize.value?.width ?: 0
                originVideoHeight = liveRoomSize.value?.height ?: 0
            }
            // If only one dimension is zero, the capture above is not retried, and parsing keeps
            // stopping here until reset.
            if (originVideoWidth == 0 || originVideoHeight == 0) {
                Logger.warn(
                    TAG,
                    "return!!  because originVideoWidth or originVideoHeight is 0"
                )
                return
            }
            var playerRotation: PlayerRotation
            // Rotation code 1 maps to 0°, 3 to 180°, 6 to 90° and 8 to 270°; any other or missing
            // code (optInt gives 0) maps to 0°.
            when (gameOrientationSei.optInt("rotation")) {
                1 -> {
                    playerRotation = PlayerRotation.VeLivePlayerRotation0
                }
                3 -> {
                    playerRotation = PlayerRotation.VeLivePlayerRotation180
                }
                6 -> {
                    playerRotation = PlayerRotation.VeLivePlayerRotation90
                }
                8 -> {
                    playerRotation = PlayerRotation.VeLivePlayerRotation270
                }
                else -> {
                    playerRotation = PlayerRotation.VeLivePlayerRotation0
                }
            }
            if (currentRotation == playerRotation) {
                return
            }
            var width: Int
            var height: Int
            // Quarter turns swap the dimensions: an original 1920x1080 at 90° gives a 1080x1920
            // texture, while 180° keeps 1920x1080.
            when (playerRotation) {
                PlayerRotation.VeLivePlayerRotation0, PlayerRotation.VeLivePlayerRotation180 -> {
                    width = originVideoWidth
                    height = originVideoHeight
                }
                else -> {
                    width = originVideoHeight
                    height = originVideoWidth
                }
            }
            // The rotation is recorded before the player calls, so if one of them throws, the same
            // rotation is later skipped by the check above.
            currentRotation = playerRotation
            player.resetTextureState()
            player.dynamicOpenTextureRender()
            player.setRotation(playerRotation, true)
            player.setTextureSize(width, height, true)
            isAdjusted = true
            reportSmartSteeringEvent(liveType, playerRotation, data)
        } catch (e: Exception) {
            Logger.warn(TAG, "tryParseIntelligentAdjustScreenInfo(). catch exception. e=${e.message}")
            TLog.reportError(e)
        }
    }
}

/*
 * Builds one "enter edit page" performance event from pieces that arrive separately.
 * reportEnterMethod supplies the launch time and enter method, and reportFetchListResult supplies
 * the list fetch outcome. Each merges its piece into uiEvent and then calls reportEditPageEntered,
 * which sends the event only once both the launch time and the fetch duration are present, so the
 * two calls may come in either order. uiEvent must already hold an event; while it is null, every
 * call does nothing. currentModel must also be set for anything to be sent.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.atomic.AtomicReference

object MixAssetHcUiEventReporter {

    /**
     * Null means no entry is being measured.
     */
    internal val uiEvent = AtomicReference<MixAssetHCUIEvent?>(null)
    var currentModel: VideoPublishEditModel? = null


    fun reportEditPageEntered(photoAlbumInfo: () -> Pair<Int, Int>) {
        val uiEvent = uiEvent.get() ?: return
        val uiLaunchStartTime = uiEvent.uiLaunchStartTime ?: return
        // Until both the launch time and the fetch duration have arrived, the call only waits.
        val fetchListDuration = uiEvent.fetchListDuration ?: return
        // With status 10001 the event stays stored, so a later call can send again. Any other
        // status clears it, even if the send is then skipped for lack of a model.
        if (uiEvent.fetchListStatus != 10001) {
            this.uiEvent.set(null)
        }
        val publishEditModel = currentModel ?: return
        // The AI live-photo switch takes precedence over the photo switch.
        val enterWay = when {
            publishEditModel.aiLivePhotoModel.switchFromImageModel != null -> "from_ai_alive_switch"
            publishEditModel.creativeModel.imageEditModel.enterFromImageSwitch -> "from_photo_switch"
            else -> "from_album_next"
        }

        val now = System.currentTimeMillis()
        val params = AutoEditEventReporter.buildBaseParams(publishEditModel, photoAlbumInfo)
            .putInt(if (isMixEditingEnabled(publishEditModel)) 1 else 0, "is_aggressive_mode")
            .putNullableLong(
                publishEditModel.creativeModel.videoImageSeparateSwitchModel?.takeIf { it.clickSwitchUITimeStamp > 0 }
                    ?.let { now - it.clickSwitchUITimeStamp }
                    ?: (now - uiLaunchStartTime), "duration")
            .putString("type", enterWay)
            .putNullableLong(uiEvent.featureExtractionBlockDuration, "feature_extraction_block_duration")
            .putLong(fetchListDuration, "fetch_list_duration")
            .putNullableInt(uiEvent.fetchListStatus, "status")
            .putString("enter_method", uiEvent.enterMethod?.type)
            .putNullableLong(
                uiEvent.editPageFirstFrameTime?.let { now - it },
                "first_frame_duration_enter_edit_page"
            )
            .apply { uiEvent.errorCode?.let { putInt(it, "error_code") } }
            .apply { uiEvent.errorMsg?.let { putString("error_msg", it) } }
            .putInt(currentModel.let { model ->
                if (model == null) {
                    0
                } else when (MixEditingUtils.getSceneName(model)) {
                    EditingScene.EDITING_ASSETS.value -> {
                        0
                    }
                    EditingScene.AI_ALIVE.value -> {
                        1
                    }
                    else -> {
                        2
                    }
                }
            }, "scene")
            .putBoolean("is_multi_content", photoAlbumInfo.invoke().let { it.first + it.second } > 1)
        EventTracker.track(
            "tool_performance_enter_edit_mixed_asset_carousel",
            params.map
        )
    }

    fun reportFetchListResult(
        duration: Long,
        status: Int,
        errorCode: Int?,
        errorMsg: String,
        photoAlbumInfo: () -> Pair<Int, Int>
    ) {
        val event = uiEvent.get() ?: return
        // Only the fetch fields are replaced. The launch time and enter method are kept.
        this.uiEvent.set(event.copy(fetchListDuration = duration, fetchListStatus = status, errorMsg = errorMsg, errorCode = errorCode))
        reportEditPageEntered(photoAlbumInfo)
    }

    fun reportEnterMethod(
        timeMills: Long,
        enter: EnterMethod?,
        photoAlbumInfo: () -> Pair<Int, Int>
    ) {
        // A zero timestamp is treated as absent and ignored.
        if (timeMills == 0L) return
        val event = uiEvent.get() ?: return
        // The first launch time wins. Later calls keep it but still try to send.
        if (event.uiLaunchStartTime == null) {
            this.uiEvent.set(event.copy(uiLaunchStartTime = timeMills, enterMethod = enter))
        }
        reportEditPageEntered(photoAlbumInfo)
    }
}

/*
 * Implements one LiveData Observer whose behaviour is picked by an integer tag fixed at
 * construction, with two untyped slots, first and second, holding the objects each branch works
 * on. On every change, onChanged switches on the tag and runs one of 22 handlers: filter checks, a
 * one-shot publish check chain, publish button styling, trim-player seeks, a window-focus
 * listener, time-portal results, toolbar actions, stored live data, sticker API wiring after
 * prepare, and anchor entrance dimming. Every branch casts first and second without checking, so
 * the objects passed in must match the tag or a ClassCastException is thrown. Tags outside 0 to 21
 * do nothing.
 */
package app.observer

import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import app.ui.AnchorLinkViewHolder
import app.ui.AnchorViewHolder
import app.ui.BadgeFeatureGate
import app.ui.BgmResourceHelper
import app.ui.CanvasHelper
import app.ui.CheckChain
import app.ui.ComponentRegistry
import app.ui.CopyWritingEditText
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.CutVideoEvent
import app.ui.DataChangeListener
import app.ui.DeviceFlags
import app.ui.DiContainer
import app.ui.EditActionType
import app.ui.EditInitialFilterController
import app.ui.EditLogTag
import app.ui.EditStateContract
import app.ui.EditStickerApi
import app.ui.EditToolbarClickCallbacksComponent
import app.ui.EditToolbarView
import app.ui.InitialFilterComponent
import app.ui.ListUtils
import app.ui.MusicCapsuleTracker
import app.ui.PublishCheck
import app.ui.ServiceLocator
import app.ui.SocialEditRootScene
import app.ui.TimePortalCheckResult
import app.ui.TimePortalComponent
import app.ui.TimePortalObserveShuffleCoroutine
import app.ui.ToolsLog
import app.ui.TrimPlayer
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.InitialFilterConfig
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.video2sticker.ui.VideoTrimRootScene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import dmt.av.video.StoredLiveData

/**
 * first and second are mutable, so what a tag acts on can be replaced after construction, while
 * tag itself cannot change.
 */
class SceneObserver(
    var first: Any?,
    var second: Any?,
    val tag: Int
) : Observer<Any?> {

    // Trim observers 5-11, 13 and 14 keep the scene first; the others keep the player first.
    constructor(player: TrimPlayer, scene: VideoTrimRootScene, tag: Int) : this(
        when (tag) {
            // For example tag 12 takes the else arm, so first is the player and second the scene,
            // which is the order branch 12 casts them in.
            5, 6, 7, 8, 9, 10, 11, 13, 14 -> scene
            else -> player
        },
        when (tag) {
            5, 6, 7, 8, 9, 10, 11, 13, 14 -> player
            else -> scene
        },
        tag
    )

    /**
     * Many branches ignore value and use the change only as a trigger, reading their inputs from
     * first and second instead.
     */
    override fun onChanged(value: Any?) {
        when (tag) {
            // The delivered list is stored before the check runs, so the check that follows runs
            // after the filter list is set.
            0 -> {
                (first as InitialFilterComponent).filterList = value as List<Nothing>?
                (first as InitialFilterComponent)
                    .checkAndApplyFilter(second as InitialFilterConfig?)
            }
            // Same check as tag 0, but the delivered value is ignored.
            1 -> (first as InitialFilterComponent)
                .checkAndApplyFilter(second as InitialFilterConfig?)
            // Runs once on the first true result: it resets and starts the chain from second, then
            // removes this observer from resultLiveData, so later true values do nothing; false
            // values leave it registered.
            2 -> if (value as Boolean) {
                (first as PublishCheck).resetChecks()
                (first as PublishCheck).startChain(second as CheckChain)
                (first as PublishCheck).resultLiveData.removeObserver(this)
            }
            // Same as tag 1 but on the edit controller.
            3 -> (first as EditInitialFilterController)
                .checkAndApplyFilter(second as InitialFilterConfig?)
            4 -> {
                val scene = first as VideoPublishContainerScene
                // Optional icon resource used only when value is null.
                val iconRes = second as Int?
                if (scene.captionHelper.isCaptionShown()) {
                    // Backgrounds may be null, so alpha is set only on those present.
                    if (scene.backButton.background != null) {
                        scene.backButton.background.alpha = 255
                    }
                    if (scene.anchorButton.background != null) {
                        scene.anchorButton.background.alpha = 255
                    }
                } else {
                    if (scene.backButton.background != null) {
                        scene.backButton.background.alpha = 102
                    }
                    if (scene.anchorButton.background != null) {
                        scene.anchorButton.background.alpha = 102
                    }
                }
                // A non-null value switches the anchor button to the alternative text and clock
                // icon; null restores the default text and the icon from second, clearing it when
                // second is null, and only this path refreshes the post buttons.
                if (value != null) {
                    scene.anchorButton.setText(R.string.yjc)
                    scene.anchorButton.setButtonStartIcon(R.raw.icon_clock)
                } else {
                    scene.anchorButton.setText(R.string.qoy)
                    if (iconRes != null) {
                        scene.anchorButton.setButtonStartIcon(iconRes)
                    } else {
                        scene.anchorButton.setButtonStartIcon(null)
                    }
                    scene.updatePostButtons()
                }
                // Runs on both paths, after the alpha and text changes.
                scene.applyBackgroundRadius(scene.backButton)
            }
            // Applies the new range, seeks to the left bound with the in/out update flag, then
            // sends CutVideoEvent(1, false), the same action branch 12 skips for single-frame
            // trims.
            5 -> {
                (first as VideoTrimRootScene).applySeekingRange()
                (first as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (second as TrimPlayer).getLeftSeekingValue(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateInOut,
                        null
                    )
                )
                val publishModel = (first as VideoTrimRootScene).videoPublishModel
                val videoTimeTrimData = publishModel?.creativeModel?.video2StickerModel?.videoTimeTrimData
                // Missing trim data counts as not single-frame, so the event is still sent.
                if (videoTimeTrimData == null || !videoTimeTrimData.isSingleFrame) {
                    (first as VideoTrimRootScene).playerController?.applyStickerAction(CutVideoEvent(1, false))
                }
            }
            // While the left handle moves, seeks with the ongoing flag and refreshes the duration
            // text; the range is applied only by tag 8.
            6 -> {
                (first as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (second as TrimPlayer).getLeftSeekingValue(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing,
                        null
                    )
                )
                (first as VideoTrimRootScene).updateDurationText()
            }
            // Right-handle counterpart of tag 6, seeking to the right value instead.
            7 -> {
                (first as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (second as TrimPlayer).getRightSeekingValue(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing,
                        null
                    )
                )
                (first as VideoTrimRootScene).updateDurationText()
            }
            // Final left-handle update: text and range are refreshed first, then the seek is
            // flagged as the last in-point update.
            8 -> {
                (first as VideoTrimRootScene).updateDurationText()
                (first as VideoTrimRootScene).applySeekingRange()
                (first as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (second as TrimPlayer).getLeftSeekingValue(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateIn,
                        null
                    )
                )
            }
            // Right-handle counterpart of tag 8, flagged as the last out-point update.
            9 -> {
                (first as VideoTrimRootScene).updateDurationText()
                (first as VideoTrimRootScene).applySeekingRange()
                (first as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (second as TrimPlayer).getRightSeekingValue(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateOut,
                        null
                    )
                )
            }
            // Runs for any value other than true, including null, seeking to the current playing
            // position as the last seek before resuming unless single-frame.
            10 -> if (value != true) {
                (first as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (second as TrimPlayer).getPlayingPosition(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek,
                        null
                    )
                )
                val publishModel = (first as VideoTrimRootScene).videoPublishModel
                val videoTimeTrimData = publishModel?.creativeModel?.video2StickerModel?.videoTimeTrimData
                if (videoTimeTrimData == null || !videoTimeTrimData.isSingleFrame) {
                    (first as VideoTrimRootScene).playerController?.applyStickerAction(CutVideoEvent(1, false))
                }
            }
            // Ongoing seek to the current playing position, with the duration text refreshed.
            11 -> {
                (first as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (second as TrimPlayer).getPlayingPosition(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing,
                        null
                    )
                )
                (first as VideoTrimRootScene).updateDurationText()
            }
            12 -> {
                // Each bound defaults to 0 when null and is narrowed to Int, which keeps only the
                // low 32 bits, so a 1500 ms bound stays 1500 but values beyond Int range wrap.
                val start = (first as TrimPlayer).getPlayBoundary().first as Long?
                val startMs = start ?: 0L
                val end = (first as TrimPlayer).getPlayBoundary().second as Long?
                val endMs = end ?: 0L
                (second as VideoTrimRootScene).trimPresenter?.getSessionLiveData()?.value?.setPlayRange(
                    startMs.toInt(),
                    endMs.toInt()
                )
                (second as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (first as TrimPlayer).getSinglePlayingPosition(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek,
                        null
                    )
                )
                (second as VideoTrimRootScene).applySeekingRange()
                (second as VideoTrimRootScene).updateDurationText()
                val publishModel = (second as VideoTrimRootScene).videoPublishModel
                val videoTimeTrimData = publishModel?.creativeModel?.video2StickerModel?.videoTimeTrimData
                // A single-frame trim stays paused.
                if (videoTimeTrimData == null || !videoTimeTrimData.isSingleFrame) {
                    (second as VideoTrimRootScene).playerController?.applyStickerAction(CutVideoEvent(1, false))
                }
            }
            // Only seeks; unlike tag 6 the duration text is not refreshed.
            13 -> (first as VideoTrimRootScene).playerController?.applyStickerAction(
                CutVideoEvent(
                    (second as TrimPlayer).getLeftSeekingValue(),
                    VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing,
                    null
                )
            )
            // Like tag 5 but without the resume event afterwards.
            14 -> {
                (first as VideoTrimRootScene).applySeekingRange()
                (first as VideoTrimRootScene).playerController?.applyStickerAction(
                    CutVideoEvent(
                        (second as TrimPlayer).getLeftSeekingValue(),
                        VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateInOut,
                        null
                    )
                )
            }
            15 -> {
                val host = first as CopyWritingEditText
                val listener = second as ViewTreeObserver.OnWindowFocusChangeListener
                // value must be a non-null Boolean; the windowFocusAttached check stops the
                // listener being added while the host reports it attached.
                if (value as Boolean && !host.windowFocusAttached) {
                    host.viewTreeObserver.addOnWindowFocusChangeListener(listener)
                }
            }
            16 -> {
                // The result is marked handled before delegation, so it stays marked even when
                // handleResult declines it.
                val result = value as TimePortalCheckResult?
                result?.handled = true
                // Only a declined, non-null result falls through to the shuffle path.
                if (!(first as TimePortalComponent).handleResult(result) && result != null) {
                    val mediaModels = result.mediaModels
                    if (mediaModels != null) {
                        val model = ListUtils.firstItem(mediaModels)
                        if (model != null) {
                            // Launches the shuffle coroutine on the IO dispatcher in the
                            // component's scope, passing the first media model, the callback from
                            // second and the result.
                            CoroutineLauncher.launch(
                                (first as TimePortalComponent).scope,
                                CoroutineDispatchers.ioDispatcher,
                                null,
                                TimePortalObserveShuffleCoroutine(
                                    first as TimePortalComponent,
                                    model,
                                    second as Function1<*, *>?,
                                    result,
                                    null
                                ),
                                2
                            )
                        }
                    }
                }
            }
            17 -> {
                // value is an action type code; the preview is disabled only when it is 3, and
                // null keeps it enabled.
                val value = value as Int?
                (first as EditToolbarClickCallbacksComponent).getEditPreviewApi()
                    .setEnabledState(value == null || value != 3)
                // Everything below runs only when the count limit check returns false.
                if (!EditToolbarClickCallbacksComponent.checkCountLimit(
                        first as EditToolbarClickCallbacksComponent,
                        value
                    )
                ) {
                    // This local tag shadows the observer's tag property inside this block.
                    var tag: String? = null
                    // Code 1 maps directly to the music tag; other codes are matched linearly
                    // against EditActionType, leaving tag null when no type matches.
                    if (value!! != 1) {
                        val types = EditActionType.values()
                        val count = types.size
                        var index = 0
                        while (true) {
                            if (index >= count) {
                                break
                            }
                            val type = types[index]
                            if (type.getType() == value) {
                                tag = type.getItemTag()
                                break
                            }
                            ++index
                        }
                    } else {
                        tag = "music"
                    }
                    // Tracking and the cancel-scene update run for every action that passes the
                    // limit check, while dispatch happens only when second is an EditToolbarView.
                    ServiceLocator.getInstance().getAnalysisTracker()
                        .track((first as EditToolbarClickCallbacksComponent).getModel(), tag)
                    MusicCapsuleTracker.updateCancelScene(value)
                    if ((second as EditStateContract) is EditToolbarView) {
                        (first as EditToolbarClickCallbacksComponent).dispatchAction(value)
                    }
                }
            }
            // Forwards the value to StoredLiveData.store together with the listener held in
            // second.
            18 -> StoredLiveData.store(first as StoredLiveData<*>, second as DataChangeListener, value)
            19 -> {
                // Handles the prepare-done event of the edit page.
                ToolsLog.info(EditLogTag.TAG, "receive prepare done event in edit page")
                // Canvas-supported models subscribe for the sticker API through the component
                // registry; otherwise, with the badge gate enabled, the pending scene is added and
                // shown.
                if (CanvasHelper.isSupported((first as SocialEditRootScene).getPublishModel())) {
                    val container = second as DiContainer?
                    if (container != null) {
                        container.resolve(
                            ComponentRegistry::class.java, null
                        ).subscribe(
                            EditStickerApi::class.java
                        ) { api ->
                            (first as SocialEditRootScene).handleStickerApi(
                                api
                            )
                        }
                    }
                } else if (BadgeFeatureGate.isEnabled()) {
                    // The pending value is cast to Scene, so it must be set by now; the container
                    // id depends on whether the device is foldable.
                    val alertScene = (first as SocialEditRootScene).pendingScene.value as Scene
                    (first as SocialEditRootScene).add(
                        if (DeviceFlags.isFoldable()) R.id.gd8 else R.id.gd7,
                        alertScene,
                        "EditStickerDeleteScene"
                    )
                    (first as SocialEditRootScene).show(alertScene)
                }
                // Runs regardless of the block above: with a container, canvas-supported models
                // subscribe for the sticker API, and others resolve it at once, store it and
                // attach it.
                val container = second as DiContainer?
                if (container != null) {
                    val model = (first as SocialEditRootScene).getPublishModel()
                    if (CanvasHelper.isSupported(model)) {
                        container.resolve(
                            ComponentRegistry::class.java, null
                        ).subscribe(
                            EditStickerApi::class.java
                        ) { api ->
                            (first as SocialEditRootScene).handleStickerApi(
                                api
                            )
                        }
                    } else {
                        val stickerApi = container.resolve(
                            EditStickerApi::class.java, null
                        ) as EditStickerApi
                        (first as SocialEditRootScene).editStickerApi = stickerApi
                        (first as SocialEditRootScene).attachStickerApi(stickerApi)
                    }
                }
                // Background music is prepared only when an edit session exists, from the publish
                // model and the session's original model.
                val editSession = (first as SocialEditRootScene).getEditSession()
                if (editSession != null) {
                    BgmResourceHelper.prepareBgm(
                        (first as SocialEditRootScene).getPublishModel(),
                        editSession.delegate.getOriginalModel()
                    )
                }
            }
            // Null values are ignored; image-mode anchors are left untouched, and otherwise false
            // dims the entrance to alpha 0.34 and hides the tips while true restores full opacity.
            20 -> if (value != null) {
                val anchor = first as AnchorPublishStruct
                val holder = second as AnchorViewHolder
                val enabled = value as Boolean
                if (!anchor.extensionMisc.isImageMode()) {
                    ViewUtils.applyAlpha(holder.entranceView, if (enabled) 1.0f else 0.34f)
                    if (!enabled) {
                        ViewVisibilityUtils.hide(holder.tipsView)
                    }
                }
            }
            // Same rule as tag 20 for the link entrance, without a tips view to hide.
            21 -> if (value != null) {
                val anchor = first as AnchorPublishStruct
                val holder = second as AnchorLinkViewHolder
                val enabled = value as Boolean
                if (!anchor.extensionMisc.isImageMode()) {
                    ViewUtils.setAlpha(holder.linkEntranceView, if (enabled) 1.0f else 0.34f)
                }
            }
        }
    }
}

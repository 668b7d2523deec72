/*
 * Drives a video edit screen before publishing: it compiles stickers together with a cover frame,
 * inserts info stickers into the edit model with layer ordering, and exposes editor services.
 * compileStickerWithCover resolves the cover path and time, writes the first frame path into the
 * preview model, then calls beginCompileSticker, which asks the root scene to compile and
 * continues through a completion runnable. Most service getters prefer a directly assigned field
 * and fall back to a lazy holder only when a setting or the pro-editor check allows it. Because
 * editModel is lateinit, it must be assigned before nearly any member here is used.
 */
package app.ui

import android.app.Dialog
import androidx.lifecycle.Lifecycle
import callbacks.Callback2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.publish.PublishPreviewModel
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.autoEnhanceOn
import com.ss.android.ugc.aweme.shortvideo.edit.infoStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.videoCoverStartTm
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.AwS101S0110000_15
import kotlin.jvm.internal.AwS1S0330000_15
import kotlin.jvm.internal.AwS577S0100000_15
import lambdas.CompileCallbackRunnable
import lambdas.StickerOrderComparator

@FeatureGate(featureKey = "tiktok_creation_edit")
class CoverWorkspace : BaseEditFragment(), StickerPanelListener, DiContainerOwner {

    companion object {
        /**
         * Read by index 1, 3 and 4 in the delegate-backed getters below, so it must be assigned
         * before any of them runs or a lateinit error is thrown.
         */
        lateinit var PROP_REFS: Array<PropertyRef<Any>>
    }

    var dialog: Dialog? = null
    lateinit var lazyPresenter: DeferredValue2
    val pendingTasks: LinkedBlockingQueue<Runnable> = LinkedBlockingQueue()
    var activityResultLauncher: DraftSaver? = null
    lateinit var editRootSceneLazy: DeferredValue2
    lateinit var adapterApiLazy: DeferredValue2
    var effectPresenter: AutoEnhanceController? = null
    var audioTrackEditor: AudioTrackEditor? = null
    var captionsHelper: CanvasSize? = null
    val listeners: List<ImageSynthesisTask> = mutableListOf<ImageSynthesisTask>()
    var musicChooserView: MusicChooserView? = null
    var aiTheaterResultPresenter: BeautyState2? = null
    lateinit var lazyHelper: DeferredValue2
    lateinit var stickerApiLazy: DeferredValue2
    lateinit var audioStateLazy: DeferredValue2
    var effectApi: EditEffectApi? = null
    var effectHelper: AudioConfig2? = null
    var stickerApi: EditStickerApi? = null
    var audioState: AudioState? = null
    var cutComponent: NavigationState? = null
    var activeController: AudioSession? = null
    lateinit var lazyEnhanceController: DeferredValue2
    var configState: EditSwitchState? = null
    lateinit var audioDetectLiveData: DeferredValue2
    var editorFlag: VideoRecordController? = null
    var autoEnhanceChecked: Boolean = false
    var aiTheaterResultPresenterArray: TheaterResultState? = null
    var editToggler: EditTogglerTask? = null
    var isCompiling: Boolean = false
    var hasPendingCompile: Boolean = false
    var lastClickTime: Long = 0
    var lastCompileTime: Long = 0
    lateinit var editModel: VideoPublishEditModel
    /**
     * Filled by the editStickerScene getter on a successful lookup; once non-null it is returned
     * without rechecking the lifecycle or the container.
     */
    var cachedEditScene: EditStickerScene? = null
    var previewHelper: PreviewHelper? = null
    lateinit var lazyEffectHolder: PropertyDelegate3
    lateinit var sceneDelegate: PropertyDelegate3

    fun compileStickerWithCover(
        withCover: Boolean,
        isProcessingAudio: Boolean,
        coverCallback: Runnable,
        modelCallback: Runnable,
        isCompileOnLoading: Boolean,
        onCompileFailedStatic: Runnable
    ) {
        val coverPathHolder = ValueBox<String>()
        val coverTimeHolder = IntHolder()
        // Default cover time is the start time scaled by 1000 and truncated toward zero, e.g.
        // 1.2345 becomes 1234; it is replaced below if the helper returns a pair.
        coverTimeHolder.element = (editModel.videoCoverStartTm * 1000).toInt()
        val finalCompileCallback = Callback2<Any>()
        val coverPathAndTime = PublishEditHelper.getCoverPathAndTime(editModel, false, null, true, 2)
        // When the helper returns null the path stays null and the time keeps the default computed
        // above.
        if (coverPathAndTime != null) {
            coverPathHolder.element = coverPathAndTime.first
            coverTimeHolder.element = coverPathAndTime.second
        }
        val publishPreviewModel: PublishPreviewModel = editModel.creativeModel.publishPreviewModel
        val element = coverPathHolder.element
        // A missing cover path is stored as an empty string, so this write never sets
        // firstFramePath to null.
        publishPreviewModel.firstFramePath = element ?: ""
        // The holders themselves, not their current contents, go into the completion runnable, so
        // it reads whatever path and time they hold when compiling finishes.
        beginCompileSticker(withCover, isProcessingAudio, coverCallback, isCompileOnLoading,
            CompileCallbackRunnable(this, coverPathHolder, coverTimeHolder, onCompileFailedStatic, finalCompileCallback, modelCallback, withCover, isProcessingAudio, coverCallback, 0))
    }

    /**
     * The completion runnable is only handed on when the root scene resolves; with a null scene
     * nothing compiles and completeRunnable is not run by this method.
     */
    fun beginCompileSticker(withCover: Boolean, isProcessingAudio: Boolean, coverCallback: Runnable, isCompileOnLoading: Boolean, completeRunnable: Runnable) {
        PerfTracer.INSTANCE.step("av_video_publish", "begin_compile_sticker")
        val editRootScene = editRootSceneLazy.getValue() as EditRootScene2?
        if (editRootScene != null) {
            editRootScene.compileSticker(true, isCompileOnLoading, AwS1S0330000_15(this, completeRunnable, withCover, isProcessingAudio, coverCallback, 0))
        }
    }

    /**
     * Acts only when both auto-enhance and HDR v2 are on; otherwise, or when neither a controller
     * nor a container is found, it does nothing.
     */
    fun refreshAutoEnhanceHdr() {
        if (editModel.autoEnhanceOn) {
            if (editModel.creativeModel.editVideoEnhanceModel.useHdrV2) {
                val controller = effectPresenter
                if (controller != null) {
                    controller.setAutoEnhance(editModel.autoEnhanceOn, true)
                } else {
                    // Without a controller yet, a callback is registered on the event bus for when
                    // an AutoEnhanceController becomes available, instead of applying the setting
                    // now.
                    val container = LogicContainerFinder.findLogicContainer(this).diContainer()
                    if (container != null) {
                        // Applies the enhancement once the controller becomes available
                        container.resolve(CameraEventBus::class.java, null).onAvailable(AutoEnhanceController::class.java, AwS577S0100000_15(this, 363))
                        return
                    }
                }
            }
        }
    }

    /**
     * A set editorFlag always wins; the lazy value is used only when the field is null and the pro
     * editor is enabled, otherwise null is returned.
     */
    val videoHelper: VideoRecordController?
        get() {
            if (editorFlag == null && CanvasHelper.isEditorProEnabled(editModel)) {
                return audioDetectLiveData.getValue() as VideoRecordController?
            } else {
                return editorFlag
            }
        }

    fun audioState(): AudioState? {
        // When this setting is on, the lazy value is returned even if the audioState field is
        // already set.
        if (AudioStateSettings.isEnabled()) {
            return audioStateLazy.getValue() as AudioState?
        }
        if (audioState == null && CanvasHelper.isEditorProEnabled(editModel)) {
            return audioStateLazy.getValue() as AudioState?
        }
        return audioState
    }

    fun effectApi(): EditEffectApi? {
        if (effectApi == null && CanvasHelper.isEditorProEnabled(editModel)) {
            return adapterApiLazy.getValue() as EditEffectApi?
        }
        return effectApi
    }

    fun stickerApi(): EditStickerApi? {
        // The assigned field wins when set; when it is null, the lazy API is used if either the
        // setting or the pro-editor check passes, and null is returned otherwise.
        if (stickerApi == null) {
            if (StickerApiSettings.isEnabled()) {
                return stickerApiLazy.getValue() as EditStickerApi?
            }
            if (CanvasHelper.isEditorProEnabled(editModel)) {
                return stickerApiLazy.getValue() as EditStickerApi?
            }
        }
        return stickerApi
    }

    override fun addSticker(stickerModel: StickerItemModel) {
        val islocalVideoPath = FileUtils.isFileCopied(stickerModel.path)
        // A sticker whose path is not a copied file is accepted only for a guest user adding a
        // text sticker, and only when isNotTextCreation returns true.
        if (!islocalVideoPath) {
            if (!NotLoggedInGate.isGuestUser() || !stickerModel.isTextSticker) {
                return
            }
            if (!ContentInfoUtils.isNotTextCreation(editModel)) {
                return
            }
        }
        // Creates the container on first use so the new sticker always has a list to join.
        if (!editModel.hasInfoStickers()) {
            editModel.infoStickerModel = InfoStickerModel(ServicesHolder.getInstance().getPublishService().getPathAdapter().adaptFor(editModel))
        }
        val infoStickerModel = editModel.infoStickerModel
        if (infoStickerModel != null) {
            // Starts at 1 and only counts stickers StickerFilter accepts, so an empty or fully
            // filtered list still raises the new sticker by 1.
            var maxLayerWeight = 1
            if (infoStickerModel.stickers.size > 0) {
                for (item in infoStickerModel.stickers) {
                    if (StickerFilter.accepts(item) && item.layerWeight > maxLayerWeight) {
                        maxLayerWeight = item.layerWeight
                    }
                }
            }
            // Stacks the sticker above the accepted ones, e.g. own weight 2 with an existing
            // maximum of 5 gives 7.
            stickerModel.layerWeight += maxLayerWeight
            var found = -1
            for (i in infoStickerModel.stickers.indices) {
                if (infoStickerModel.stickers.get(i).viewHash == stickerModel.viewHash) {
                    found = i
                    break
                }
            }
            // A sticker with the same viewHash is replaced in place, keeping its list position
            // instead of adding a duplicate.
            if (found > -1) {
                ListProtector.remove(infoStickerModel.stickers, found)
                ListProtector.add(infoStickerModel.stickers, found, stickerModel)
            } else {
                infoStickerModel.stickers.add(stickerModel)
            }
        }
        // Sticker types 4, 7, 24 and 26 are stacked above all other stickers
        val textStickers: MutableList<StickerItemModel> = ArrayList()
        val infoStickerModel1 = editModel.infoStickerModel
        // Tracks the highest weight among stickers outside the listed types only, starting from 1.
        var maxWeight = 1
        if (infoStickerModel1 != null && infoStickerModel1.stickers.size > 0) {
            for (temp in infoStickerModel1.stickers) {
                if (temp.type == 4) {
                    textStickers.add(temp)
                } else if (temp.type == 7) {
                    textStickers.add(temp)
                } else if (temp.type == 26) {
                    textStickers.add(temp)
                } else if (temp.type == 24) {
                    textStickers.add(temp)
                } else if (temp.layerWeight > maxWeight) {
                    maxWeight = temp.layerWeight
                }
            }
        }
        // Ordering matters only when two or more such stickers exist.
        if (textStickers.size > 1) {
            ListSorter2.sort(textStickers, StickerOrderComparator(24))
        }
        for (i in textStickers.indices) {
            val infoSticker = ListProtector.get(textStickers, i) as StickerItemModel
            // Weights are assigned consecutively above that maximum in sorted order, e.g. maximum
            // 3 with two such stickers gives 4 and 5.
            infoSticker.layerWeight = maxWeight + i + 1
        }
    }

    lateinit var composerHolder: PropertyDelegate3

    /**
     * Resolved through the delegate on every access using PROP_REFS[1].
     */
    val composer: EditPreviewApi
        get() {
            return composerHolder.getValue(this, PROP_REFS[1]) as EditPreviewApi
        }

    val toolbarPresenter: EditToolbarView?
        get() {
            return lazyPresenter.getValue() as EditToolbarView?
        }

    val currentState3: EditorState3?
        get() {
            // Reads the current value of the composer's session each time, so the result can
            // change between calls.
            return composer.getSession().getValue() as EditorState3?
        }

    val editor: EditorSession?
        get() {
            val editorViewModel = currentState3
            // Only an NleVideoEditor state yields a player; any other state, or null, gives null.
            if (editorViewModel is NleVideoEditor) {
                return editorViewModel.getPlayer()
            }
            return null
        }

    val soundEffectController: AudioSession?
        get() {
            // For templates the component's state is preferred; when the component or its state is
            // null, and for all non-templates, activeController is returned.
            if (ComponentHelper.is_template(editModel)) {
                val componentLazy = lazyEnhanceController.getValue() as PublishEditComponent?
                if (componentLazy != null) {
                    val `object` = componentLazy.getState()
                    if (`object` != null) {
                        return `object`
                    }
                }
                return activeController
            }
            return activeController
        }

    fun clickVideoTrim(onClickVideoTrim: () -> Unit) {
        val audioTrackEditor = audioTrackEditor
        // Without a track editor nothing happens and onClickVideoTrim is not invoked here.
        if (audioTrackEditor != null) {
            audioTrackEditor.startTrim(true, onClickVideoTrim)
            // True only when the multi-edit data has a segment list with exactly one entry.
            val isSingleVideo = editModel.curMultiEditVideoRecordData != null && editModel.curMultiEditVideoRecordData.segmentDataList != null && editModel.curMultiEditVideoRecordData.segmentDataList.size == 1
            FilterPresenter.logEditAdjustWithCallback(editModel, "click_video_trim", AwS101S0110000_15(this, isSingleVideo, 11))
        }
    }

    fun checkHasLyric(onCheckLyricClick: () -> Unit) {
        val editStickerScene = editStickerScene
        // When a lyric view and its editor exist, the callback is passed to commitLyric and this
        // method returns without calling it; every other path calls it directly below.
        if (editStickerScene != null) {
            val isCheckLyricClick = editStickerScene.lyricViewLazy.getValue() as LyricStickerView2?
            if (isCheckLyricClick != null) {
                val lyricHelper: SlotApi? = isCheckLyricClick.getEditor()
                if (lyricHelper != null) {
                    val currentScene = this.editStickerScene
                    val editor = if (currentScene != null) currentScene.lyricViewLazy.getValue() as LyricStickerEditor? else null
                    lyricHelper.commitLyric(this, editor, editModel, onCheckLyricClick)
                    return
                }
            }
        }
        onCheckLyricClick()
    }

    val sceneModel: ComponentApiG
        get() {
            return lazyEffectHolder.getValue(this, PROP_REFS[3]) as ComponentApiG
        }

    val playerViewModel: BaseScene3
        get() {
            return sceneDelegate.getValue(this, PROP_REFS[4]) as BaseScene3
        }

    /**
     * Returns the cached scene first, then null for a destroyed fragment when the guard is on,
     * without caching that result.
     */
    override val editStickerScene: EditStickerScene?
        get() {
            val scene = cachedEditScene
            if (scene != null) {
                return scene
            }
            if (lifecycle.currentState == Lifecycle.State.DESTROYED && DestroyGuardHolder.enabled.getValue() as Boolean) {
                return null
            }
            val container = LogicContainerFinder.findLogicContainer(this).diContainer()
            // The tag lookup runs only once an EditStickerApi is registered in the container; if
            // it finds nothing, the cache stays null and later calls look again.
            if (container != null && container.resolve(CameraEventBus::class.java, null).findOrNull(EditStickerApi::class.java) != null) {
                cachedEditScene = findSceneByTag("EditStickerScene") as EditStickerScene?
                return cachedEditScene
            }
            return null
        }

}

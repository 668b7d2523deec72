/*
 * Saves the image-edit draft in the background on a timer and can recover a copied draft when a
 * draft edit event arrives. Save requests go into saveRequests, pass through a timed operator set
 * up in onCreate, and are observed on the main thread, which calls saveDraftInternal(false); the
 * emitted Boolean is never read. saveInProgress blocks new requests until onSaveDone clears it,
 * and saveCanceled, set by reset and cleared by onResume, makes saves return early. onCreate must
 * run before start or setEnabled, because it builds both the subscription and draftModel.
 */
package app.ui

import X._03s5
import X._0snw
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.base.ImageIsolateClipEditApi
import com.ss.android.ugc.aweme.image.imagevideomix.ImageVideoFuncFusionApi
import com.ss.android.ugc.aweme.image.phototemplate.PhotoTemplateApi
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProApi
import com.ss.android.ugc.gamora.editorpro.bottom.panel.base.EPPanelApiComponent
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImageEditAutoSaveDraftComponent(override val diContainer: DiContainer) : BaseComponent2(), PlaybackController2, DiContainerOwner {
    companion object {
        @JvmStatic
        fun emitSaveRequest(component: ImageEditAutoSaveDraftComponent, value: Boolean) {
            // Drops the request while a save runs; unlike setEnabled, this skips the
            // photo-template and subscription checks.
            if (component.saveInProgress) return
            component.saveRequests.onNext(value)
        }
    }
    // Set while a draft is being written, so new save requests are ignored.
    @Volatile
    var saveInProgress = false
    /**
     * While true, saveDraftInternal returns early even when forced.
     */
    var saveCanceled = false
    /**
     * Subscription built in onCreate; stop disposes it, after which timed saves no longer reach
     * saveDraftInternal.
     */
    var draftDisposable: _03s5? = null
    /**
     * Copy of publishEditModel, made only when an existing draft is opened without
     * restore-recover; start does nothing while this is null.
     */
    var draftModel: VideoPublishEditModel? = null
    val publishEditModel: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val imageVideoFuncFusionApi: ImageVideoFuncFusionApi? by DiInjector.injectNullable(diContainer, ImageVideoFuncFusionApi::class.java, null)
    private val imageIsolateClipEditApi: ImageIsolateClipEditApi? by DiInjector.injectNullable(diContainer, ImageIsolateClipEditApi::class.java, null)
    val saveRequests = _0snw<Boolean>()
    private val photoTemplateApi: PhotoTemplateApi? by DiInjector.injectNullable(diContainer, PhotoTemplateApi::class.java, null)
    val epPanelApi: EPPanelApiComponent? by DiInjector.injectNullable(diContainer, EPPanelApiComponent::class.java, null)
    val editorProApi: EditorProApi? by DiInjector.injectNullable(diContainer, EditorProApi::class.java, null)
    val lazyComponent: EditorContext2 by lazy {
        EditorContext2(this)
    }
    /**
     * Disposes the auto-save subscription before any check, so a call that then returns on a null
     * model or album data still ends timed saving. Recovery then runs as
     * ImageEditRecoverDraftAction on the background dispatcher.
     */
    override fun start() {
        ToolsLog.info("ImageEditAutoSaveDraftComponent recoverDraft $draftModel")
        stop()
        val model = draftModel ?: return
        val modelData = model.imageAlbumData
        if (modelData == null) {
            ToolsLog.error("ImageEditAutoSaveDraftComponent recoverDraft imageAlbumData null")
            return
        }
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(BackgroundDispatcher.instance), null, null, ImageEditRecoverDraftAction(model, this, null), 3)
    }
    override fun stop() {
        val it = draftDisposable
        if (it != null && !it.isDisposed()) {
            it.dispose()
        }
    }
    override fun isActive(): Boolean {
        return false
    }
    /**
     * Forwards only when no save is running, no photo template is being edited, and the
     * subscription is absent or still live.
     */
    override fun setEnabled(enabled: Boolean) {
        if (!saveInProgress && !isPhotoTemplateEnabled()) {
            val it = draftDisposable
            if (it == null || !it.isDisposed) {
                saveRequests.onNext(enabled)
            }
        }
    }
    /**
     * Blocks saves until the next onResume clears the flag.
     */
    override fun reset() {
        saveCanceled = true
    }
    override fun getApiComponent() = asApiComponent()
    override fun onCreate() {
        super.onCreate()
        ToolsLog.info("ImageEditAutoSaveDraftComponent onCreate")
        // Registration happens only here, so onEvent fires only for components opened on an
        // existing draft.
        if (publishEditModel.creativeModel.draftInfoModel.isDraft && !publishEditModel.isFromRestoreRecover) {
            EventBus.LIZLLL().LJIJJ(this)
            draftModel = VideoPublishEditModel.makeCopy(publishEditModel)
        }
        if (CreativeAbRollChecker.isAbRollEnabled) {
            registerLiveEvents()
        }
        // Save requests pass through a timed operator on the configured interval before the draft is written.
        draftDisposable = saveRequests
            .LJIJJ((ConfigSlotE.setting.value as Number).toLong(), TimeUnit.MILLISECONDS)
            .LJJJLIIL(MainScheduler2.mainThread())
            .LJJLIL { saveDraftInternal(false) }
    }
    override fun onDestroy() {
        stop()
        EventBus.LIZLLL().LJJI(this)
        super.onDestroy()
    }
    /**
     * Delivered on the main thread; each event restarts recovery through start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DraftEditEvent) {
        start()
    }
    override fun onResume() {
        super.onResume()
        saveCanceled = false
    }
    /**
     * force skips only the RESUMED check; saveCanceled still applies. For example, a timed request
     * that arrives while the screen is paused logs the lifecycle state and returns.
     */
    fun saveDraftInternal(force: Boolean) {
        if (!force && !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            ToolsLog.info("ImageEditAutoSaveDraftComponent saveDraftInternal ${lifecycle.currentState}")
            return
        }
        if (saveCanceled) {
            ToolsLog.info("ImageEditAutoSaveDraftComponent saveDraftInternal be canceled")
            return
        }
        // Size calculation failures are swallowed so that they never stop the save below.
        runCatching {
            val iInternalDraftSizeCalculator = pluggableSpi(IPublishGuideDraftService::class.java)?.getDraftSizeCalculator()
            iInternalDraftSizeCalculator?.calculate(publishEditModel)
        }
        // Set before either save path; onSaveDone is what clears it.
        saveInProgress = true
        if (!FeatureGateNu.isEnabled || !PublishEditHelper2.hasNleDraftData(publishEditModel)) {
            imageIsolateClipEditApi?.confirmExit(false, null)
        }
        publishEditModel.imageAlbumData?.surfaceData?.let { imageSurfaceData ->
            MediaEditDataBuilder.refreshSurfaceData(imageSurfaceData)
        }
        // This path saves with scene 4 through the draft service and clears the flag in the
        // callback; the other path hands the model to ImageEditSaveDraftAction.
        if (PublishEditHelper3.isNotDraftOrRecover(publishEditModel)) {
            ToolsLog.info("ImageEditAutoSaveDraftComponent saveDraftInternal check point")
            enableSingleImageMode()
            ServiceLocator30.getInstance().getDraftService().saveDraft(publishEditModel, publishEditModel.creationId, 4, null) {
                onSaveDone(it)
            }
        } else {
            ToolsLog.info("ImageEditAutoSaveDraftComponent saveDraftInternal save draft")
            // With the clone setting on, the background save and the "silence" scene tag act on a
            // clone instead of the live model.
            val it = if (DraftCloneSetting.setting.value) {
                publishEditModel.clone()
            } else {
                publishEditModel
            }
            it.creativeModel.draftInfoModel.saveDraftScene = "silence"
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(BackgroundDispatcher.instance), null, null, ImageEditSaveDraftAction(it, this, null), 3)
        }
    }
    /**
     * Acts only with the gate on and NLE draft data present: creationMode becomes 2 and the album
     * is marked single on init.
     */
    fun enableSingleImageMode() {
        if (FeatureGateNu.isEnabled && PublishEditHelper2.hasNleDraftData(publishEditModel)) {
            publishEditModel.creationMode = 2
            publishEditModel.imageAlbumData?.singleWhenInit = true
        }
    }
    /**
     * Mirror of enableSingleImageMode under the same conditions, setting creationMode 1 and
     * clearing the single-on-init mark.
     */
    fun enableMultiImageMode() {
        if (FeatureGateNu.isEnabled && PublishEditHelper2.hasNleDraftData(publishEditModel)) {
            publishEditModel.creationMode = 1
            publishEditModel.imageAlbumData?.singleWhenInit = false
        }
    }
    /**
     * A true bool event or a progress that truncates to exactly 100 switches to multi-image mode,
     * so 99.9 stays single; a show event switches back to single.
     */
    private fun registerLiveEvents() {
        if (!BooleanFlagGP.isFlagEnabled()) return
        editorProApi?.getBoolEvent()?.observe(this) { result ->
            if (result) enableMultiImageMode()
        }
        editorProApi?.getShowEvent()?.observe(this) { enableSingleImageMode() }
        editorProApi?.getCurrentProgress()?.observe(this) { progress ->
            if (progress.toInt() == 100) enableMultiImageMode()
        }
    }
    /**
     * An absent photo-template API counts as not editing.
     */
    private fun isPhotoTemplateEnabled(): Boolean {
        val value = photoTemplateApi?.isEditing()
        return value ?: false
    }
    /**
     * Clears the flag whether or not the save succeeded; the result is only logged.
     */
    fun onSaveDone(result: DraftSaveResult2) {
        saveInProgress = false
        ToolsLog.info("ImageEditAutoSaveDraftComponent saveDraftInternal save draft done ${result.response.isSuc}")
    }
    fun asApiComponent(): PlaybackController2 {
        return this
    }
}

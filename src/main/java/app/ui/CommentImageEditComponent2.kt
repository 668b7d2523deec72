package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import dmt.av.video.VEPreviewParams
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import runnable.ViewPostRunnable
import ui.slot.UISlotComponent

class CommentImageEditComponent2(
    private val sceneHost: SceneHost,
    private val container: DiContainer,
    private val previewParams: VEPreviewParams,
    private val cropFrame: CropFrameView,
    private val settings: EditorSettings,
) : UISlotComponent<CropView, SingleImageEditFragment, CommentImageEditPreviewUIStates, CommentImageEditPreviewUIActions>(sceneHost),
    ApiComponentOwner, CropView {

    private var currentPreviewRect: RectF? = null

    private var currentPreviewView: View? = null

    val commentImageEditModel: ImageEditModel by DiDelegates.resolve(getDiContainer(), ImageEditModel::class.java, null)

    private val videoPublishEditModelLazy = lazy(AwS535S0100000_8(this, 59))

    private val editConfigLazy = lazy(AFwS182S0000000_8.`get$arr$`(37))

    private val creativeModelLazy = lazy(AwS535S0100000_8(this, 55))

    private val singleImageDataLazy = lazy(AwS535S0100000_8(this, 57))

    val imageModeData: ImageAlbumData by DiDelegates.resolve(getDiContainer(), ImageAlbumData::class.java, null)

    private val creativeInfoLazy = lazy(AwS535S0100000_8(this, 54))

    private val editHelperLazy = lazy(AwS535S0100000_8(this, 60))

    val reuseSurfaceApiComponent: ReuseSurfaceApi? by DiDelegates.optionalResolve(getDiContainer(), ReuseSurfaceApi::class.java, null)

    private val editRecordLazy = lazy(AwS535S0100000_8(this, 58))

    private val activity: Activity by DiDelegates.resolve(getDiContainer(), Activity::class.java, null)

    private val editorLiveDataLazy = lazy(AFwS182S0000000_8.`get$arr$`(36))

    private val previewSurfaceViewLazy = lazy(AwS535S0100000_8(this, 62))

    private val surfaceLiveData: LiveData<SurfaceView> = MutableLiveData()

    private val editStateLazy = lazy(AwS535S0100000_8(this, 63))

    private val toolbarStateLiveDataLazy = lazy(AFwS182S0000000_8.`get$arr$`(35))

    private val onCloseAction: Function0<CommentImageEditPreviewUIStates> = AwS535S0100000_8(this, 56)

    private val dismissAction: Function0<CommentImageEditPreviewUIActions> = AwS535S0100000_8(this, 61)

    private val previewSurfaceView: SurfaceView
        get() = previewSurfaceViewLazy.value as SurfaceView

    private val toolbarStateLiveData: MutableLiveData<ToolbarState>
        get() = toolbarStateLiveDataLazy.value as MutableLiveData<ToolbarState>

    private val editorLiveData: MutableLiveData<EditorController>
        get() = editorLiveDataLazy.value as MutableLiveData<EditorController>

    private fun initPanelLookup(): Int {
        EffectKeyParser.lookup = PanelLookupFunction(VoiceResourceKeys.INSTANCE)
        val k = getEditState()
        if (k != null) {
            k.cropAudioEnable = true
        }
        return 1
    }

    private fun onPreviewViewReady(view: View) {
    }

    private fun setupEditor() {
        prepareEditor()
        previewParams.getVeAudioEffectParam()
        editorLiveData.setValue(getEditState())
    }

    private fun prepareEditor() {
        val k = getEditState()
        if (k != null) {
            k.prepare()
        }
    }

    fun setPreviewView(view: View?) {
        currentPreviewView = view
    }

    fun setPreviewRect(rect: Rect?) {
        currentPreviewRect = if (rect != null) RectF(rect) else null
    }

    override fun getEditState(): NleVideoEditor? = editStateLazy.value as NleVideoEditor?

    override fun hideLoading() {
        val view = currentPreviewView
        if (view != null) {
            HandlerHook.viewPost(view, ViewPostRunnable(this, 13))
            return
        }
        postAction(AFwS230S0000000_8.`get$arr$`(45))
    }

    override fun provideDismissAction(): Function0<CommentImageEditPreviewUIActions> = dismissAction

    val editHelper: CommentImageEditHelper
        get() = editHelperLazy.value as CommentImageEditHelper

    override fun setSaveEnabled(enabled: Boolean) {
        postAction(AwS21S0010000_8(enabled, 7))
    }

    fun getPreviewParams(): VEPreviewParams = previewParams

    override fun getPreviewRect(): RectF? = currentPreviewRect

    override fun getPreviewView(): View? = currentPreviewView

    fun createEditor(): NleVideoEditor {
        return NleVideoEditor(
            ServiceLocator.get().getEditorService().getPathAdapter()
                .resolvePath(CreativeInfo(CreativeIds.generateUuid(), 0, null)),
            EditMode.COMMENT_IMAGE_EDIT,
            EditorMode.UPLOAD_OTHER,
            true,
            previewSurfaceView,
            null,
            992
        )
    }

    override fun getToolbarStates(): LiveData<ToolbarState> = toolbarStateLiveData

    override fun updateToolbarState(first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        toolbarStateLiveData.setValue(ToolbarState(first, second, third, fourth))
    }

    override fun getEditorData(): LiveData<EditorController> = editorLiveData

    fun getSettings(): EditorSettings = settings

    fun getReuseSurfaceView(): SurfaceView? {
        val api = reuseSurfaceApiComponent
        if (api != null) {
            return api.getSurfaceView()
        }
        return null
    }

    val creativeInfo: CreativeInfo
        get() = creativeInfoLazy.value as CreativeInfo

    override fun getDiContainer(): DiContainer = container

    val creativeModel: CreativeModel
        get() = creativeModelLazy.value as CreativeModel

    override fun showBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            postAction(AwS570S0100000_8(bitmap, 71))
        }
    }

    val singleImageData: SingleImageData
        get() = singleImageDataLazy.value as SingleImageData

    override fun getSurfaceViewData(): LiveData<SurfaceView> = surfaceLiveData

    override fun onCreate() {
        super.onCreate()
        initPanelLookup()
        setupEditor()
        (getSurfaceViewData() as MutableLiveData<SurfaceView>).setValue(previewSurfaceView)
    }

    override fun onDestroy() {
        super.onDestroy()
        val k = getEditState()
        if (k != null) {
            k.stop()
        }
        val k1 = getEditState()
        if (k1 != null) {
            k1.releaseSurface(null)
        }
        val k2 = getEditState()
        if (k2 != null) {
            k2.release()
        }
    }

    val editConfig: CommentImageEditConfig
        get() = editConfigLazy.value as CommentImageEditConfig

    override fun provideOnCloseAction(): Function0<CommentImageEditPreviewUIStates> = onCloseAction

    val editRecord: CommentImageEditRecord
        get() = editRecordLazy.value as CommentImageEditRecord

    fun onSurfaceViewReady(view: SurfaceView) {
    }

    fun getCropFrame(): CropFrameView = cropFrame

    val videoPublishEditModel: VideoPublishEditModel
        get() = videoPublishEditModelLazy.value as VideoPublishEditModel
}

package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.creative.model.grid.QuickGridModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import ui.slot.UISlotComponent

class QuickGridController(taskContext: DiContainer, sceneManager: SceneHost6) :
    UISlotComponent<MediaSelectionCallback, GridItemHolder, QuickGridStates, QuickGridActions>(
        sceneManager
    ),
    MediaSelectionCallback,
    CoroutineScope2 {

    val sceneManager: SceneHost6

    val taskContext: DiContainer

    var gridScene: GridItemHolder? = null

    var hideAnimation = R.anim.al

    val stateProvider: () -> QuickGridStates = AFwS181S0000000_7.`get$arr$`(302)
    val sceneProvider: () -> QuickGridActions = AwS534S0100000_7(this, 635)

    override val coroutineContext: CoroutineContext = Dispatchers2.mainContext

    @Volatile
    var gridReady = false
    @Volatile
    var previewsLoaded = false

    /**
     * 在协程中异步生成所选媒体的预览图。
     */
    private fun loadMediaBitmaps() {
        val mediaList = getState().showGridScene.content
        val frameList = ArrayList<Bitmap>()
        launch(block = LoadPreviewFramesCoroutine(mediaList, this, frameList, null))
    }

    override fun getPriority(): Int = R.anim.aj

    override fun getSceneFactory(): () -> GridItemHolder = AwS534S0100000_7(this, 636)

    override fun getSceneProvider() = sceneProvider

    override fun getStateProvider() = stateProvider

    override fun hide() {
        gridReady = false
        previewsLoaded = false
        dispatch(AFwS228S0000000_7.`get$arr$`(312))
        gridScene?.let {
            if (hideAnimation != 0) {
                sceneManager.hide(it, hideAnimation)
            } else {
                sceneManager.hide(it)
            }
        }
    }

    override fun onMediaListSelected(mediaList: ArrayList<TikTokMediaModel>) {
        dispatch(AwS569S0100000_7(mediaList, 571))
        show()
        loadMediaBitmaps()
    }

    fun applyQuickGrid() {
        var controller: MixedMediaController? = null
        (sceneManager as? MvChoosePhotoScene)?.let {
            controller = it.videoImageMixedController
        }
        controller?.let { activeController ->
            activeController.getContentView()?.let { previewView ->
                val gridModel =
                    QuickGridModel(false, "", 0, 0)
                gridModel.gridTypeExtra = getState().selectedGridExtra

                when (activeController) {
                    is VideoImageMixedController -> {
                        activeController.videoContext?.creativeModel?.let {
                            it.quickGridModel = gridModel
                        }
                    }
                }

                activeController.applyLayout(
                    previewView,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false
                )
            }
        }
    }

    fun cancel() {
        hideAnimation = R.anim.al
        hide()
    }

    fun onPreviewReady(ready: Boolean) {
        if (ready) {
            gridReady = true
            if (previewsLoaded) {
                dispatch(AFwS228S0000000_7.`get$arr$`(313))
            }
        } else {
            gridReady = false
        }
    }

    fun postCommand(command: String) {
        dispatch(actionLambda@{ sourceState ->
            sourceState.copy(selectedGridExtra = command)
        })
    }

    fun onBitmapsLoaded(sourceBitmaps: ArrayList<Bitmap>) {
        val total = getState().showGridScene.content.size
        if (sourceBitmaps.size == total) {
            previewsLoaded = true
            if (gridReady) {
                MainHandlerUtils.post(AwS401S0200000_7(this, sourceBitmaps, 101))
            } else {
                MainHandlerUtils.post(AwS401S0200000_7(this, sourceBitmaps, 102))
            }
        }
    }

    override fun setMultiSelectEnabled(flag: Boolean) {
        hideAnimation = if (flag) {
            R.anim.al
        } else {
            0
        }
        hide()

    }

    init {
        this.taskContext = taskContext
        this.sceneManager = sceneManager
    }

    companion object {

        const val delegateCount = 8

    }
}

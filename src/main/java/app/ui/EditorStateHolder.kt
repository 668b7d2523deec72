package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8

class EditorStateHolder(
    val context: Context,
    val layout: FrameLayout,
    val overlayLayout: FrameLayout,
    val editorProvider: EditorProvider,
    val callbacks: StickerCallbacks,
    val lifecycleOwner: LifecycleOwner,
    val stickerList: List<HitResult<StickerModel>>,
    val stickerFactory: StickerConfig
) {

    val layoutConfigLazy = LazyFactory2.create(AwS535S0100000_8(this, 1379))
    val layoutManagerLazy = LazyFactory2.create(AwS535S0100000_8(this, 1384))
    val trackControllerLazy = LazyFactory2.create(AwS535S0100000_8(this, 1380))
    val rendererLazy = LazyFactory2.create(AwS535S0100000_8(this, 1377))
    val overlayLazy = LazyFactory2.create(AwS535S0100000_8(this, 1381))
    val textPresenterLazy = LazyFactory2.create(AwS535S0100000_8(this, 1382))
    val gestureControllerLazy = LazyFactory2.create(AwS535S0100000_8(this, 1376))
    val gestureStateLazy = LazyFactory2.create(AwS535S0100000_8(this, 1388))
    val selectionStateLazy = LazyFactory2.create(AwS535S0100000_8(this, 1389))
    val animatorLazy = LazyFactory2.create(AwS535S0100000_8(this, 1386))
    val textBubbleLazy = LazyFactory2.create(AwS535S0100000_8(this, 1383))
    val transformLazy = LazyFactory2.create(AwS535S0100000_8(this, 1378))
    val metaStateLazy = LazyFactory2.create(AwS535S0100000_8(this, 1387))
    val timelineStateLazy = LazyFactory2.create(AwS535S0100000_8(this, 1385))

    var presenter: StickerPresenter? = null
    var selectionHost: StickerSelectionHost? = null
    var onIndexChanged: (Int) -> Unit = AFwS230S0000000_8.`get$arr$`(697)
    var renderCallback: AwS535S0100000_8? = null

    fun getGestureController(): CanvasBounds = gestureControllerLazy.value as CanvasBounds

    fun getRenderer(): StickerRenderer = rendererLazy.value as StickerRenderer

    fun getLayoutConfig(): LayoutConfig2 = layoutConfigLazy.value as LayoutConfig2

    fun getTrackController(): StickerTrackController = trackControllerLazy.value as StickerTrackController

    fun getTextPresenter(): EditState2 = textPresenterLazy.value as EditState2

    fun getTextBubble(): StickerGuideBubble = textBubbleLazy.value as StickerGuideBubble

    fun getLayoutManager(): StickerLayoutManager = layoutManagerLazy.value as StickerLayoutManager
}

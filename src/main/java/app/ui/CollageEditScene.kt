package app.ui

import Y.ACListenerS139S0100000_21
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam
import com.ss.android.ugc.aweme.image.collage.view.CenterLinearLayoutManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

class CollageEditScene :
    BaseFragment2<CollageCloseAction, ImageCollageSceneActions>(),
    KeyEventListener,
    ActivityResultListener {

    val imageAdapter: DeferredValue2<*> = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(188))
    val thumbAdapterLazy: DeferredValue2<*> = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(186))
    val panelOffset: DeferredValue2<*> = LazyFactory2.create(AwS548S0100000_21(this, 142))
    var collageContainerView: AlbumButtonView? = null
    val deviceHeight: Int = DeviceUtils2.screenWidth
    var imageRecyclerView: RecyclerView? = null
    var thumbRecyclerView: RecyclerView? = null
    var confirmIconView: TuxIconView? = null
    var cancelIconView: TuxIconView? = null
    var bottomPanelView: View? = null
    var topFrameLayout: FrameLayout? = null
    var secondFrameLayout: FrameLayout? = null
    var previewContainer: ViewGroup? = null
    var loadingView: LoadingView? = null
    var collageParam: CollageIntParam? = null
    val frameLazy: DeferredValue2<*> = LazyFactory2.create(AwS548S0100000_21(this, 137))
    val cellLayoutBuilderLazy: DeferredValue2<*> = LazyFactory2.create(AwS548S0100000_21(this, 135))
    val gestureHelper: DeferredValue2<*> = LazyFactory2.create(AwS548S0100000_21(this, 138))
    val controllerHolder: DeferredValue2<*> = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(187))
    val scrollHelper: DeferredValue2<*> = LazyFactory2.create(AwS548S0100000_21(this, 141))
    var selectedIndex: Int = -1
    val tapGestureAdapter: DeferredValue2<*> = LazyFactory2.create(AwS548S0100000_21(this, 136))
    var transitionHelper: CollageTransitionHelper? = null

    fun getCellLayoutBuilder(): CellLayoutBuilder2 {
        return cellLayoutBuilderLazy.value as CellLayoutBuilder2
    }

    fun getThumbAdapter(): EffectPanelController2 {
        return thumbAdapterLazy.value as EffectPanelController2
    }

    fun getPublishEditModel(): VideoPublishEditModel {
        return (getStateStore().state as CollageCloseAction).editModel
    }

    fun clearCollageView() {
        val view = collageContainerView
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                ViewUtils5.removeView(view, parent)
            }
        }
        collageContainerView = null
        selectedIndex = -1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        if (requestCode != 10011 || resultCode != -1) {
            return false
        }
        var list: ArrayList<MediaModel>? = null
        var list2: ArrayList<MediaModel>? = null
        if (intent != null) {
            list = intent.getParcelableArrayListExtra("photo_mode_add_media_data")
            list2 = intent.getParcelableArrayListExtra("key_choose_media_data")
        }
        if (list == null || list.isEmpty() || list2 == null || list2.isEmpty()) {
            return true
        }
        val model = ListUtils17.firstOrNull(list) as MediaModel?
        if (model != null) {
            val info = CollageInnerImageInfo(SrcImageInfo(model.getFilePath(), model.height, model.width, null, null), model.aigcInfo, null)
            val cellView = ListUtils17.getOrNull(selectedIndex, getCellLayoutBuilder().cells)
            if (cellView == null) {
                return false
            }
            val itemData = ListUtils17.getOrNull(
                selectedIndex,
                getCellLayoutBuilder().cells
            ) as CollageItemData?
            if (itemData != null) {
                itemData.imageInfo = info
            }
            (getActions().onReplaceImage as (Any?) -> Any?).invoke(cellView)
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)
        return ViewUtils5.inflate(inflater, R.layout.euy, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        val controllerHolderValue = controllerHolder.value as ControllerHolder
        val controller = controllerHolderValue.controller
        if (controller != null) {
            controller.setController(null)
            val parentView = controller.parent
            if (parentView is ViewGroup) {
                ViewUtils5.removeView(controller, parentView)
            }
        }
        controllerHolderValue.controller = null
        super.onDestroyView()
    }

    override fun onHide() {
        val imageInfoManager = SceneNavigationUtils.findHost(this)
        if (imageInfoManager is ChooseMediaListener) {
            imageInfoManager.onItemSelected(this)
            imageInfoManager.onPreviewDetached(this)
        }
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Back key
        if (keyCode != 4) {
            return false
        }
        val cancelView = cancelIconView
        if (cancelView != null) {
            cancelView.performClick()
            return true
        }
        return true
    }

    override fun onShow() {
        val transitionHelper = this.transitionHelper
        if (transitionHelper != null) {
            val createOnShowAction = AwS548S0100000_21(this, 139)
            val originalExitCallback = AwS548S0100000_21(this, 140)
            createOnShowAction.invoke()

            val height = (transitionHelper.width * 4) / 3
            val fromValue = ((transitionHelper.contentHeight - height) / 2) - transitionHelper.topOffset
            transitionHelper.animateOffset(0, fromValue, AwS548S0100000_21(originalExitCallback, 872))

            ViewAnimUtils.slideOut(
                transitionHelper.targetView,
                0L,
                CollageTransitionHelper.animDuration.toFloat(),
                0.0f,
                InterpolatorFactory3.decelerate(),
                null,
                41
            )
        }
        val imageInfoManager = SceneNavigationUtils.findHost(this)
        if (imageInfoManager is ChooseMediaListener) {
            imageInfoManager.onItemDeselected(this)
            imageInfoManager.onPreviewOpened(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = findViewById<ViewGroup>(R.id.t3v)

        container?.let {
            RtlUtils4.updatePadding(it, null, (panelOffset.value as Number).toInt(), null, null, 29)
            it.setOnTouchListener(BlockTouchListener.INSTANCE)
        }

        val context = requireSceneContext()
        val sceneBuilder = SceneBuilder(context)
        sceneBuilder.enableDrag = true
        sceneBuilder.navBarStyle = NavBarStyle.NO_NAV_BAR
        sceneBuilder.headerView = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.d_0, container, false)
        val bottomHeight = CollageTransitionHelper.animDuration
        sceneBuilder.heights = ListUtils16.listOf(ItemInfo2(bottomHeight, 2))
        sceneBuilder.contentView = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.d9z, container, false)

        val previewHost = PreviewHost(sceneBuilder)
        container?.addView(previewHost, -1, -1)

        imageRecyclerView = findViewById(R.id.t8u)
        thumbRecyclerView = findViewById(R.id.t7c)
        confirmIconView = findViewById(R.id.kxk)
        bottomPanelView = findViewById(R.id.du4)
        cancelIconView = findViewById(R.id.kvl)
        val height = (deviceHeight / 0.75f).toInt()
        topFrameLayout = findViewById(R.id.du5)
        previewContainer = findViewById<ViewGroup>(R.id.if6)?.also {
            it.layoutParams.height = height
        }
        secondFrameLayout = findViewById<FrameLayout>(R.id.r14)?.also {
            it.layoutParams.height = height
        }

        if (EffectSetting.setting.value as Boolean) {
            loadingView = findViewById<LoadingView>(R.id.r2b)?.also {
                it.layoutParams.height = height
                it.setColorRes(R.attr.nn)
            }
        }
        imageRecyclerView?.let {
            it.setHasFixedSize(true)
            it.layoutManager = CenterLinearLayoutManager(it.context)
            it.adapter = imageAdapter.value as RecyclerView.Adapter<*>
        }

        (imageAdapter.value as CollageImageAdapter).onItemClickListener = ImageItemClickListener(this)
        thumbRecyclerView?.let { thumbRecyclerViewNonNull ->
            thumbRecyclerViewNonNull.layoutManager = CenterLinearLayoutManager(thumbRecyclerViewNonNull.context)
            thumbRecyclerViewNonNull.adapter = getThumbAdapter()
            thumbRecyclerViewNonNull.addOnScrollListener(ThumbScrollListener(this))
        }
        getThumbAdapter().onItemClickListener = ThumbItemClickListener(this)
        confirmIconView?.let { confirmIconViewNonNull ->
            ViewUtils5.setOnClickListener(confirmIconViewNonNull, ACListenerS139S0100000_21(this, 19))
        }
        cancelIconView?.let { cancelIconViewNonNull ->
            ViewUtils5.setOnClickListener(cancelIconViewNonNull, ACListenerS139S0100000_21(this, 20))
        }
        (gestureHelper.value as GestureInteractCallback).addInteractItem(
            GestureInteractItem(0, tapGestureAdapter.value as GestureInteractChain)
        )
        BaseFragment2.subscribe(
            this,
            getStateStore(),
            CollageStateProperty.INSTANCE,
            AFwS230S0000000_8.`get$arr$`(65)
        )
        BaseFragment2.subscribe(
            this,
            getStateStore(),
            CollageInputProperty.INSTANCE,
            AwS583S0100000_21(this, 68)
        )
        BaseFragment2.subscribe(
            this,
            getStateStore(),
            CollageSelectDataProperty.INSTANCE,
            AwS583S0100000_21(this, 69)
        )

        var calculateRatio: CollageTransitionHelper? = null
        val bottomPanelViewNonNull = bottomPanelView
        if (bottomPanelViewNonNull != null) {
            val publishInputData = (getStateStore().state as CollageCloseAction).editor
            if (publishInputData != null) {
                val shootSize: VESize = publishInputData.getVideoEditor().getCanvasSize()
                val shootWidth = shootSize.width
                val verticalTargetHeight: Int
                val statusBarHeight: Int
                if (Build.VERSION.SDK_INT >= 35) {
                    verticalTargetHeight =
                        (ScreenUtils.getScreenHeight(sceneContext) - bottomHeight - shootWidth * 4 / 3) / 2
                    statusBarHeight = ScreenUtils.getStatusBarHeight(sceneContext)
                } else {
                    // Falls back to the screen height while the parent scene has no view
                    val parentHostHeight = mParentScene?.mView?.height
                        ?: ScreenUtils.getScreenHeight(sceneContext)
                    verticalTargetHeight = (parentHostHeight - bottomHeight -
                        ScreenUtils.getStatusBarHeight(sceneContext) - shootWidth * 4 / 3) / 2
                    statusBarHeight = ScreenUtils.getStatusBarHeight(sceneContext)
                }
                val topOffset = verticalTargetHeight + statusBarHeight
                calculateRatio = CollageTransitionHelper(
                    bottomPanelViewNonNull,
                    publishInputData,
                    (getStateStore().state as CollageCloseAction).previewView,
                    shootSize.width,
                    shootSize.height,
                    topOffset,
                    CreativeAbRollChecker.isAbRollEnabled() && !MusicLayoutUtils.hasMusicLayout(getPublishEditModel())
                )
            }
        }

        transitionHelper = calculateRatio
    }
}

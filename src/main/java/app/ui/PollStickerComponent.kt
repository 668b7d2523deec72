package app.ui

import Y.ACListenerS127S0100000_8
import Y.ARunnableS93S0100000_8
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerEditLayoutObserver
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS570S0100000_8

class PollStickerComponent(
    context: Context,
    stickerContainer: FrameLayout,
    stickerLayout: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    locator: ServiceLocator14
) : BaseStickerComponent<PollStickerModel>(
    context,
    stickerContainer,
    stickerLayout,
    lifecycleOwner,
    StickerServices.getStickerServices(locator),
    locator
) {
    lateinit var pollView: PollStickerView2

    @Suppress("UNCHECKED_CAST")
    override fun createController(
        model: StickerModel,
        isNew: StickerConfig,
        lifecycleOwner: LifecycleOwner
    ): BaseStickerView<StickerModel> {
        val pollModel = model as PollStickerModel
        return PollStickerPresenter(context,
            pollModel.copy(
                pollModel.baseStickerModel.copy(
                    pollModel.baseStickerModel.id,
                    pollModel.baseStickerModel.zIndex,
                    pollModel.baseStickerModel.type,
                    pollModel.baseStickerModel.left,
                    pollModel.baseStickerModel.top,
                    pollModel.baseStickerModel.centerX,
                    pollModel.baseStickerModel.centerY,
                    pollModel.baseStickerModel.width,
                    pollModel.baseStickerModel.height,
                    pollModel.baseStickerModel.containerLeft,
                    pollModel.baseStickerModel.containerTop,
                    pollModel.baseStickerModel.containerWidth,
                    pollModel.baseStickerModel.containerHeight,
                    pollModel.baseStickerModel.mediaWidth,
                    pollModel.baseStickerModel.mediaHeight,
                    pollModel.baseStickerModel.isEmbed,
                    pollModel.baseStickerModel.compilePath,
                    pollModel.baseStickerModel.centerXInVideo,
                    pollModel.baseStickerModel.centerYInVideo,
                    pollModel.baseStickerModel.widthInVideo,
                    pollModel.baseStickerModel.heightInVideo,
                    pollModel.baseStickerModel.translateX,
                    pollModel.baseStickerModel.translateY,
                    pollModel.baseStickerModel.scale,
                    pollModel.baseStickerModel.rotation,
                    pollModel.baseStickerModel.startTime,
                    pollModel.baseStickerModel.endTime,
                    pollModel.baseStickerModel.isManuallyClipped,
                    pollModel.baseStickerModel.uiStartTime,
                    pollModel.baseStickerModel.uiEndTime,
                    visible = true,
                    pollModel.baseStickerModel.alpha,
                    pollModel.baseStickerModel.highlightState,
                    pollModel.baseStickerModel.stickerSource,
                    pollModel.baseStickerModel.keyframes,
                    pollModel.baseStickerModel.enableNLEChange
                ),
                visible = true,
                pollModel.editable,
                pollModel.clickable,
                pollModel.question,
                pollModel.option1,
                pollModel.option2,
                pollModel.pollStickerId
            ),
            stickerLayout, isNew, lifecycleOwner, locator
        ) as BaseStickerView<StickerModel>
    }

    override fun withId(model: StickerModel, id: Int): StickerModel {
        val pollModel = model as PollStickerModel
        return pollModel.copy(
            baseStickerModel = pollModel.baseStickerModel.copy(id = id, visible = false),
            visible = false,
            question = pollModel.question,
            option1 = pollModel.option1,
            option2 = pollModel.option2,
            pollStickerId = pollModel.pollStickerId
        )
    }

    override fun getStickerType(): StickerType4 {
        return StickerType4.POLL
    }

    override fun onStickerEvent(
        stickerItem: StickerItem2?,
        showParams: TextEditViewShowParams,
        colorSelector: StickerEventDispatcher,
        isNew: String,
        listener: Function1<*, *>
    ) {
        // Without an existing sticker, start from an empty poll sized to the sticker layout.
        val model = (stickerItem?.getStickerModel() ?: PollStickerModel(
            BaseStickerModel(
                type = StickerType4.POLL,
                containerLeft = stickerLayout.left,
                containerTop = stickerLayout.top,
                containerWidth = stickerLayout.width,
                containerHeight = stickerLayout.height
            ),
            true,
            false,
            false,
            "",
            "",
            "",
            ""
        )) as PollStickerModel
        if (!::pollView.isInitialized) {
            val context = context
            pollView = PollStickerView2(context, locator)
            editContainer.addView(pollView, ViewGroup.LayoutParams(-1, -1))
            pollView.pollModel = model.copy(
                baseStickerModel = model.baseStickerModel.copy(
                    id = model.baseStickerModel.id,
                    zIndex = model.baseStickerModel.zIndex,
                    type = model.baseStickerModel.type,
                    left = model.baseStickerModel.left,
                    top = model.baseStickerModel.top,
                    centerX = model.baseStickerModel.centerX,
                    centerY = model.baseStickerModel.centerY,
                    width = model.baseStickerModel.width,
                    height = model.baseStickerModel.height,
                    containerLeft = model.baseStickerModel.containerLeft,
                    containerTop = model.baseStickerModel.containerTop,
                    containerWidth = model.baseStickerModel.containerWidth,
                    containerHeight = model.baseStickerModel.containerHeight,
                    mediaWidth = model.baseStickerModel.mediaWidth,
                    mediaHeight = model.baseStickerModel.mediaHeight,
                    isEmbed = model.baseStickerModel.isEmbed,
                    compilePath = model.baseStickerModel.compilePath,
                    centerXInVideo = model.baseStickerModel.centerXInVideo,
                    centerYInVideo = model.baseStickerModel.centerYInVideo,
                    widthInVideo = model.baseStickerModel.widthInVideo,
                    heightInVideo = model.baseStickerModel.heightInVideo,
                    translateX = model.baseStickerModel.translateX,
                    translateY = model.baseStickerModel.translateY,
                    scale = model.baseStickerModel.scale,
                    rotation = model.baseStickerModel.rotation,
                    startTime = model.baseStickerModel.startTime,
                    endTime = model.baseStickerModel.endTime,
                    isManuallyClipped = model.baseStickerModel.isManuallyClipped,
                    uiStartTime = model.baseStickerModel.uiStartTime,
                    uiEndTime = model.baseStickerModel.uiEndTime,
                    visible = model.baseStickerModel.visible,
                    alpha = model.baseStickerModel.alpha,
                    highlightState = model.baseStickerModel.highlightState,
                    stickerSource = model.baseStickerModel.stickerSource,
                    keyframes = model.baseStickerModel.keyframes,
                    enableNLEChange = model.baseStickerModel.enableNLEChange
                ),
                visible = model.visible,
                editable = model.editable,
                clickable = model.clickable,
                question = model.question,
                option1 = model.option1,
                option2 = model.option2,
                pollStickerId = model.pollStickerId
            )
            pollView.stateContainer = ObservableState3(
                model.copy(
                    baseStickerModel = model.baseStickerModel.copy(
                        id = model.baseStickerModel.id,
                        zIndex = model.baseStickerModel.zIndex,
                        type = model.baseStickerModel.type,
                        left = model.baseStickerModel.left,
                        top = model.baseStickerModel.top,
                        centerX = model.baseStickerModel.centerX,
                        centerY = model.baseStickerModel.centerY,
                        width = model.baseStickerModel.width,
                        height = model.baseStickerModel.height,
                        containerLeft = model.baseStickerModel.containerLeft,
                        containerTop = model.baseStickerModel.containerTop,
                        containerWidth = model.baseStickerModel.containerWidth,
                        containerHeight = model.baseStickerModel.containerHeight,
                        mediaWidth = model.baseStickerModel.mediaWidth,
                        mediaHeight = model.baseStickerModel.mediaHeight,
                        isEmbed = model.baseStickerModel.isEmbed,
                        compilePath = model.baseStickerModel.compilePath,
                        centerXInVideo = model.baseStickerModel.centerXInVideo,
                        centerYInVideo = model.baseStickerModel.centerYInVideo,
                        widthInVideo = model.baseStickerModel.widthInVideo,
                        heightInVideo = model.baseStickerModel.heightInVideo,
                        translateX = model.baseStickerModel.translateX,
                        translateY = model.baseStickerModel.translateY,
                        scale = 1.0f,
                        rotation = model.baseStickerModel.rotation,
                        startTime = model.baseStickerModel.startTime,
                        endTime = model.baseStickerModel.endTime,
                        isManuallyClipped = model.baseStickerModel.isManuallyClipped,
                        uiStartTime = model.baseStickerModel.uiStartTime,
                        uiEndTime = model.baseStickerModel.uiEndTime,
                        visible = model.baseStickerModel.visible,
                        alpha = 1.0f,
                        highlightState = model.baseStickerModel.highlightState,
                        stickerSource = model.baseStickerModel.stickerSource,
                        keyframes = model.baseStickerModel.keyframes,
                        enableNLEChange = model.baseStickerModel.enableNLEChange
                    ),
                    visible = false,
                    editable = true,
                    clickable = true,
                    question = model.question,
                    option1 = model.option1,
                    option2 = model.option2,
                    pollStickerId = model.pollStickerId
                )
            )
            pollView.stateHolder = ObservableState3<PollStickerModel>(
                model.copy(
                    baseStickerModel = model.baseStickerModel.copy(
                        id = model.baseStickerModel.id,
                        zIndex = model.baseStickerModel.zIndex,
                        type = model.baseStickerModel.type,
                        left = model.baseStickerModel.left,
                        top = model.baseStickerModel.top,
                        centerX = model.baseStickerModel.centerX,
                        centerY = model.baseStickerModel.centerY,
                        width = model.baseStickerModel.width,
                        height = model.baseStickerModel.height,
                        containerLeft = model.baseStickerModel.containerLeft,
                        containerTop = model.baseStickerModel.containerTop,
                        containerWidth = model.baseStickerModel.containerWidth,
                        containerHeight = model.baseStickerModel.containerHeight,
                        mediaWidth = model.baseStickerModel.mediaWidth,
                        mediaHeight = model.baseStickerModel.mediaHeight,
                        isEmbed = model.baseStickerModel.isEmbed,
                        compilePath = model.baseStickerModel.compilePath,
                        centerXInVideo = model.baseStickerModel.centerXInVideo,
                        centerYInVideo = model.baseStickerModel.centerYInVideo,
                        widthInVideo = model.baseStickerModel.widthInVideo,
                        heightInVideo = model.baseStickerModel.heightInVideo,
                        translateX = model.baseStickerModel.translateX,
                        translateY = model.baseStickerModel.translateY,
                        scale = 1.0f,
                        rotation = model.baseStickerModel.rotation,
                        startTime = model.baseStickerModel.startTime,
                        endTime = model.baseStickerModel.endTime,
                        isManuallyClipped = model.baseStickerModel.isManuallyClipped,
                        uiStartTime = model.baseStickerModel.uiStartTime,
                        uiEndTime = model.baseStickerModel.uiEndTime,
                        visible = model.baseStickerModel.visible,
                        alpha = 1.0f,
                        highlightState = model.baseStickerModel.highlightState,
                        stickerSource = model.baseStickerModel.stickerSource,
                        keyframes = model.baseStickerModel.keyframes,
                        enableNLEChange = model.baseStickerModel.enableNLEChange
                    ),
                    visible = false,
                    editable = true,
                    clickable = true,
                    question = model.question,
                    option1 = model.option1,
                    option2 = model.option2,
                    pollStickerId = model.pollStickerId
                )
            )
            pollView.lifecycleOwner = lifecycleOwner
            ViewUtils5.inflateInto(
                R.layout.ecq,
                ViewUtils5.getDecorView(pollView.context),
                pollView
            )
            pollView.contentContainer = pollView.findViewById(R.id.qrw)
            val toolLayout = pollView.findViewById<View>(R.id.xbt)
            (toolLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                ScreenUtils3.getStatusBarHeight(toolLayout.context)
            pollView.findViewById<View>(R.id.zky)
            pollView.frameContainer = pollView.findViewById(R.id.vh2)
            val context2 = pollView.getContext()
            val pollStickerPanel =
                PollStickerPanel(context2)
            pollStickerPanel.bind(
                pollView.lifecycleOwner,
                pollView.stateHolder
            )
            pollView.stickerEditView = pollStickerPanel
            pollView.addView(pollStickerPanel)
            pollView.frameContainer?.addView(pollView.getPollStickerView())
            ViewUtils5.setClickListener(
                pollView.contentContainer,
                ACListenerS127S0100000_8(pollView, 118)
            )
            lifecycleOwner.lifecycle.addObserver(PollStickerEditLayoutObserver(this))
        } else {
            val pollStickerView = pollView
            pollStickerView.pollModel = model.copy(
                baseStickerModel = model.baseStickerModel.copy(
                    id = model.baseStickerModel.id,
                    zIndex = model.baseStickerModel.zIndex,
                    type = model.baseStickerModel.type,
                    left = model.baseStickerModel.left,
                    top = model.baseStickerModel.top,
                    centerX = model.baseStickerModel.centerX,
                    centerY = model.baseStickerModel.centerY,
                    width = model.baseStickerModel.width,
                    height = model.baseStickerModel.height,
                    containerLeft = model.baseStickerModel.containerLeft,
                    containerTop = model.baseStickerModel.containerTop,
                    containerWidth = model.baseStickerModel.containerWidth,
                    containerHeight = model.baseStickerModel.containerHeight,
                    mediaWidth = model.baseStickerModel.mediaWidth,
                    mediaHeight = model.baseStickerModel.mediaHeight,
                    isEmbed = model.baseStickerModel.isEmbed,
                    compilePath = model.baseStickerModel.compilePath,
                    centerXInVideo = model.baseStickerModel.centerXInVideo,
                    centerYInVideo = model.baseStickerModel.centerYInVideo,
                    widthInVideo = model.baseStickerModel.widthInVideo,
                    heightInVideo = model.baseStickerModel.heightInVideo,
                    translateX = model.baseStickerModel.translateX,
                    translateY = model.baseStickerModel.translateY,
                    scale = model.baseStickerModel.scale,
                    rotation = model.baseStickerModel.rotation,
                    startTime = model.baseStickerModel.startTime,
                    endTime = model.baseStickerModel.endTime,
                    isManuallyClipped = model.baseStickerModel.isManuallyClipped,
                    uiStartTime = model.baseStickerModel.uiStartTime,
                    uiEndTime = model.baseStickerModel.uiEndTime,
                    visible = model.baseStickerModel.visible,
                    alpha = model.baseStickerModel.alpha,
                    highlightState = model.baseStickerModel.highlightState,
                    stickerSource = model.baseStickerModel.stickerSource,
                    keyframes = model.baseStickerModel.keyframes,
                    enableNLEChange = model.baseStickerModel.enableNLEChange
                ),
                visible = model.visible,
                editable = model.editable,
                clickable = model.clickable,
                question = model.question,
                option1 = model.option1,
                option2 = model.option2,
                pollStickerId = model.pollStickerId
            )
            pollStickerView.stateContainer.update(AwS570S0100000_8(model, 738), true)
            val stateHolder = pollStickerView.stateHolder
            if (stateHolder != null) {
                stateHolder.update(AwS570S0100000_8(model, 739), true)
            }
        }
        pollView.setStickerEditListener(
            StickerEditListener2(
                StickerType4.POLL,
                listener,
                colorSelector,
                stickerItem
            )
        )
        val editLayout = pollView
        val visibility =
            editLayout.getVisibility()
        editLayout.setVisibility(0)
        AttachInfoRecomputeHelper.recompute(visibility, 0, editLayout)
        if (!pollView.hasPollSticker()) {
            val pollStickerView2 =
                pollView.getPollStickerView()
            ViewAttachTracker.tagView(pollStickerView2)
            pollStickerView2.setScaleX(0.0f)
            val pollStickerView3 =
                pollView.getPollStickerView()
            ViewAttachTracker.tagView(pollStickerView3)
            pollStickerView3.setScaleY(0.0f)
            pollView.stateContainer
                .update(AFwS230S0000000_8.`get$arr$`(427), true)
            pollView.stateHolder?.update(
                AFwS230S0000000_8.`get$arr$`(428), true
            )
        }
        val pollStickerView4 = pollView
        HandlerHook
            .viewPostDelay(pollStickerView4, ARunnableS93S0100000_8(pollStickerView4, 88), 300)
    }
}

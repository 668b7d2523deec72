/*
 * Creates and shows live-event countdown stickers over an editor layout. createController wraps a
 * model in a LiveEventCountDownStickerItem, and copyWithId clones a model under a new id with
 * alpha reset to 1.0. onStickerEvent takes the item's current model, or builds a blank one sized
 * to the layout. It then either creates the single LiveEventController and adds it to
 * overlayLayout, or pushes the model into the existing controller's states. In both cases it then
 * attaches an edit listener and shows the content, so one controller is reused across events.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class LiveEventCountDownStickerCreator : StickerOverlayBase<LiveEventCountDownStickerModel> {

    /**
     * Null until the first onStickerEvent; after that, the same controller is updated rather than
     * recreated.
     */
    var stickerView: LiveEventController? = null

    val parentState: StickerSession
    /**
     * Created once with this creator, and getBackPressListener returns this same instance on every
     * call.
     */
    val stickerViewProvider: LiveEventBackPressListener =
        LiveEventBackPressListener(this)

    constructor(
        context: Context,
        overlayLayout: FrameLayout,
        layout2: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        parentState: StickerSession,
        container: StickerConfig2,
        eventListener: ServiceLocator14
    ) : super(
        context,
        overlayLayout,
        layout2,
        lifecycleOwner,
        container,
        eventListener
    ) {
        this.parentState = parentState
    }

    override fun createController(
        sticker: StickerModel,
        config: StickerConfig,
        lifecycleOwner: LifecycleOwner
    ): BaseStickerItem<StickerModel> {
        // Precondition: sticker must be a LiveEventCountDownStickerModel, because any other type
        // fails the cast with ClassCastException.
        val liveEventStickerModel = sticker as LiveEventCountDownStickerModel
        return LiveEventCountDownStickerItem(context, liveEventStickerModel, layout, parentState, config, lifecycleOwner, eventListener) as BaseStickerItem<StickerModel>
    }

    override fun getBackPressListener(): BackPressListener3 {
        return stickerViewProvider
    }

    /**
     * Every base field is carried over except two: the id, which is replaced by the argument, and
     * the alpha slot, which is forced to 1.0f. A copy of a faded sticker is therefore fully
     * opaque. The outer copy keeps every countdown field and swaps only the base.
     */
    override fun copyWithId(sticker: StickerModel, id: Int): StickerModel {
        val liveEventModel = sticker as LiveEventCountDownStickerModel
        val base = liveEventModel.getBaseStickerModel()
        val newBase = base.copy(
            id, base.zIndex,
            base.type, base.left,
            base.top, base.centerX,
            base.centerY, base.width,
            base.height, base.containerLeft,
            base.containerTop, base.containerWidth,
            base.containerHeight, base.mediaWidth,
            base.mediaHeight, base.isEmbed,
            base.compilePath, base.centerXInVideo,
            base.centerYInVideo, base.widthInVideo,
            base.heightInVideo, base.translateX,
            base.translateY, base.scale,
            base.rotation, base.startTime,
            base.endTime, base.isManuallyClipped,
            base.uiStartTime, base.uiEndTime,
            base.visible, 1.0f,
            base.highlightState, base.stickerSource,
            base.keyframes, base.enableNLEChange
        )
        
        return liveEventModel.copy(
            newBase, liveEventModel.title,
            liveEventModel.endTime, liveEventModel.lastEditTime,
            liveEventModel.subscribeNum, liveEventModel.subscribe,
            liveEventModel.textAlreadyExpired, liveEventModel.textTobeSubscribed,
            liveEventModel.textAlreadySubscribed, liveEventModel.maxLine,
            liveEventModel.clickable, liveEventModel.editable,
            liveEventModel.visible, liveEventModel.eventId,
            liveEventModel.isDefaultTitle
        )
    }

    override fun stickerType(): StickerType4 {
        return StickerType4.LIVE_EVENT_COUNTDOWN
    }

    override fun onStickerEvent(
        stickerItem: StickerItem2?,
        show: TextEditViewShowParams?,
        dispatcher: StickerEventDispatcher?,
        enterFrom: String?,
        listener: Function1<*, *>?
    ) {
        val model: LiveEventCountDownStickerModel
        // An existing countdown item supplies its current live-state value, so editing starts from
        // its content. Otherwise a new model is built on a base that covers the layout's bounds.
        // Following the copy order, it has a null title and end time 0, lastEditTime set to now,
        // and 0 subscribers, not subscribed. Its three texts are empty, maxLine is 1, clickable
        // true, editable false, visible true, eventId 0 and isDefaultTitle false.
        if (stickerItem is LiveEventCountDownStickerItem) {
            model = stickerItem.getLiveEventState().value
        } else {
            val type = StickerType4.LIVE_EVENT_COUNTDOWN
            val height = layout.getHeight()
            val width = layout.getWidth()
            val left = layout.getLeft()
            val top = layout.getTop()
            val baseModel =
                BaseStickerModel(
                    type = type,
                    containerLeft = left,
                    containerTop = top,
                    containerWidth = width,
                    containerHeight = height
                )
            
            model = LiveEventCountDownStickerModel(
                baseModel,
                null,
                0L,
                System.currentTimeMillis(),
                0L,
                false,
                "",
                "",
                "",
                1,
                true,
                false,
                true,
                0L,
                false
            )
        }

        // A null enterFrom, or a page that is not a sticker page, leaves the sticker source
        // unchanged.
        if (enterFrom?.let { StickerEnterFromUtils.isStickerPage(it) } == true) {
             model.getBaseStickerModel().setStickerSource("2")
        }
        
        // On the first event the controller fills overlayLayout (-1 is MATCH_PARENT) and is bound
        // to the model. On later events both of its state holders and its stickerModel are updated
        // in place.
        val view = this.stickerView
        if (view == null) {
            LiveEventController(context, eventListener).also { this.stickerView = it }
            val params = ViewGroup.LayoutParams(-1, -1)
            overlayLayout.addView(this.stickerView, params)
            this.stickerView?.bindModel(model, AwS535S0100000_8(this, 1145), lifecycleOwner)
        } else {
            view.stateContainer.updateState(AwS570S0100000_8(model, 1068), true)
            view.stickerState.updateState(AwS570S0100000_8(model, 1069), true)
            view.stickerModel = model
        }
        
        // The listener is replaced on every call. The listener argument must be non-null here,
        // because the cast to a non-null Function1 fails on null.
        this.stickerView?.setStickerEditListener(
            StickerEditListener2(
                StickerType4.LIVE_EVENT_COUNTDOWN,
                listener as Function1<Boolean, Unit>,
                dispatcher,
                stickerItem
            )
        )
        this.stickerView?.showContent()
    }
}

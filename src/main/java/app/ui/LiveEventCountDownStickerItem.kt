/*
 * Wraps one live-event countdown model as an editor sticker item. Its live state, its config state
 * and its content view each come from a lazy built from this item and a selector number.
 * onStickerChanged pushes a countdown model into the live state and forwards its base part to
 * updateSticker. setAlpha rebuilds the model with a new alpha and sends it down the same path,
 * while setVisible updates both the sticker store and the live state directly. The constructor
 * attaches the given layout only after all fields are assigned.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class LiveEventCountDownStickerItem : BaseStickerItem<StickerModel> {

    @JvmField
    val stickerContext: Context
    @JvmField
    val countDownModel: LiveEventCountDownStickerModel
    @JvmField
    val layout: FrameLayout
    @JvmField
    val parentState: StickerSession
    @JvmField
    val container: StickerConfig
    @JvmField
    val lifecycleOwner: LifecycleOwner
    @JvmField
    val eventListener: ServiceLocator14

    @JvmField
    val liveEventStateLazy = LazyFactory2.createLazy(AwS535S0100000_8(this, 1116))
    @JvmField
    val stickerStateLazy2 = LazyFactory2.createLazy(AwS535S0100000_8(this, 1117))
    @JvmField
    val contentViewLazy = LazyFactory2.createLazy(AwS535S0100000_8(this, 1118))

    constructor(
        stickerContext: Context,
        countDownModel: LiveEventCountDownStickerModel,
        layout: FrameLayout,
        parentState: StickerSession,
        container: StickerConfig,
        lifecycleOwner: LifecycleOwner,
        eventListener: ServiceLocator14
    ) : super(stickerContext, countDownModel.getBaseStickerModel(), container, lifecycleOwner, eventListener) {
        this.stickerContext = stickerContext
        this.countDownModel = countDownModel
        this.layout = layout
        this.parentState = parentState
        this.container = container
        this.lifecycleOwner = lifecycleOwner
        this.eventListener = eventListener
        
        // This runs after every field above is assigned, so anything attachLayout reads from this
        // item is already set.
        attachLayout(layout)
    }

    /**
     * The value of stickerStateLazy2 must be a StickerConfig2 for the cast to succeed. The scene
     * type is compared by reference with EditorMode3.RECORD: a record scene gives 0.6, and any
     * other scene gives 1.0.
     */
    override fun getScale(): Float {
        val config = this.stickerStateLazy2.value as StickerConfig2
        val stickerSceneType = config.stickerSceneType
        if (stickerSceneType !== EditorMode3.RECORD) {
            return 1.0f
        }
        return 0.6f
    }

    /**
     * The superclass handling runs first. Only countdown models then update the live state and
     * pass their base to updateSticker; other models stop after super.
     */
    override fun onStickerChanged(sticker: StickerModel) {
        super.onStickerChanged(sticker)
        if (sticker is LiveEventCountDownStickerModel) {
            (sticker as? LiveEventCountDownStickerModel)?.let { 
                val stateContainer = this.getLiveEventState()
                stateContainer.updateState(AwS570S0100000_8(it, 878), true)
                updateSticker(it.getBaseStickerModel())
            }
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this.lifecycleOwner
    }

    override fun getConfigSnapshot(): StickerConfig {
        return this.container
    }

    /**
     * Only the live state is updated here; the base model is not passed on to updateSticker.
     */
    override fun bindSticker(sticker: BaseStickerModel) {
        val stateContainer = this.getLiveEventState()
        stateContainer.updateState(AwS570S0100000_8(sticker, 877), true) 
    }

    override fun getStickerView(): View {
        return this.contentViewLazy.value as View
    }

    fun getLiveEventState(): ObservableState3<LiveEventCountDownStickerModel> {
        return this.liveEventStateLazy.value as ObservableState3<LiveEventCountDownStickerModel>
    }

    /**
     * Reads the live state, so the result reflects the latest onStickerChanged or bindSticker
     * update.
     */
    override fun getCurrentModel(): StickerModel {
        val state = this.getLiveEventState().value as LiveEventCountDownStickerModel
        return state
    }

    /**
     * The base fields are read from the sticker store, not from the countdown model's own base,
     * and only the alpha slot takes the argument. Example: setAlpha(0.5f) builds a copy identical
     * except for alpha 0.5, and onStickerChanged then publishes it to the live state and
     * updateSticker.
     */
    override fun setAlpha(alpha: Float) {
        val state = this.getLiveEventState()
        val model = state.value as LiveEventCountDownStickerModel
        val baseModel = (this.getStickerStore().value as BaseStickerModel)
        val newBase = baseModel.copy(
            baseModel.id, baseModel.zIndex,
            baseModel.type, baseModel.left,
            baseModel.top, baseModel.centerX,
            baseModel.centerY, baseModel.width,
            baseModel.height, baseModel.containerLeft,
            baseModel.containerTop, baseModel.containerWidth,
            baseModel.containerHeight, baseModel.mediaWidth,
            baseModel.mediaHeight, baseModel.isEmbed,
            baseModel.compilePath, baseModel.centerXInVideo,
            baseModel.centerYInVideo, baseModel.widthInVideo,
            baseModel.heightInVideo, baseModel.translateX,
            baseModel.translateY, baseModel.scale,
            baseModel.rotation, baseModel.startTime,
            baseModel.endTime, baseModel.isManuallyClipped,
            baseModel.uiStartTime, baseModel.uiEndTime,
            baseModel.visible, alpha,
            baseModel.highlightState, baseModel.stickerSource,
            baseModel.keyframes, baseModel.enableNLEChange
        )
        
        val newModel = model.copy(
            newBase, model.title,
            model.endTime, model.lastEditTime,
            model.subscribeNum, model.subscribe,
            model.textAlreadyExpired, model.textTobeSubscribed,
            model.textAlreadySubscribed, model.maxLine,
            model.clickable, model.editable,
            model.visible, model.eventId,
            model.isDefaultTitle
        )
        onStickerChanged(newModel)
    }

    /**
     * The sticker store is updated first, then the live state, each from the same visible flag.
     * Neither update goes through onStickerChanged.
     */
    override fun setVisible(visible: Boolean) {
        this.getStickerStore().updateState(AwS21S0010000_8(visible, 72), true)
        this.getLiveEventState().updateState(AwS21S0010000_8(visible, 73), true)
    }
}

/*
 * Shows an add-yours topic sticker inside a FrameLayout container and keeps its model in a lazily
 * created state holder. onStickerChanged calls the base class, then writes the model into that
 * holder and passes its base model to updateSticker. setAlpha, setVisible and onDetached all route
 * changes through the holder or through onStickerChanged. onDetached sizes the sticker from its
 * measured content view and places it at a fixed dp offset from the container centre.
 * prepareAddSticker does one of three things: plays an entrance animation, adds a hint text view
 * below a candidate sticker, or runs the callback at once.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddYoursSticker(
    context: Context,
    val initialSticker: AddYoursStickerModel,
    val container: FrameLayout,
    val callbacks: EditorProvider,
    private val eventHandler: StickerFactory,
    private val lifecycleOwner: LifecycleOwner,
    val serviceLocator2: StickerConfig,
) : BaseStickerView<AddYoursStickerModel>(context, initialSticker.baseStickerModel, eventHandler, lifecycleOwner, serviceLocator2) {

    /**
     * Kept so views created later, and the right-to-left checks, use the constructor's context.
     */
    val appContext: Context = context
    /**
     * Hint view created by prepareAddSticker for candidate stickers. It stays null until then, and
     * removeFromParent detaches it without clearing this reference.
     */
    var textView: TuxTextView? = null

    // Each initializer is a shared lambda class selected by its case index.
    val stateHolderLazy: Lazy<StateHolder9<AddYoursStickerModel>> =
        lazy(AwS535S0100000_8(this, 7) as () -> StateHolder9<AddYoursStickerModel>)
    /**
     * Holds the current add-yours model. param() reads it, and onStickerChanged, bindSticker and
     * setVisible write to it.
     */
    private val stateHolder by stateHolderLazy

    val isInteractionDisabledLazy: Lazy<Boolean> = lazy(AwS535S0100000_8(this, 6) as () -> Boolean)
    /**
     * When true, getDimAlpha returns the lower value and setAlpha does nothing.
     */
    private val isInteractionDisabled by isInteractionDisabledLazy

    val anchorHolderLazy: Lazy<PopAnchorViewHelper?> = lazy(AwS535S0100000_8(this, 5) as () -> PopAnchorViewHelper?)
    /**
     * May be null, in which case prepareAddSticker skips binding the pop anchor.
     */
    private val anchorHolder by anchorHolderLazy

    val contentViewLazy: Lazy<View> = lazy(AwS535S0100000_8(this, 8) as () -> View)
    /**
     * The view returned by getStickerView. onDetached measures it and prepareAddSticker animates
     * it.
     */
    private val contentView by contentViewLazy

    init {
        // Runs in the constructor after the lazy delegates above exist, so anything attachLayout
        // reads through them is created on first access.
        attachLayout(container)
    }

    override fun getDimAlpha(): Float {
        // Disabled stickers use a dim alpha of 0.5, all others 0.9.
        return if (isInteractionDisabled) 0.5f else 0.9f
    }

    override fun getEventHandler(): StickerFactory {
        return eventHandler
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun onDetached() {
        // Centre of the container in its parent's coordinates; left 0 and right 1080 give x = 540.
        val pivot = Point((container.left + container.right) / 2, (container.top + container.bottom) / 2)
        val context = this.appContext
        val view = this.contentView
        val model = this.initialSticker
        // The measured size is stored both in AddYoursPanel.measuredSize and as the new model's
        // width and height.
        view.measure(-2, -2)
        val pair = Pair(view.measuredWidth, view.measuredHeight)
        val width = pair.first
        val height = pair.second
        AddYoursPanel.measuredSize = Pair(width, height)
        // Falls back to the model's container centre when the pivot coordinate is zero or
        // negative; containerLeft 0 and containerWidth 1080 give 540.
        val defaultLeft = if (pivot.x > 0) pivot.x else model.baseStickerModel.containerLeft + model.baseStickerModel.containerWidth / 2
        val defaultTop = if (pivot.y > 0) pivot.y else model.baseStickerModel.containerTop + model.baseStickerModel.containerHeight / 2
        // Where 34dp is 102px, a 300px-wide view centred at 540 gives 102 + 150 − 540 = −288.
        val offsetX = DimenUtils3.roundToInt(DpConverter.dpToPx(34.0f)) + width / 2 - defaultLeft
        // Flips the sign of translateX for right-to-left layouts.
        val dir = if (ViewPaddingUtils.isRtl(context)) -1 else 1
        // Same pattern vertically with 158dp, using half the measured height.
        val offsetY = DimenUtils3.roundToInt(DpConverter.dpToPx(158.0f)) + height / 2 - defaultTop
        val baseStickerModel1 = model.baseStickerModel
        // Copies every field of the base model except width, height, translateX and translateY,
        // and forces the add-yours model's visible flag to true.
        var newModel = model.copy(
            baseStickerModel = BaseStickerModel(
                id = baseStickerModel1.id,
                zIndex = baseStickerModel1.zIndex,
                type = baseStickerModel1.type,
                left = baseStickerModel1.left,
                top = baseStickerModel1.top,
                centerX = baseStickerModel1.centerX,
                centerY = baseStickerModel1.centerY,
                width = width,
                height = height,
                containerLeft = baseStickerModel1.containerLeft,
                containerTop = baseStickerModel1.containerTop,
                containerWidth = baseStickerModel1.containerWidth,
                containerHeight = baseStickerModel1.containerHeight,
                mediaWidth = baseStickerModel1.mediaWidth,
                mediaHeight = baseStickerModel1.mediaHeight,
                isEmbed = baseStickerModel1.isEmbed,
                compilePath = baseStickerModel1.compilePath,
                centerXInVideo = baseStickerModel1.centerXInVideo,
                centerYInVideo = baseStickerModel1.centerYInVideo,
                widthInVideo = baseStickerModel1.widthInVideo,
                heightInVideo = baseStickerModel1.heightInVideo,
                translateX = dir * offsetX,
                translateY = offsetY,
                scale = baseStickerModel1.scale,
                rotation = baseStickerModel1.rotation,
                startTime = baseStickerModel1.startTime,
                endTime = baseStickerModel1.endTime,
                isManuallyClipped = baseStickerModel1.isManuallyClipped,
                uiStartTime = baseStickerModel1.uiStartTime,
                uiEndTime = baseStickerModel1.uiEndTime,
                visible = baseStickerModel1.visible,
                alpha = baseStickerModel1.alpha,
                highlightState = baseStickerModel1.highlightState,
                stickerSource = baseStickerModel1.stickerSource,
                keyframes = baseStickerModel1.keyframes,
                enableNLEChange = baseStickerModel1.enableNLEChange,
            ),
            topicID = model.topicID,
            topicText = model.topicText,
            topicTextFromRecommendTopicList = model.topicTextFromRecommendTopicList,
            visible = true,
            editable = model.editable,
            clickable = model.clickable,
            addYoursInvitees = model.addYoursInvitees,
            addYoursEnterMethod = model.addYoursEnterMethod,
            isOperationSet = model.isOperationSet,
            fontSize = model.fontSize,
            topicType = model.topicType,
            followTopicText = model.followTopicText,
            followTopicId = model.followTopicId,
            needRemindUserCanChangeTopic = model.needRemindUserCanChangeTopic,
            isEdited = model.isEdited,
            sourceOfTrendsAddYoursInVideo = model.sourceOfTrendsAddYoursInVideo,
            isCandidateState = model.isCandidateState,
            initialRecommendTopicByContent = model.initialRecommendTopicByContent,
            videoCount = model.videoCount,
            isSelectedAddYours = model.isSelectedAddYours,
            recommendAyInitialScale = model.recommendAyInitialScale,
        )
        // Candidate stickers are re-centred on the container pivot and then passed to the editor's
        // clampStickerToBounds.
        if (this.initialSticker.isCandidateState) {
            val stickerEditor = (this.serviceLocator2.resolve(EditorStateHolder::class) as EditorStateHolder).editor()
            newModel = newModel.copy(
                baseStickerModel = stickerEditor.clampStickerToBounds(
                    newModel.baseStickerModel.copy(
                        centerX = pivot.x.toFloat(),
                        centerY = pivot.y.toFloat()
                    )
                )
            )
        }
        // Routes the result through onStickerChanged so the state holder and updateSticker both
        // see it.
        onStickerChanged(newModel)
    }

    override fun createInteractionState(): StickerState {
        // alignToBounds is called right after the state object is built, before it is returned.
        return VisibleStickerPredicate(getStickerStore(), this, this.serviceLocator2).also { it.alignToBounds() }
    }

    override fun observeStickerStates() {
        super.observeStickerStates()
        // Reacts to the maskCallbacks property only while the lifecycle is at least STARTED.
        getStateHolder().liveState(CandidateStateProperty.maskCallbacks).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 9))
    }

    override fun getStickerView(): View {
        return contentView
    }

    fun getStateHolder(): StateHolder9<AddYoursStickerModel> {
        return stateHolder
    }

    override fun param(): AddYoursStickerModel {
        // Always reflects the latest update applied to the state holder.
        return getStateHolder().value
    }

    /**
     * Does nothing if no hint view exists or it has no ViewGroup parent.
     */
    fun removeFromParent() {
        val textView = this.textView ?: return
        val parent: ViewParent? = textView.getParent()
        if (parent is ViewGroup) {
            parent
        } else {
            null
        }?.let {
            ViewUtils2.removeViewFrom(this.textView, it)
        }
    }

    override fun onInteractiveChanged(z: Boolean) {
        super.onInteractiveChanged(z)
        // The hint text is removed on any change of interactive state.
        removeFromParent()
    }

    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        // Other model types only reach the base class handling.
        if (model is AddYoursStickerModel) {
            (model as? AddYoursStickerModel)?.let { newModel ->
                getStateHolder().update(AwS570S0100000_8(newModel, 11), true)
                updateSticker(model.baseStickerModel)
            }
        }
    }

    override fun prepareAddSticker(callback: AwS402S0200000_8) {
        // For the text-entrance path, this waits for layout and then animates scale to 1 and alpha
        // to the model's alpha over 150 ms. The callback is handed to the animation end listener,
        // and the early return skips the candidate branch.
        if (getStateHolder().value.addYoursEnterMethod == "edit_page_text_entrance") {
            CoroutineScope(Dispatchers.Main).launch {
                awaitStickerLayout(false)
                val alpha = getStateHolder().value.baseStickerModel.alpha
                contentView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(alpha)
                    .setDuration(150)
                    .setInterpolator(Interpolators.defaultInterpolator())
                    .setListener(StickerAnimationEndAction(this@AddYoursSticker, alpha, callback))
                    .start()
            }
            return
        }
        // Candidate stickers wait for layout plus 40 ms before the hint text is built and
        // attached.
        if (getStateHolder().value.isCandidateState) {
            CoroutineScope(Dispatchers.Main).launch {
                awaitStickerLayout(false)
                delay(40L)
                val view = TuxTextView(appContext)
                val model = AwS535S0100000_8(this@AddYoursSticker, 9).invoke() as BaseStickerModel
                val stickerBoundingRect = model.stickerBoundingRect
                // Bottom-centre of the sticker's bounding rectangle; the hint is placed relative
                // to it.
                val pivot = PointF(stickerBoundingRect.centerX(), stickerBoundingRect.bottom)
                // The hint is 214dp wide; 107dp below is half of that, which centres it on the
                // pivot.
                ViewUtils2.applyLayoutParams(
                    view,
                    FrameLayout.LayoutParams(
                        DimenUtils3.roundToInt(DpConverter.dpNumberToPx(214)),
                        -2
                    )
                )
                view.gravity = 8388611
                view.textAlignment = 4
                view.setTuxFont(62)
                view.setTextColorRes(R.attr.e5)
                // The hint sits below the sticker, mirrored for right-to-left layouts.
                val offset = if (!ViewPaddingUtils.isRtl(appContext)) {
                    (pivot.x - DimenUtils3.roundToInt(DpConverter.dpNumberToPx(107))).toFloat()
                } else {
                    (pivot.x + DimenUtils3.roundToInt(DpConverter.dpNumberToPx(107)) - model.containerWidth).toFloat()
                }
                // In a left-to-right layout where 107dp is 321px, a pivot x of 540 gives x = 219,
                // so a 642px-wide hint is centred at 540.
                ViewUtils2.setViewX(view, offset)
                // The hint is placed 8dp below the sticker's bottom edge.
                ViewUtils2.setViewY(view, pivot.y + DimenUtils3.roundToInt(DpConverter.dpNumberToPx(8)))
                // The hint starts fully transparent. Storing it in textView lets removeFromParent
                // find it later.
                ViewUtils2.setViewAlpha(view, 0f)
                textView = view
                container.addView(view)
                anchorHolder?.let { holder ->
                    holder.anchorView()?.let { popAnchorView ->
                        val scale = getStickerStore().value.scale
                        getStateHolder()
                        // Binds the anchor using the sticker store's current scale.
                        popAnchorView.bind(scale, getStickerStore(), textView)
                    }
                }
            }
        } else {
            // Stickers that are neither text-entrance nor candidate complete at once.
            callback.invoke()
        }
    }

    override fun bindSticker(model: BaseStickerModel) {
        // Writes only to the state holder; onStickerChanged is not called here.
        getStateHolder().update(AwS570S0100000_8(model, 10), true)
    }

    override fun setAlpha(f: Float) {
        // Combines the current add-yours model with the sticker store's base model, changing only
        // its alpha.
        if (!isInteractionDisabled) {
            val stickerModel = getStateHolder().value
            val baseStickerModel = getStickerStore().value
            onStickerChanged(stickerModel.copy(baseStickerModel = baseStickerModel.copy(alpha = f)))
        }
    }

    override fun setVisible(z: Boolean) {
        // The store is updated first, then the state holder, both with the same visibility flag.
        getStickerStore().update(AwS21S0010000_8(z, 0), true)
        getStateHolder().update(AwS21S0010000_8(z, 1), true)
    }
}

package app.ui

import callbacks.ModeObserver
import callbacks.PostRunnable
import callbacks.ViewActionListener
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.EditEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.NoticeBoardBoarderViewRotationEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.NoticeBoardBoarderViewScaleEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.ScrollEndEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.ShowDottedViewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS420S0200000_26
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.jvm.internal.AwS588S0100000_26

/**
 * Noticeboard dialog for editing text stickers on the canvas.
 *
 * Handles text input, the color list and gesture-based manipulation
 * (rotate, scale) of the selected sticker through [StickerEditor].
 *
 * @param context Android context
 * @param dataChannel DataChannel used to subscribe to canvas events
 * @param draftItem The [DraftItem2] the editor is initialized with
 * @param onFinish Callback held by the dialog
 */
class NoticeBoardDialog2(
    context: Context,
    val dataChannel: DataChannel?,
    val draftItem: DraftItem2,
    val onFinish: () -> Unit
) : BaseBottomSheetDialog(context) {

    companion object {
        /** Outer padding added around a sticker's border view */
        @JvmField
        val PADDING_OUTER = DisplayUtils3.dpToPx(24f)
        /** Inner padding, added on both sides of a sticker's border view */
        @JvmField
        val PADDING_INNER = DisplayUtils3.dpToPx(12f)
    }

    // region UI Components
    var rootContainer: ViewGroup? = null
    var previewArea: View? = null
    var helpTextView: LoadingIconButton? = null
    var canvasView: View? = null
    var toolContainer: ViewGroup? = null
    var contentContainer: ViewGroup? = null
    var leftArrow: View? = null
    var previewLabel: TextView? = null
    var liveDialog: LiveDialog? = null
    var rightArrow: View? = null
    var surfaceView: SurfaceView? = null
    var gestureLayout: CanvasLayout? = null
    var editPanel: ViewGroup? = null
    var editContainer: ViewGroup? = null
    var inputHintContainer: ViewGroup? = null
    var inputHintView: TuxTextView? = null
    var textInput: EditText? = null
    var confirmButton: View? = null
    var toolView: View? = null
    var templateList: CenteredRecyclerView? = null
    var templateAdapter: EmoteAdapter3? = null

    var modeObserver: ModeObserver? = null
    var tipView: DottedLineView? = null
    // endregion

    // region Core Components
    /** Sticker editor for managing sticker operations */
    val stickerEditor = StickerEditor(this, dataChannel)
    /** Currently selected sticker view model */
    @JvmField
    var selectedItem: TextStickerViewModel? = null

    /** All sticker view models on the canvas */
    val stickerViewModels = CopyOnWriteArrayList<TextStickerViewModel>()
    /** Pending update applied when the pending selection is cleared */
    var pendingParams: UpdateTextParams? = null
    // endregion

    /** LiveData for managing dialog state (Normal/Input/TextStyle) */
    val modeLiveData = MutableLiveData(DialogState2.NORMAL)

    /** Canvas content width */
    var contentWidth = 800
    /** Canvas content height */
    var contentHeight = 500

    /**
     * Initializes the root view for this dialog.
     *
     * @return Layout resource ID for the dialog
     */
    override fun getLayoutRes(): Int {
        return R.layout.gbo
    }

    /**
     * Calculates and applies the layout parameters for a sticker's border view.
     *
     * The view is sized from the sticker's rect plus padding, and positioned
     * and rotated from the slot's transform. A sticker without text is grown
     * by the view's default text size.
     *
     * @param slot NLE slot containing sticker transform data
     * @param view Border view to configure
     */
    fun layoutItemView(slot: NLETrackSlot, view: StickerBorderView) {
        val rect: RectF = stickerEditor.getStickerRect(slot)
        val text = MultiCanvasUtils.getSlotText(slot)
        if (isTrue(text?.isEmpty())) {
            val defaultTextWidthAndHeight = view.getDefaultTextWidthAndHeight()
            rect.left -= (defaultTextWidthAndHeight.first / 2).toFloat()
            rect.right += (defaultTextWidthAndHeight.first / 2).toFloat()
            rect.top -= (defaultTextWidthAndHeight.second / 2).toFloat()
            rect.bottom += (defaultTextWidthAndHeight.second / 2).toFloat()
        }
        val half = 2f
        val padding = PADDING_INNER * half + PADDING_OUTER
        val width = (Math.abs(rect.width()) + padding).toInt()
        val height = (rect.height() + padding).toInt()
        if (view.parent == null) {
            gestureLayout?.addView(view, FrameLayout.LayoutParams(width, height))
        } else if (view.layoutParams.width != width || view.layoutParams.height != height) {
            view.layoutParams.width = width
            view.layoutParams.height = height
            val layoutParams = view.layoutParams
            ViewMutationHook.beforeChange(view)
            view.layoutParams = layoutParams
        }
        // Mirror the horizontal position for right-to-left layouts
        val translationX = if (context.isRtl()) -(rect.left - padding / half) else rect.left - padding / half
        ViewMutationHook.beforeChange(view)
        view.translationX = translationX
        val translationY = rect.top - padding / half
        ViewMutationHook.beforeChange(view)
        view.translationY = translationY
        val rotation = -slot.rotation
        ViewMutationHook.beforeChange(view)
        view.rotation = rotation
    }

    /**
     * Creates and configures the view model for a sticker slot.
     *
     * @param slot The NLE track slot containing text data
     * @return Configured TextStickerViewModel ready for display
     */
    fun createItem(slot: NLETrackSlot): TextStickerViewModel {
        // Create container view for this sticker
        val rl = StickerBorderView(context, dataChannel)
        // Calculate and set the layout position and dimensions
        layoutItemView(slot, rl)
        // Create the view model wrapping the view and data
        val qp = TextStickerViewModel(
            rl, slot,
            TextStickerFactory3.createFromSlot(slot)
        )
        // Set up user interaction listeners
        rl.setAction(NoticeBoardSlotAction(qp, this@NoticeBoardDialog2))
        return qp
    }

    /** Whether the canvas holds exactly one sticker and its text is blank */
    fun isOnlyItemBlank(): Boolean {
        return stickerViewModels.size == 1 && stickerViewModels[0].textItem.text.isBlank()
    }

    /**
     * Applies the pending update, if any, and hides all unselected borders.
     *
     * Nothing is applied when the only sticker on the canvas has blank text.
     */
    fun clearPendingSelection() {
        if (stickerViewModels.size == 1 && stickerViewModels[0].textItem.text.isBlank()) {
            pendingParams = null
        }

        val qm = pendingParams
        if (qm == null) return

        // Hide borders on all unselected items
        stickerViewModels.forEach { item ->
            if (item.node.uuid != selectedItem?.node?.uuid) {
                item.borderLayout.setState(BorderDisplayMode.INVISIBLE)
                item.node.setEnable(true)
            }
        }
        qm.textViewModel.borderLayout.setState(BorderDisplayMode.INVISIBLE)
        stickerEditor.applyUpdate(qm)
        rootContainer?.let {
            HandlerHook.viewPostDelay(it, PostRunnable(qm, 8), 30L)
        }
        pendingParams = null
    }

    /**
     * Hides borders on all unselected stickers.
     *
     * Called when selecting a sticker to ensure only the selected sticker
     * shows its border.
     */
    fun hideUnselectedItems() {
        stickerViewModels.forEach {
            if (selectedItem != null && it.node.uuid != selectedItem?.node?.uuid) {
                it.borderLayout.setState(BorderDisplayMode.INVISIBLE)
            }
        }
    }

    /**
     * Runs a [DialogUpdateTask] on the main thread.
     */
    fun sendEvent(eventType: String, sessionId: String, fireNow: Boolean) {
        runOnMainThread(DialogUpdateTask(fireNow, this, eventType, sessionId))
    }

    /**
     * Rotates the selected sticker by a delta angle.
     *
     * The view keeps the angle in the 0-360 range; the editor receives
     * the negated value.
     *
     * @param delta Rotation delta in degrees
     */
    fun rotateSelected(delta: Float) {
        val selected = selectedItem ?: return
        val newRotation = (selected.borderLayout.rotation + delta) % 360

        stickerEditor.applyUpdate(
            UpdateTextParams(
                type = ActionKind3.ROTATE,
                rotation = -newRotation,
                textViewModel = selected
            )
        )
        // Update view's rotation directly for immediate feedback
        val view = selected.borderLayout
        ViewMutationHook.beforeChange(view)
        view.rotation = newRotation
    }

    /**
     * Scales the selected sticker by a scale factor.
     *
     * Enforces size constraints:
     * - Shrinking stops at 40px height
     * - Growing stops at 2x screen width or a resulting scale of 5
     *
     * @param factor Scale multiplier (e.g., 1.1 for 10% increase)
     */
    fun scaleSelected(factor: Float) {
        val selected = selectedItem ?: return
        val originalScale = selected.node.scale
        val rect = stickerEditor.getStickerRect(selected.node)

        // Validate minimum size when shrinking
        val isShrinking = factor <= 1f
        val isSizeValid = isShrinking && rect.height() <= 40f

        // Validate maximum size when growing
        val isGrowing = factor > 1f
        val isTooWide = rect.width() >= DisplayUtils3.getScreenWidth() * 2
        val isTooLarge = factor * originalScale >= 5f
        val isSizeOutOfRange = isGrowing && (isTooWide || isTooLarge)

        if (isSizeValid || isSizeOutOfRange) return

        val newScale = originalScale * factor
        stickerEditor.applyUpdate(
            UpdateTextParams(
                type = ActionKind3.SCALE,
                scale = newScale,
                textViewModel = selected
            )
        )
        layoutItemView(selected.node, selected.borderLayout)
    }

    /**
     * Updates the selected sticker and toggles the "Done" button state.
     *
     * Disables the Done button when text is blank.
     *
     * @param item Newly selected sticker view model
     */
    fun setSelectedItem(item: TextStickerViewModel?) {
        selectedItem = item

        item?.let {
            val text = it.textItem.text
            confirmButton?.let { btn ->
                btn.isClickable = text.isNotBlank()
                ViewUtils5.setViewAlpha(btn, if (text.isNotBlank()) 1f else 0.5f)
            }
        }
    }

    /**
     * Applies an edit action to the selected sticker.
     *
     * @param type The ActionKind to apply
     */
    fun applyEditAction(type: ActionKind3) {
        val selected = selectedItem ?: return

        stickerEditor.applyUpdate(
            UpdateTextParams(
                type = type,
                textViewModel = selected
            )
        )
        layoutItemView(selected.node, selected.borderLayout)

        // Update border state based on current mode
        if (modeLiveData.value == DialogState2.INPUT) {
            selected.borderLayout.setState(
                if (selected.textItem.text.isEmpty()) BorderDisplayMode.SHOW_DOTTED_DEFAULT
                else BorderDisplayMode.SHOW_DOTTED
            )
        } else if (modeLiveData.value == DialogState2.TEXT_STYLE) {
            selected.borderLayout.setState(BorderDisplayMode.SHOW_BTN_BORDER)
        }
    }

    /**
     * Cleans up resources when dialog is dismissed.
     *
     * Handles:
     * - Resetting mode to TextStyle if was in Input mode
     * - Removing ModeObserver
     * - Unhooking from event channels
     * - Clearing sticker cache and releasing the editor
     */
    override fun dismiss() {
        // If was editing, return to TextStyle mode before dismissing
        if (modeLiveData.value == DialogState2.INPUT) {
            modeLiveData.value = DialogState2.TEXT_STYLE
        }

        modeObserver?.let {
            modeLiveData.removeObserver(it)
        }
        dataChannel?.VF2(this)
        stickerViewModels.clear()
        val editor = stickerEditor
        CoroutineLauncher.launch(
            ScopeFactory.create(AppDispatchers.background),
            null, null, ReleaseEditorTask(editor, null), 3
        )
        val nleEditor: NLEEditor? = editor.nleEditor
        nleEditor?.removeConsumer(editor.editorConsumer)
        editor.listenerHolder.clear()
        editor.renderDisposable?.dispose()
        editor.renderDisposable = null
        super.dismiss()
    }

    /**
     * Initializes the dialog with calculated dimensions.
     *
     * Calculates the canvas size from the screen dimensions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Make dialog fullscreen
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Calculate adaptive canvas dimensions
        val maxAllowWidth = DisplayUtils3.getScreenHeight() * 0.7f -
                DisplayUtils3.dpToPx(140f)

        if (maxAllowWidth < DisplayUtils3.getScreenWidth()) {
            // Screen is wide enough - use maxAllowWidth
            findViewById<FrameLayout>(R.id.i5z)?.let {
                // Update container layout params
                val params = findViewById<View>(R.id.i5z)?.layoutParams?.also { p ->
                    p.width = maxAllowWidth.toInt()
                }
                ViewUtils5.applyLayoutParams(it, params)
            }
            contentWidth = (maxAllowWidth - DisplayUtils3.dpToPx(16f) * 2).toInt()
            contentHeight = contentWidth
        } else {
            // Screen is narrow - use full screen width
            val padding = DisplayUtils3.dpToPx(16f) * 2
            contentWidth = (DisplayUtils3.getScreenWidth() - padding).toInt()
            contentHeight = contentWidth
        }

        rootContainer = findViewById(R.id.t3v)
        rootContainer?.let { root ->
            contentContainer = root.findViewById(R.id.xkc)
            contentContainer?.let { container ->
                ViewVisibilityHelper.setVisibility(View.VISIBLE, container)
            }
            leftArrow = root.findViewById(R.id.h9p)
            previewLabel = root.findViewById(R.id.xdd)
            rightArrow = root.findViewById(R.id.dpp)

            val scrollContainer = findViewById<EventScrollView>(R.id.f2p)!!
            scrollContainer.setDataChannel(dataChannel)
            previewLabel?.setText(
                if (MultiguestNoticeboardV2Setting.isPreviewEnable()) R.string.wpu
                else R.string.w9_
            )

            previewArea = findViewById(R.id.gp6)
            previewArea?.let {
                val params = it.layoutParams
                params.height = (DisplayUtils3.getScreenHeight() * 0.345f).toInt()
                ViewUtils5.applyLayoutParamsCopy(it, params)
            }
            toolContainer = root.findViewById(R.id.eke)
            val layout = root.findViewById<CanvasLayout>(R.id.w3l)!!
            layout.setOnGestureListener(
                NoticeBoardGestureListener(this@NoticeBoardDialog2)
            )
            gestureLayout = layout

            // Create SurfaceView for canvas preview
            val surface = SurfaceView(this.context)
            surface.clipToOutline = true
            surface.outlineProvider = TargetOutlineProvider(surface, 0)
            surfaceView = surface
            gestureLayout?.let {
                val params = FrameLayout.LayoutParams(
                    contentWidth,
                    contentHeight
                )
                params.gravity = Gravity.CENTER
                it.addView(surface, params)
            }
            val editor = stickerEditor
            val item = draftItem
            Logger20.logInfo("TemplateEditDialogPresenter_Noticeboard", "init")
            MultiCanvasUtils.requestHostEditor(AwS420S0200000_26(editor, item, 0), null)
            canvasView = ServiceLocator26.getService(IHostMultiCanvas::class.java)
                .createView(
                    context,
                    AwS553S0100000_26(this@NoticeBoardDialog2, 2)
                )
            findViewById<ViewGroup>(R.id.i5z)!!.addView(
                canvasView,
                FrameLayout.LayoutParams(
                    DisplayUtils3.dpToPx(32f).toInt(),
                    DisplayUtils3.dpToPx(32f).toInt()
                ).apply {
                    marginEnd = DisplayUtils3.dpToPx(16f).toInt()
                    topMargin = DisplayUtils3.dpToPx(16f).toInt()
                    gravity = Gravity.TOP or Gravity.END
                })

            val dottedView = DottedLineView(context)
            val currentVisibility = dottedView.visibility
            dottedView.visibility = View.GONE
            AttachInfoRecomputeHelper.animateVisibility(
                currentVisibility,
                View.GONE,
                dottedView
            )
            tipView = dottedView
            gestureLayout?.addView(
                dottedView, FrameLayout.LayoutParams(
                    contentWidth,
                    contentHeight
                )
            )

            leftArrow?.let {
                if (context.isRtl()) {
                    ViewUtils5.setScaleX(it, -1.0f)
                }
                setThrottledClick(
                    500L, it,
                    AwS588S0100000_26(
                        this@NoticeBoardDialog2,
                        2
                    )
                )
            }
            rightArrow?.let {
                setThrottledClick(
                    500L, it,
                    AwS581S0100000_19(
                        this@NoticeBoardDialog2,
                        10
                    )
                )
            }
            findViewById<AppCompatTextView>(R.id.sra)!!.setCompoundDrawablesWithIntrinsicBounds(
                IconDrawableBuilder()
                    .apply {
                        tintColor = DisplayUtils3.getThemedColor(
                            R.attr.eqo,
                            context
                        )
                        iconRes = R.raw.icon_exclamation_mark_triangle_inline
                        iconWidth = DisplayUtils3.dpToPx(12f).toInt()
                        iconHeight = DisplayUtils3.dpToPx(12f).toInt()
                    }
                    .build(context), null, null, null
            )
            helpTextView = root.findViewById<LoadingIconButton?>(R.id.ev4)
                ?.also {
                    ViewUtils5.setLoadingClickListener(
                        it,
                        ViewActionListener(
                            this@NoticeBoardDialog2,
                            5
                        )
                    )
                }
            helpTextView?.setText(R.string.w7p)
            editPanel = ViewUtils5.inflate(
                Logger25.wrapInflater(ViewUtils5.getInflater(context)),
                R.layout.g98,
                findViewById<ViewGroup?>(R.id.c1y), false
            ) as? ViewGroup

            editPanel?.let { panel ->

                panel.setGone()
                inputHintView = panel.findViewById<TuxTextView?>(R.id.x0l)
                    ?.also {
                        it.setHint(
                            StringBuilderPool.release(
                                StringBuilderPool.obtain()
                                    .append(DisplayUtils3.getStringResource(R.string.w7j))
                                    .append("...")
                            )
                        )

                        ViewUtils5.setTextClickListener(
                            it,
                            ViewActionListener(
                                this@NoticeBoardDialog2, 6
                            )
                        )
                        ViewUtils5.addGlobalLayoutListener(
                            it.viewTreeObserver,
                            GlobalLayoutDispatcher2(it, 0)
                        )
                    }
                inputHintContainer = panel.findViewById(R.id.x0k)
                val confirmBtn = panel.findViewById<View>(R.id.dc1)
                ViewUtils5.bindClickListener(ViewActionListener(this@NoticeBoardDialog2, 7), confirmBtn)
                confirmButton = confirmBtn
                editContainer = panel.findViewById(R.id.kci)
                val input = panel.findViewById<EditText>(R.id.gdk)!!
                input.setHint(R.string.w7j)
                input.addTextChangedListener(MultiTypeTextWatcher(this@NoticeBoardDialog2, 0))
                input.setOnEditorActionListener(
                    EditorActionListener5(
                        this@NoticeBoardDialog2, 0
                    )
                )
                input.addOnLayoutChangeListener(
                    MultiLayoutChangeListener3(
                        this@NoticeBoardDialog2, 0
                    )
                )
                textInput = input
                if (NoticeboardTemplateManager.isTemplateEnabled()) {
                    textInput?.filters = arrayOf(
                        InputFilter.LengthFilter(
                            MultiGuestBoardTemplateOfficialConfigSetting.value.maxEditText
                                .toInt()
                        )
                    )
                }
                val iconView = panel.findViewById<TuxIconView>(R.id.gal)
                ViewUtils5.setIconClickListener(
                    iconView, ViewActionListener(
                        this@NoticeBoardDialog2, 10
                    )
                )
                iconView!!.setAccessibilityDelegate(
                    TextAccessibilityDelegateG()
                )
                panel.findViewById<ViewGroup>(R.id.i30)?.let {
                    toolView = MultiCanvasUtils.getHostMultiCanvas()?.createFontDialog(
                        context, AFwS261S0000000_26.`get$arr$`(0),
                        AwS588S0100000_26(this@NoticeBoardDialog2, 14)
                    )
                    it.addView(toolView)
                }
                val list = panel.findViewById<CenteredRecyclerView>(R.id.dwt)!!
                val adapter = EmoteAdapter3()
                adapter.registerType(
                    ColorItem2::class.java,
                    ColorAdapter(ColorItemClickRef1(this@NoticeBoardDialog2))
                )
                val items = AdapterItemList()
                items.addAll(ColorPalette4.colors.map { color -> ColorItem2(color) })
                adapter.items = items
                templateAdapter = adapter
                list.setAdapter(adapter)
                list.setClipToPadding(false)
                templateList = list
            }

            findViewById<ViewGroup>(R.id.c1y)?.addView(editPanel)
        }
        if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
            findViewById<TextView>(R.id.sra)?.text = DisplayUtils3.getStringResource(R.string.w7o)

        } else {
            findViewById<TextView>(R.id.sra)?.text = DisplayUtils3.getStringResource(R.string.w7n)
        }

        modeObserver = ModeObserver(
            this@NoticeBoardDialog2, 0
        ).also { modeLiveData.observeForever(it) }
        dataChannel?.apply {
            YF2(
                NoticeBoardBoarderViewRotationEvent::class.java, this@NoticeBoardDialog2,
                AwS588S0100000_26(this@NoticeBoardDialog2, 4)
            )
            YF2(
                NoticeBoardBoarderViewScaleEvent::class.java, this@NoticeBoardDialog2,
                AwS588S0100000_26(this@NoticeBoardDialog2, 5)
            )
            YF2(
                ScrollEndEvent::class.java, this@NoticeBoardDialog2,
                AwS588S0100000_26(this@NoticeBoardDialog2, 6)

            )
            YF2(EditEvent::class.java, this@NoticeBoardDialog2,
                AwS575S0100000_13(
                    this@NoticeBoardDialog2, 4
                )
            )
            YF2(
                ShowDottedViewEvent::class.java, this@NoticeBoardDialog2,
                AwS588S0100000_26(this@NoticeBoardDialog2, 7)
            )
        }
    }

    /**
     * Shows the dialog if the sticker SDK is initialized.
     *
     * The call to the base show() goes through a method interceptor, which may
     * skip it.
     */
    override fun show() {
        if (!StickerConfigHolder3.initialized) {
            Logger20.logError("NoticeBoardDialog", "init sdk failed")
            return
        }
        val extra = EncodedText(
            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT/CMuVsuiqNXI9BiT3dPxH2LzUnGw/YyWLNAYZsnF4eAcEZ2An7YAg==",
            null
        )
        val interceptor = MethodInterceptor()
        val args = arrayOfNulls<Any>(0)
        val signature = MethodSignature(false, "()V", extra)
        if (interceptor.preInvoke(
                300000,
                "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog", "show",
                this, args, "void", signature
            ).intercepted
        ) {
            interceptor.postInvoke(
                300000, "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog",
                "show", null, args, this, signature, false
            )
            return
        }
        super.show()
        interceptor.postInvoke(
            300000, "com/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/NoticeBoardBaseDialog",
            "show", null, args, this, signature, true
        )
    }
}

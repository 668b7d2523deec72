/*
 * Hosts the full-screen bottom-sheet editor for a notice board: a square preview surface with one
 * bordered, movable text sticker per track slot, an input/style panel and an optional template
 * list. Setup happens in onCreate, which sizes the preview from the screen, wires views and hands
 * editing to NoticeBoardEditorController. Each gesture, data-channel event or panel click changes
 * the selected TextStickerViewModel, applies an UpdateTextParams through the controller, then
 * repositions the sticker's border view from the controller's rectangle. The dialogState LiveData
 * shows or hides the input panel. dismiss tears all of this down and posts the chosen SaveAction
 * to params.onDismiss.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.EditEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.HideNoticeBoardWhenUseTemplate
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.HidePreviewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.NoticeBoardBoarderViewRotationEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.NoticeBoardBoarderViewScaleEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.ScrollEndEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.ShowDottedViewEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.ShowTemplateDialogWhenTemplateEditDialogDismiss
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.absoluteValue

/**
 * Dialog that doubles as the NoticeboardEditorView for its own editorController, so the controller
 * calls back into it for surfaces, stickers and refreshes.
 */
class NoticeBoardDialog(
    val params: ShowDialogParams,
) : BaseBottomSheetDialog(params.context), NoticeboardEditorView {

    /**
     * View references are null until onCreate looks them up, so every use goes through a safe
     * call.
     */
    var rootGroup: ViewGroup? = null
    var topPanel: View? = null
    var constraintLayout: ConstraintLayout? = null
    var channelView: NoticeBoardChannelView? = null
    var tipText: TipTextView? = null
    var hostCanvasView: View? = null
    var templateEntry: View? = null
    var noticePanel: NoticeBoardPanel? = null
    var boardContainer: ViewGroup? = null
    var templatePanel: ViewGroup? = null
    var leftIcon: TuxIconView? = null
    var rightIcon: TuxIconView? = null
    var titleText: TextView? = null
    var thirdIcon: TuxIconView? = null
    var playbookView: NoticeboardTemplateItemView? = null
    var previewSurface: SurfaceView? = null
    var canvasLayout: CanvasLayout? = null
    var inputContainer: ViewGroup? = null
    var inputPanel: ViewGroup? = null
    var inputTools: ViewGroup? = null
    var placeholderText: TuxTextView? = null
    var editText: EditText? = null
    var clearButton: View? = null
    var colorPicker: View? = null
    var colorList: StyleRecyclerView? = null
    var styleAdapter: EmoteAdapter3? = null
    var noticeList: RecyclerView? = null
    /**
     * Set by release() and read by the ScrollEndEvent handler, so the template list is only
     * rebuilt after an edit has happened.
     */
    var noticeEdited: Boolean = false
    /**
     * The sticker that rotate, scale and style actions apply to; null means those actions do
     * nothing.
     */
    var selectedItem: TextStickerViewModel? = null
    /**
     * Kept so dismiss can remove it, because it is registered with observeForever and would
     * otherwise stay attached to dialogState.
     */
    var dialogObserver: Observer<DialogState2>? = null
    var loadingView: DottedLineView? = null
    /**
     * Edit waiting for commitPendingEdit, which applies it once and then always clears it.
     */
    var pendingUpdate: UpdateTextParams? = null

    val editorController: NoticeBoardEditorController = NoticeBoardEditorController(this)
    val noticeAdapter: Lazy<NoticeTemplateAdapter> = lazy { NoticeTemplateAdapter(this) }
    val boarderAnimator: Lazy<ValueAnimator> = lazy { ValueAnimator.ofFloat(0f, 1f) }
    /**
     * Copy-on-write, so the forEach loops iterate a snapshot and do not fail if items are added or
     * cleared meanwhile.
     */
    val stickerItems: CopyOnWriteArrayList<TextStickerViewModel> = CopyOnWriteArrayList()
    /**
     * NORMAL hides the input container; INPUT and TEXT_STYLE show it (see the observer built in
     * onCreate).
     */
    val dialogState: MutableLiveData<DialogState2> = MutableLiveData(DialogState2.NORMAL)
    /**
     * Read by dismiss and passed to params.onDismiss, then reset to NORMAL.
     */
    var saveAction: SaveAction = SaveAction.NORMAL
    /**
     * Placeholder sizes; onCreate always overwrites both with the same square value before the
     * preview surface is created.
     */
    var previewWidth: Int = 800
    var previewHeight: Int = 500
    val disposables: DisposableContainer = DisposableContainer()
    val templatePreloader: Lazy<NoticeTemplatePreloader> = lazy { NoticeTemplatePreloader(this) }
    val presenterSuccessCallback: Lazy<TemplateApplyCallback> = lazy { TemplateApplyCallback(this) }

    override val hostContext: Context get() = params.context

    /**
     * The action is stored before dismiss() because dismiss captures saveAction for its posted
     * onDismiss callback and then resets it.
     */
    override fun saveBoard(action: SaveAction) {
        saveAction = action
        dismiss()
        NoticeBoardDialogTracker.onClosed(this)
    }

    /**
     * Marks the board as edited and fades the template list to transparent over 150 ms. The fade
     * is skipped when the list is hidden or the border animator is running. Reading
     * boarderAnimator.value here creates the animator on first use.
     */
    override fun release() {
        Logger.info("NoticeBoardDialog", "onNoticeBoardEdited")
        noticeEdited = true
        val view = noticeList
        if (view != null && ViewUtils.isVisible(view) && !boarderAnimator.value.isRunning()) {
            ViewUtils.runOnMainThread {
                view.animate().alpha(0.0f).setDuration(150).start()
            }
        }
    }

    override val surfaceView: SurfaceView?
        get() = this.previewSurface

    /**
     * For each sticker, its text is compared with every entry of list, and on a match it is
     * replaced by list2 at the same index, so list2 must be at least as long as list. The scan
     * continues after a match, so the replaced text is checked against later entries: with list
     * ["a","b"] and list2 ["b","c"], a sticker "a" ends as "c". Afterwards every sticker, changed
     * or not, gets a TEXT edit through the controller.
     */
    override fun updateTranslatedTexts(list: List<TextItem17>, list2: List<TextItem17>) {
        stickerItems.forEach { item ->
            list.forEachIndexed { index, textItem ->
                if (item.textItem.text == textItem.text) {
                    item.textItem.text = list2[index].text
                }
            }
        }
        stickerItems.forEach { item ->
            editorController.applyStickerEdit(UpdateTextParams(ActionKind3.TEXT, textViewModel = item))
        }
        Logger.info(
            "starling_template",
            "updateTextByTranslatedTexts, starlingKetList: $list, translatedTextList: $list2"
        )
    }

    /**
     * Returns the live list, not a copy.
     */
    override fun getTrackItems(): List<TextStickerViewModel> = stickerItems

    /**
     * Rebinds the whole template adapter with the controller's current templates, but only while
     * the template list is on screen; otherwise the call does nothing.
     */
    override fun refreshSurface() {
        val view = noticeList
        if (view != null && view.visibility == View.VISIBLE) {
            noticeAdapter.value.items = editorController.templates
            noticeAdapter.value.notifyDataSetChanged()
        }
    }

    /**
     * Repositions every sticker border on the main thread, since it changes view layout params and
     * transforms.
     */
    override fun refreshStickerLayouts() {
        ViewUtils.runOnMainThread {
            stickerItems.forEach { updateItemLayout(it.slot, it.borderLayout) }
        }
    }

    override fun getLayoutId(): Int = R.layout.g9a

    /**
     * Sizes and places a sticker's border view over the preview so that it wraps the controller's
     * rectangle for the slot, padded by 48 dp in each direction. A slot with empty text gets a
     * rectangle widened by the border's default text size so the empty sticker still has a touch
     * area. The view is added to canvasLayout the first time and only re-laid-out when its size
     * changed. View rotation is the negative of the slot rotation, which rotateSelected keeps in
     * step.
     */
    fun updateItemLayout(slot: NLETrackSlot, borderLayout: StickerBorderView) {
        val rect: RectF = editorController.getStickerRect(slot)
        val stickerText: String? = MultiCanvasUtils.getStickerText(slot)
        // isTrue on a nullable Boolean means a null sticker text does not count as empty, so no
        // widening happens then.
        if (ViewUtils.isTrue(stickerText?.isEmpty())) {
            val textSize = borderLayout.getDefaultTextWidthAndHeight()
            // Half of the default width and height is added to each side, e.g. a default size of
            // 200×60 grows a zero-size rectangle to 200×60 around its centre.
            rect.left -= textSize.first / 2
            rect.right += textSize.first / 2
            rect.top -= textSize.second / 2
            rect.bottom += textSize.second / 2
        }

        val left: Float = ResourceUtils.dpToPx(48f)
        val top: Float = ResourceUtils.dpToPx(48f)

        // Width uses the absolute value of the rectangle's width; the 48 dp padding is added to
        // both dimensions.
        val width: Int = (rect.width().absoluteValue + left).toInt()
        val height: Int = (rect.height() + top).toInt()
        // No parent yet means the view is new, so it is attached at the computed size; if
        // canvasLayout is still null the view stays unattached.
        if (borderLayout.parent == null) {
            val b = this.canvasLayout
            if (b != null) b.addView(
                borderLayout,
                FrameLayout.LayoutParams(width, height)
            )
        } else if (borderLayout.layoutParams.width != width || borderLayout.layoutParams.height != height) {
            borderLayout.layoutParams.width = width
            borderLayout.getLayoutParams().height = height
            val lParams2 = borderLayout.layoutParams
            ViewHelper.prepareView(borderLayout)
            borderLayout.setLayoutParams(lParams2)
        }
        // Half the padding is subtracted so the rectangle sits centred inside the padded view: at
        // density 3, 48 dp is 144 px, so rect.left 100 gives translationX 28, or -28 in
        // right-to-left layouts.
        val translationX = if (RtlUtils.isRtl(this.context)) -(rect.left - left / 2) else rect.left - left / 2
        ViewHelper.prepareView(borderLayout)
        borderLayout.translationX = translationX
        ViewHelper.prepareView(borderLayout)
        borderLayout.translationY = rect.top - top / 2
        ViewHelper.prepareView(borderLayout)
        borderLayout.rotation = -slot.rotation
    }

    /**
     * Builds the border view first and lays it out (attaching it to canvasLayout) before the view
     * model exists. It then wires focus, accessibility and the sticker action to the new model.
     */
    fun createItemView(slot: NLETrackSlot): TextStickerViewModel {
        val borderLayout = StickerBorderView(context, params.dataChannel)
        updateItemLayout(slot, borderLayout)
        borderLayout.isFocusable = true
        borderLayout.isFocusableInTouchMode = true
        borderLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        var textStickerExtra = DraftItem2.cachedValue
        val textItem = TextStickerFactory3.fromSlot(slot)
        val stickerViewModel: TextStickerViewModel = TextStickerViewModel(borderLayout, slot, textItem)
        borderLayout.accessibilityDelegate = AccessibilityClickDelegate(stickerViewModel, this)
        borderLayout.setAction(NoticeBoardLegacyAction(stickerViewModel, this))
        return stickerViewModel
    }

    /**
     * True only for exactly one sticker whose text is blank, whitespace included; zero stickers
     * give false.
     */
    fun hasSingleEmptyText(): Boolean {
        if (this.stickerItems.size == 1 && this.stickerItems[0].textItem.text.isBlank()) {
            return true
        }
        return false
    }

    /**
     * When the board holds only one blank sticker, any pending edit is dropped. Otherwise the
     * pending edit is applied: every other sticker's border is hidden and its slot re-enabled, the
     * edited sticker's border is hidden too, and after 30 ms the edited sticker's border takes
     * focus.
     */
    fun commitPendingEdit() {
        if (hasSingleEmptyText()) {
            pendingUpdate = null
        }
        val updateTextParams = pendingUpdate
        if (updateTextParams != null) {
            stickerItems.forEach { item ->
                if (item.slot.uuid != selectedItem?.slot?.uuid) {
                    item.borderLayout.setState(BorderDisplayMode.INVISIBLE)
                    item.slot.setEnable(true)
                }
            }
            updateTextParams.textViewModel.borderLayout.setState(BorderDisplayMode.INVISIBLE)
            editorController.applyStickerEdit(updateTextParams)
            rootGroup?.postDelayed({
                updateTextParams.textViewModel.borderLayout.requestFocus()
            }, 30)
        }
        pendingUpdate = null
    }

    /**
     * With nothing selected this hides nothing.
     */
    fun hideUnselectedItems() {
        stickerItems.forEach {
            if (selectedItem != null && it.slot.uuid != selectedItem?.slot?.uuid) {
                it.borderLayout.setState(BorderDisplayMode.INVISIBLE)
            }
        }
    }

    /**
     * Adds degree to the border view's rotation and wraps it with % 360, so 350 + 20 gives 10 (the
     * sign follows the sum, e.g. -370 gives -10). The slot gets the negated angle, matching
     * updateItemLayout, and the view rotation is set directly instead of relaying out.
     */
    fun rotateSelected(degree: Float) {
        val item = selectedItem ?: return
        val newRotation = (item.borderLayout.rotation + degree) % 360
        editorController.applyStickerEdit(
            UpdateTextParams(
                ActionKind3.ROTATE,
                rotation = -newRotation,
                textViewModel = item
            )
        )
        ViewHelper.prepareView(item.borderLayout)
        item.borderLayout.rotation = newRotation
    }

    /**
     * Multiplies the selected slot's scale by factor. A factor of 1.0 or less is refused once the
     * rectangle is 40 or less tall. A larger factor is refused when the rectangle is already twice
     * the screen width or the result would reach 5.0, e.g. scale 2.0 × 2.6 = 5.2 is ignored. After
     * scaling, the border view is resized to the new rectangle.
     */
    fun scaleSelected(factor: Float) {
        val item = selectedItem ?: return
        val oldScale = item.slot.scale
        val rect = editorController.getStickerRect(item.slot)

        // Stop shrinking below a minimum height and growing past the size limits
        if (factor <= 1.0f && rect.height() <= 40.0f ||
            factor > 1.0f && (rect.width() >= ResourceUtils.getScreenWidth() * 2 || factor * oldScale >= 5.0f)
        ) {
            return
        }
        editorController.applyStickerEdit(UpdateTextParams(ActionKind3.SCALE, scale = oldScale * factor, textViewModel = item))
        updateItemLayout(item.slot, item.borderLayout)
    }

    /**
     * Stores the item and, when it is non-null, makes the clear button clickable and fully opaque
     * only when the item's text is not blank; blank text leaves it at half alpha. Passing null
     * clears the selection but leaves the button unchanged.
     */
    fun setSelectedItem(item: TextStickerViewModel?) {
        this.selectedItem = item
        item?.let {
            val text = it.textItem.text
            clearButton?.let { button ->
                button.isClickable = !text.isBlank()
                ViewUtils5.setAlpha(button, if (text.isBlank()) 0.5f else 1.0f)
            }
        }
    }

    /**
     * Null does nothing. Switching to a different item hides the previous item's border first. The
     * state then becomes INPUT for blank text and TEXT_STYLE otherwise, which shows the input
     * container through the observer.
     */
    fun selectItem(item: TextStickerViewModel?) {
        item?.let {
            if (selectedItem != it) {
                selectedItem?.borderLayout?.setState(BorderDisplayMode.INVISIBLE)
                setSelectedItem(it)
            }
            dialogState.value = if (it.textItem.text.isBlank()) DialogState2.INPUT else DialogState2.TEXT_STYLE
        }
    }

    /**
     * Applies the action to the selected sticker and resizes its border. The border mode then
     * follows the dialog state: dotted (the default variant when the text is empty) while typing,
     * button border while styling. In NORMAL the mode is left as it is.
     */
    fun applyEditAction(action: ActionKind3) {
        selectedItem?.let {
            editorController.applyStickerEdit(UpdateTextParams(action, textViewModel = it))
            updateItemLayout(it.slot, it.borderLayout)
            if (dialogState.value == DialogState2.INPUT) {
                it.borderLayout.setState(
                    if (it.textItem.text.isEmpty()) BorderDisplayMode.SHOW_DOTTED_DEFAULT else BorderDisplayMode.SHOW_DOTTED
                )
            } else if (dialogState.value == DialogState2.TEXT_STYLE) {
                it.borderLayout.setState(BorderDisplayMode.SHOW_BTN_BORDER)
            }
        }
    }

    /**
     * Teardown order matters: input state falls back to TEXT_STYLE while the observer is still
     * attached, and then the observer is removed. The dialog and controller are then passed to
     * VF2, the controller's consumer is removed and its drafts are submitted. After disposables
     * are released, the save action is captured before it is reset to NORMAL, so the posted
     * onDismiss still receives the chosen action. Template callbacks are removed and the adapter's
     * pending draft is submitted before the base dismiss runs.
     */
    override fun dismiss() {
        if (dialogState.value == DialogState2.INPUT) {
            dialogState.value = DialogState2.TEXT_STYLE
        }
        dialogObserver?.let {
            dialogState.removeObserver(it)
        }
        params.dataChannel?.VF2(this)
        stickerItems.clear()

        val controller = editorController
        controller.params?.dataChannel?.VF2(controller)
        controller.editor?.removeConsumer(controller.consumer)
        for (draftItem in controller.draftItems) {
            CloudDraftItemManager.submitDraft(draftItem)
        }
        disposables.dispose()

        val actionRef = this.saveAction
        rootGroup?.let { group -> group.post { params.onDismiss.invoke(actionRef) } }

        saveAction = SaveAction.NORMAL
        NoticeboardTemplateManager.removeCallback(templatePreloader.value)
        NoticeboardTemplateManager.removeCallback(presenterSuccessCallback.value)
        CloudDraftItemManager.submitDraft(noticeAdapter.value.pendingDraft)
        super.dismiss()
    }

    var attachListener: PanelCallback10? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Created on every attach and dropped on detach, so it only exists while the dialog is in
        // a window.
        attachListener = PanelCallback10(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is MATCH_PARENT for both dimensions, so the window fills the screen.
        window?.setLayout(-1, -1)
        params.showCallback.invoke()
        // The candidate width is 70% of screen height minus 140 dp. At density 3 on a 1080×1800
        // screen this is 1260 − 420 = 840, narrower than the screen. The frame is then 840 wide
        // and the square preview is 840 − 96 = 744. On a 1080×2400 screen it is 1260, wider than
        // the screen, so the preview is 1080 − 96 = 984.
        val dialogWidth: Float = ResourceUtils.getScreenHeight() * 0.7f - ResourceUtils.dpToPx(140.0f)

        if (dialogWidth < ResourceUtils.getScreenWidth()) {
            val bgLayout = findViewById<FrameLayout>(R.id.i5z)
            if (bgLayout != null) {
                val lParams = findViewById<View>(R.id.i5z)?.layoutParams
                if (lParams != null) {
                    lParams.width = dialogWidth.toInt()
                }
                ViewUtils5.updateLayoutParams(bgLayout, lParams)
            }
            previewWidth = (dialogWidth - (ResourceUtils.dpToPx(16.0f) * 2)).toInt()
            previewHeight = previewWidth
        } else {
            previewWidth = (ResourceUtils.getScreenWidth() - (ResourceUtils.dpToPx(16.0f) * 2)).toInt()
            previewHeight = previewWidth
        }

        rootGroup = findViewById(R.id.t3v)
        rootGroup?.let { rootView ->
            constraintLayout = rootView.findViewById(R.id.o3s)
            channelView = rootView.findViewById(R.id.f2p)

            // The template setting chooses which of two sets of panel, icon and title views is
            // looked up and used for the rest of the dialog.
            if (MultiguestNoticeboardV2Setting.templateEnable()) {
                templatePanel = rootView.findViewById(R.id.xkc)
                templatePanel?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }

                leftIcon = rootView.findViewById(R.id.jag)
                rightIcon = rootView.findViewById(R.id.h9p)
                titleText = rootView.findViewById(R.id.xdd)
                thirdIcon = rootView.findViewById(R.id.dpp)
            } else {
                templatePanel = rootView.findViewById(R.id.xkb)
                templatePanel?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }

                leftIcon = rootView.findViewById(R.id.jae)
                rightIcon = rootView.findViewById(R.id.h9o)
                titleText = rootView.findViewById(R.id.title)
                thirdIcon = rootView.findViewById(R.id.dpo)
            }

            leftIcon?.label = ResourceUtils.getStringResource(R.string.ufs)
            rightIcon?.label = ResourceUtils.getStringResource(R.string.n_f)
            thirdIcon?.label = ResourceUtils.getStringResource(R.string.nan)

            channelView?.setDataChannel(params.dataChannel)
            titleText?.setText(if (MultiguestNoticeboardV2Setting.isPreviewEnable()) R.string.wpu else R.string.w9_)

            topPanel = findViewById(R.id.gp6)
            topPanel?.let { panel ->
                val layoutParams = panel.layoutParams
                // The top panel is fixed at 34.5% of screen height.
                layoutParams.height = (ResourceUtils.getScreenHeight() * 0.345f).toInt()
                ViewUtils5.setLayoutParams(panel, layoutParams)
            }

            boardContainer = rootView.findViewById(R.id.eke)

            val layout = rootView.findViewById<CanvasLayout>(R.id.w3l)
            layout.setOnGestureListener(NoticeTouchListener(this))
            canvasLayout = layout

            // The preview surface is clipped to its outline and centred (gravity 17 is
            // Gravity.CENTER) inside canvasLayout at the square preview size.
            val surface = SurfaceView(context)
            surface.clipToOutline = true
            surface.outlineProvider = TargetOutlineProvider(surface, 4)
            previewSurface = surface

            canvasLayout?.addView(surface, FrameLayout.LayoutParams(previewWidth, previewHeight).apply {
                gravity = 17
            })

            val controller = editorController
            val dialogParams = params
            // Controller initialization is handed to postTask instead of running inline here.
            MultiCanvasUtils.postTask({
                controller.initialize(dialogParams)
            }, null)

            // The lambda passed to TT0 commits any pending text edit.
            hostCanvasView = ServiceLocator26.get(IHostMultiCanvas::class.java).TT0(context) {
                commitPendingEdit()
            }

            // With templates enabled, the host view gets a generated id so ConstraintSet can pin
            // it 32 dp square, top-aligned with channelView and end-aligned to the layout (3 is
            // TOP, 7 is END), with 16 dp margins. Otherwise it is a 24 dp square in the top end
            // corner of the frame.
            if (MultiguestNoticeboardV2Setting.templateEnable()) {
                hostCanvasView?.id = View.generateViewId()
                constraintLayout?.let { group ->
                    hostCanvasView?.let { canvasView ->
                        val size = ResourceUtils.dpToPx(32f)
                        ViewUtils5.setLayoutParams(canvasView, ConstraintLayoutParams(size.toInt(), size.toInt()))
                        group.addView(canvasView)
                        ConstraintSetBuilder().run {
                            clone(group)
                            channelView?.let {
                                connect(canvasView.id, 3, it.id, 3, ResourceUtils.dpToPx(16f).toInt())
                            }
                            connect(canvasView.id, 7, group.id, 7, ResourceUtils.dpToPx(16f).toInt())
                            applyTo(group)
                        }
                    }
                }
            } else {
                findViewById<ViewGroup>(R.id.i5z)?.let { frame ->
                    val size = ResourceUtils.dpToPx(24f)
                    frame.addView(hostCanvasView, FrameLayout.LayoutParams(size.toInt(), size.toInt()).apply {
                        marginEnd = ResourceUtils.dpToPx(12f).toInt()
                        topMargin = ResourceUtils.dpToPx(12f).toInt()
                        gravity = Gravity.END or Gravity.TOP
                    })
                }
            }

            if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
                // Posted so the template list refresh runs after the current layout pass.
                rootGroup?.let { rt -> rt.post { refreshSurface() } }
            }

            if (MultiguestNoticeboardV2Setting.templateEnable()) {
                val entry = findViewById<View>(R.id.ot4)
                // Tapping the entry swaps it for the template list and fills the list; taps closer
                // than 500 ms apart are throttled.
                ViewUtils.setThrottledClick(500L, entry) {
                    ViewVisibility4.setVisibility(View.GONE, entry)
                    noticeList?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
                    refreshSurface()
                }
                templateEntry = entry
                ViewVisibility4.setVisibility(View.VISIBLE, entry)
            }

            // The dotted overlay starts hidden and the visibility tracker is told of the change.
            // It covers the preview area and is shown and hidden by ShowDottedViewEvent and
            // HidePreviewEvent.
            val lView = DottedLineView(context)
            val oldVisibility = lView.visibility
            lView.visibility = View.GONE
            VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, lView)
            loadingView = lView

            canvasLayout?.addView(lView, FrameLayout.LayoutParams(previewWidth, previewHeight))

            leftIcon?.setOnLongClickListener(OfflineNoticeBoardClearListener.INSTANCE)

            leftIcon?.let { icon ->
                if (RtlUtils.isRtl(context)) {
                    ViewUtils5.setRtlTranslationX(icon, -1.0f)
                }
                // Closing this way keeps saveAction at NORMAL; preview and upload go through
                // saveBoard with their own actions.
                ViewUtils.setThrottledClick(2000L, icon) {
                    dismiss()
                }
            }

            rightIcon?.let { icon ->
                if (RtlUtils.isRtl(context)) {
                    ViewUtils5.setRtlTranslationX(icon, -1.0f)
                }
                ViewUtils.setThrottledClick(2000L, icon) {
                    saveBoard(SaveAction.PREVIEW)
                }
            }

            thirdIcon?.let { icon ->
                ViewUtils.setThrottledClick(500L, icon) {
                    saveBoard(SaveAction.UPLOAD)
                }
            }

            val warningText = findViewById<AppCompatTextView>(R.id.sra)
            val iconBuilder = IconDrawableBuilder().apply {
                this.color = ResourceUtils.getThemedColor(R.attr.eqo, context)
                this.iconRes = R.raw.icon_exclamation_mark_triangle_inline
                this.width = ResourceUtils.dpToPx(12f).toInt()
                this.height = ResourceUtils.dpToPx(12f).toInt()
            }
            warningText.setCompoundDrawablesWithIntrinsicBounds(iconBuilder.build(context), null, null, null)

            val tip = rootView.findViewById<TipTextView>(R.id.ev4)
            if (tip != null) {
                ViewUtils5.setOnLoadingClick(tip, View.OnClickListener {
                    refreshSurface()
                })
            }
            tipText = tip

            // The preview-only types use one tip string and every other type uses the other.
            val tipResId = when (params.previewType) {
                PreviewType.PREVIEW_SETTING, PreviewType.PREVIEW_PLAYBOOK, PreviewType.PREVIEW_BOARD_ICON,
                PreviewType.PLAYBOOK_EDIT, PreviewType.PREVIEW_TOOLBAR_PLAYBOOK -> R.string.w7p
                else -> R.string.w7b
            }
            tip?.setText(tipResId)

            val inflater = InflaterWrapper.wrap(ViewUtils5.getInflater(context))
            // Inflated without attaching so it can be set up first, then added to the same
            // container after this block.
            val editLayout = ViewUtils5.inflate(inflater, R.layout.g98, findViewById<ViewGroup>(R.id.c1y), false) as ViewGroup?
            inputContainer = editLayout

            editLayout?.let { container ->
                ViewUtils.setGone(container)
                val hint = container.findViewById<TuxTextView>(R.id.x0l)
                hint?.let {
                    it.setHint(ResourceUtils.getStringResource(R.string.w7j) + "...")
                    ViewUtils5.setOnTextAction(it, View.OnClickListener {
                        selectItem(selectedItem)
                    })
                    ViewUtils5.addGlobalLayoutListener(it.viewTreeObserver, GlobalLayoutDispatcher2(it, 16))
                }
                placeholderText = hint

                inputTools = container.findViewById(R.id.x0k)
                val close = container.findViewById<View>(R.id.dc1)
                // The button saved as clearButton only switches the state to TEXT_STYLE when
                // clicked.
                ViewUtils5.setOnClick(View.OnClickListener {
                    dialogState.value = DialogState2.TEXT_STYLE
                }, close)
                clearButton = close

                inputPanel = container.findViewById(R.id.kci)
                val input = container.findViewById<EditText>(R.id.gdk).apply {
                    setHint(R.string.w7j)
                    addTextChangedListener(MultiTypeTextWatcher(this@NoticeBoardDialog, 10))
                    setOnEditorActionListener(EditorActionListener5(this@NoticeBoardDialog, 1))
                    addOnLayoutChangeListener(MultiLayoutChangeListener3(this@NoticeBoardDialog, 8))
                }
                editText = input

                container.findViewById<TuxIconView>(R.id.gal).apply {
                    ViewUtils5.setOnIconClick(this, View.OnClickListener {
                        // Empty text is only set when there is text, so no change event fires for
                        // an edit that changes nothing.
                        if (editText?.text?.isNullOrEmpty() == false) {
                            editText?.setText("")
                        }
                    })
                    accessibilityDelegate = TextAccessibilityDelegateH()
                }

                val pickerContainer = container.findViewById<ViewGroup>(R.id.i30)
                if (pickerContainer != null) {
                    // The second callback of the font panel applies a TEXT edit to the selected
                    // sticker.
                    colorPicker = MultiCanvasUtils.getFontPanelProvider()?.createFontPanel(context, {}, {
                        applyEditAction(ActionKind3.TEXT)
                    })
                    colorPicker?.let { pickerContainer.addView(it) }
                }

                val list = container.findViewById<StyleRecyclerView>(R.id.dwt)
                val adapter = EmoteAdapter3()
                adapter.registerType(ColorItem2::class.java, ColorAdapter(ColorItemClickRef2(this)))
                val items = ItemList3()
                // One color item per palette entry, all sharing the click handler bound to this
                // dialog.
                items.addAll(ColorPalette4.colors.map { ColorItem2(it) })
                adapter.items = items
                styleAdapter = adapter
                list.adapter = adapter
                list.clipToPadding = false
                colorList = list
            }

            findViewById<ViewGroup>(R.id.c1y)?.addView(inputContainer)

            // Only the non-preview types show the cached draft as a template item, and only if a
            // draft is cached. Tapping it applies that draft through the controller. It is
            // inserted at index 1, or 2 when the template panel layout is in use.
            when (params.previewType) {
                PreviewType.UNKNOWN, PreviewType.PREVIEW_SETTING, PreviewType.PREVIEW_BOARD_ICON,
                PreviewType.PREVIEW_PLAYBOOK, PreviewType.PREVIEW_TOOLBAR_PLAYBOOK, PreviewType.PLAYBOOK_EDIT -> {}
                PreviewType.PLAYBOOK, PreviewType.AUTO_APPLY, PreviewType.TOOLBAR_PLAYBOOK, PreviewType.TOOLBAR,
                PreviewType.SETTING_PANEL, PreviewType.TEXT_HEADER, PreviewType.MASK -> {
                    boardContainer?.let { container ->
                        val draft = DraftCacheManager.getInstance().peekDraft()
                        if (draft != null) {
                            val itemView = NoticeboardTemplateItemView(context, draft) {
                                editorController.applyDraft(draft)
                            }
                            playbookView = itemView
                            container.addView(
                                itemView,
                                if (!MultiguestNoticeboardV2Setting.templateEnable()) 1 else 2
                            )
                        }
                    }
                }
            }

            if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
                findViewById<TextView>(R.id.sra)?.setText(ResourceUtils.getStringResource(R.string.w7o))
            } else {
                findViewById<TextView>(R.id.sra)?.setText(ResourceUtils.getStringResource(R.string.w7n))
            }
        }

        // NORMAL hides the input container; any other state shows it. observeForever ignores
        // lifecycle, which is why dismiss removes this observer itself.
        dialogObserver = Observer<DialogState2> { state ->
            inputContainer?.visibility = if (state == DialogState2.NORMAL) View.GONE else View.VISIBLE
        }.also {
            dialogState.observeForever(it)
        }

        val channel: DataChannel? = params.dataChannel
        if (channel != null) {
            // Each YF2 call passes an event class, this dialog and a lambda that forwards the
            // event's data to the matching method here.
            channel.YF2(NoticeBoardBoarderViewRotationEvent::class.java, this) {
                rotateSelected(it.degree)
            }
            channel.YF2(NoticeBoardBoarderViewScaleEvent::class.java, this) {
                scaleSelected(it.scale)
            }
            channel.YF2(ScrollEndEvent::class.java, this) {
                val view = noticeList
                if (view != null && ViewUtils.isVisible(view) && noticeEdited) {
                    refreshSurface()
                }
            }
            channel.YF2(EditEvent::class.java, this) {
                commitPendingEdit()
            }
            channel.YF2(ShowDottedViewEvent::class.java, this) {
                loadingView?.visibility = View.VISIBLE
            }
            channel.YF2(HidePreviewEvent::class.java, this) {
                loadingView?.visibility = View.GONE
            }
            // Using a template hides every editing surface: template panel, entry, host canvas
            // view and input container.
            channel.YF2(HideNoticeBoardWhenUseTemplate::class.java, this) {
                templatePanel?.visibility = View.GONE
                templateEntry?.visibility = View.GONE
                hostCanvasView?.visibility = View.GONE
                inputContainer?.visibility = View.GONE
            }
            channel.YF2(ShowTemplateDialogWhenTemplateEditDialogDismiss::class.java, this) {
                refreshSurface()
            }
        }

        // These are the same preview types that get the first tip string in the tip selection
        // above.
        if (params.previewType == PreviewType.PREVIEW_SETTING || params.previewType == PreviewType.PREVIEW_BOARD_ICON || params.previewType == PreviewType.PREVIEW_PLAYBOOK || params.previewType == PreviewType.PREVIEW_TOOLBAR_PLAYBOOK || params.previewType == PreviewType.PLAYBOOK_EDIT) {
            ServiceLocator26.get(IInteractService::class.java)
                .Hx2(params.dataChannel, disposables, "NoticeBoardDialog")
        }
        if (MultiguestNoticeboardV2Setting.templateEnable()) {
            // The preloader is only registered when templates are enabled, but dismiss removes it
            // in every case.
            NoticeboardTemplateManager.addCallback(1, templatePreloader.value)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachListener = null
    }

    /**
     * When the editor SDK is not initialized the dialog is never shown and only an error is
     * logged. Otherwise the panel show is reported with the scene mapped from the preview type.
     */
    override fun show() {
        if (!NoticeBoardSdkManager.sdkInitialized) {
            Logger.error("NoticeBoardDialog", "init sdk failed")
            return
        }
        super.show()
        val scene = MultiCanvasUtils.mapSceneType(params.previewType)
        NoticeBoardReporter.reportPanelShow(scene, SectionType.CANVAS, "in_spots")
    }
}

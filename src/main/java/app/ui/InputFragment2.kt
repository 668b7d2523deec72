/*
 * Builds and drives a text-and-image input panel: it inflates the layout, styles its buttons with
 * drawn gradients and layered icons, and wires touches and text edits to the callbacks in
 * InputActions. Views are found by id in deferred blocks that call requireView(), so they are read
 * only once the view exists, as in onActivityCreated. State flows from the store into the views
 * through observers started at STARTED. The input mode decides which of the upload button, hint,
 * clear icon and two image slots show, and the text observer rewrites the edit text only when it
 * differs. User edits flow back through actions and state updates, and the selected-image observer
 * turns the image list into an input mode, which the mode observer then renders.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class InputFragment2 : BaseFragment2<InputStates, InputActions>() {
    /**
     * The lookup calls requireView(), so value must be read only after the fragment's view exists,
     * as onActivityCreated does.
     */
    private val uploadHintView = LazyFactory2.deferred<View> {
        requireView().findViewById<View>(R.id.tzm)
    }

    private val closeButtonView = LazyFactory2.deferred<View> {
        requireView().findViewById<View>(R.id.hks)
    }

    private val leftIconView = LazyFactory2.deferred<View> {
        requireView().findViewById<View>(R.id.hkv)
    }

    private val rightIconView = LazyFactory2.deferred<View> {
        requireView().findViewById<View>(R.id.hkx)
    }

    private val sendButtonView = LazyFactory2.deferred<View> {
        requireView().findViewById<View>(R.id.hks)
    }

    private val uploadButtonView = LazyFactory2.deferred<TuxTextView> {
        requireView().findViewById<TuxTextView>(R.id.tzn)
    }

    private val closeIconView = LazyFactory2.deferred<TuxIconView?> {
        requireView().findViewById<TuxIconView>(R.id.tuu)
    }

    private val previewView = LazyFactory2.deferred<View?> {
        requireView().findViewById<View>(R.id.htp)
    }

    private val editText = LazyFactory2.deferred<SearchEditText?> {
        requireView().findViewById<SearchEditText>(R.id.aqw)
    }

    private val clearIconView = LazyFactory2.deferred<TuxIconView?> {
        requireView().findViewById<TuxIconView>(R.id.g5o)
    }

    private val sendIconView = LazyFactory2.deferred<TuxIconView?> {
        requireView().findViewById<TuxIconView>(R.id.hkw)
    }

    /**
     * The two image slots, in the same order as the selected images they show; null until
     * onActivityCreated fills it.
     */
    private var imageItems: MutableList<InputImageContentView>? = null

    /**
     * Starts true and is cleared the first time a keyboard-state listener added on a send-button
     * press runs, so onReinKeyboardAction and the switch to TEXT happen once; no shown code sets
     * it back.
     */
    private var inputReady = true

    fun getPreviewView(): View? {
        return previewView.value
    }

    fun getCloseIcon(): TuxIconView? {
        return closeIconView.value
    }

    fun getEditText(): SearchEditText? {
        return editText.value
    }

    fun getLeftIconView(): View {
        return leftIconView.value
    }

    fun getSendIcon(): TuxIconView? {
        return sendIconView.value
    }

    fun getRightIconView(): View {
        return closeButtonView.value
    }

    fun getSendButtonView(): View {
        return rightIconView.value
    }

    override fun onCreateView_2(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewGroup {
        // Inflated with attachToRoot false, so the view is not added to container here; the cast
        // requires the layout's root to be a ViewGroup.
        return inflater.inflate(R.layout.bh2, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The hint background gets 23dp corners and the preview 12dp, each filled from a theme
        // attribute, or gray when the color cannot be resolved.
        setRoundedBackground(23.dpToPx(), R.attr.yy, uploadHintView.value)
        setRoundedBackground(12.dpToPx(), R.attr.zc, getPreviewView())
        // Two slots are built, one per container id; each takes its image, close icon and bottom
        // gradient from its own container, so a missing container leaves all three null.
        imageItems = mutableListOf()
        val firstGroup = findViewById<ViewGroup>(R.id.tz7)
        val firstCloseIcon = applyCloseIcon(firstGroup)
        imageItems?.add(
            InputImageContentView(
                container = firstGroup,
                image = firstGroup?.findViewById<DraweeImageView>(R.id.jyy),
                closeIcon = firstCloseIcon,
                gradient = applyBottomGradient(firstGroup)
            )
        )
        val secondGroup = findViewById<ViewGroup>(R.id.tz8)
        val secondCloseIcon = applyCloseIcon(secondGroup)
        imageItems?.add(
            InputImageContentView(
                container = secondGroup,
                image = secondGroup?.findViewById<DraweeImageView>(R.id.jyy),
                closeIcon = secondCloseIcon,
                gradient = applyBottomGradient(secondGroup)
            )
        )
        // Handlers read the selected images at click time instead of capturing them, so a slot
        // index maps to whatever image is now at that position; if the list goes from [a, b] to
        // [b], slot 0 then refers to b.
        imageItems?.forEachIndexed { index, item ->
            item.closeIcon?.setClickListener {
                actions.onDeleteImageAction.invoke(
                    requireState<SelectedImagesProperty>()[index]
                )
            }
            item.image?.setImageClickListener {
                actions.onPreviewImageAction.invoke(
                    requireState<SelectedImagesProperty>()[index]
                )
            }
            item.gradient?.setGroupClickListener {
                actions.onPreviewImageAction.invoke(
                    requireState<SelectedImagesProperty>()[index]
                )
            }
        }

        // The hint text comes from the placeholder resource id held in the store's current state.
        getEditText()?.hint = stateStore.state.inputPlaceHolder.resIdToString()

        // The owner receives the edit text, or null, before focus and listeners are set on it.
        actions.onEditTextViewInited(getEditText())
        getEditText()?.let { view ->
            HandlerHook.viewPost(view) {
                view.requestFocus()
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(view, 0)
            }
        }
        getEditText()?.setOnFocusChangeListener { v, hasFocus ->
            actions.onEditFocusChanged.invoke(hasFocus)
        }
        getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the finished text is reported, once per change, with a null Editable mapped to
            // an empty string.
            override fun afterTextChanged(s: Editable?) {
                actions.onEditContentChanged.invoke(s?.toString().orEmpty())
            }
        })

        // Clearing empties the selected images and resets the text to empty with mode IMAGE; when
        // the SelectedImagesProperty observer below sees the empty list, it maps it to TEXT.
        clearIconView.value?.setClickListener {
            commondisPacther.updateState(SelectedImagesProperty) {
                emptyList()
            }
            updateState {
                copy(
                    inputText = "",
                    inputMode = InputMode3.IMAGE
                )
            }
        }

        // Send button background: 23dp corners, a 1dp border and a four-stop gradient at 0, 1/3,
        // 2/3 and 1 with a 14dp offset; each theme color falls back to a fixed color when it
        // resolves to null.
        sendButtonView.value.apply {
            background = GradientBorderDrawable(
                cornerRadius = 23.dpToPx(),
                gradientOffset = 14.dpToPx(),
                backgroundColor = context.color(R.attr.cg) ?: Color.RED,
                borderColor = context.color(R.attr.yw) ?: Color.BLACK,
                gradientColors = intArrayOf(
                    context.color(R.attr.cb) ?: Color.WHITE,
                    context.color(R.attr.cg) ?: Color.WHITE,
                    context.color(R.attr.co) ?: Color.RED,
                    context.color(R.attr.cg) ?: Color.BLACK
                ),
                borderWidth = 1.dpToPx(),
                positions = floatArrayOf(0f, 1f / 3f, 2f / 3f, 1f)
            )
        }

        uploadButtonView.value.text = localizedText(InputTextKey.INPUT_UPLOAD_BUTTON_TEXT)
        // The upload label's text is painted with a three-color gradient whose stops sit at 0, 0.4
        // and 1.
        uploadButtonView.value.applyTextGradient(
            intArrayOf(
                uploadButtonView.value.context.color(R.attr.cm) ?: Color.WHITE,
                uploadButtonView.value.context.color(R.attr.cd) ?: Color.WHITE,
                uploadButtonView.value.context.color(R.attr.cb) ?: Color.BLACK,
            ),
            floatArrayOf(0f, 0.4f, 1f)
        )

        // Every branch returns false; only ACTION_DOWN has side effects.
        sendButtonView.value.touchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A listener is registered on every press and skipped when the detector is
                    // null; the inputReady check lets only the first callback that runs trigger
                    // onReinKeyboardAction and the TEXT mode update.
                    keyboardVisibilityDetector?.addKeyboardStateListener {
                        if (inputReady) {
                            inputReady = false
                            actions.onReinKeyboardAction()
                            commondisPacther.updateState(InputTextAccessor) {
                                copy(inputMode = InputMode3.TEXT)
                            }
                        }
                    }
                    // Asks the parent not to intercept the rest of this gesture, so it cannot take
                    // over the drag as a scroll.
                    getSendButtonView().parent?.requestDisallowInterceptTouchEvent(true)
                    false
                }

                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                    false
                }

                else -> {
                    false
                }
            }
        }

        // Reports the keyboard as hidden before dispatching CloseInputEvent, so that callback runs
        // first.
        getCloseIcon()?.setClickListener {
            actions.onKeyboardVisibilityChanged(false)
            transmission.dispatchEvent(CloseInputEvent())
        }

        // Any touch on the preview reports the keyboard as hidden and returns false.
        getPreviewView()?.touchListener { v, event ->
            actions.onKeyboardVisibilityChanged.invoke(false)
            false
        }

        getSendIcon()?.apply {

            // Two layers: a 48x32dp pill in the cb color, its 200dp radius exceeding half the 32dp
            // height, and the 18dp paper-plane icon drawn on top, since later layers of a
            // LayerDrawable paint over earlier ones.
            setImageDrawable(
                LayerDrawable(
                    arrayOf<Drawable>(
                        GradientDrawableBuilder().apply {
                            width = 48.dpToPx().toDimen()
                            height = 32.dpToPx().toDimen()
                            cornerRadius = 200.dpToPx()
                            colorAttr = R.attr.cb
                        }.build(context),
                        IconDrawableBuilder().apply {
                            width = 18.dpToPx().toDimen()
                            height = 18.dpToPx().toDimen()
                            iconRes = R.raw.icon_paperplane_fill
                            colorAttr = R.attr.zy
                        }.build(context)
                    )
                )
            )
        }
        // Sending fires on ACTION_UP and also on ACTION_CANCEL, passing whether the keyboard is
        // visible, or false when no detector exists; down and move do nothing.
        getSendIcon()?.touchListener {  view ,event->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        false
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        actions.onSendAction.invoke(
                            keyboardVisibilityDetector?.isVisible ?: false
                        )
                        false
                    }

                    else -> {
                        false
                    }
                }
            }

        // TEXT with images shows the upload button, the hint and the filled slots; TEXT with none
        // hides the slots and upload controls; IMAGE and IMAGE_TEXT hide the upload controls, show
        // the clear icon and fill the slots; any other mode hides all of them.
        observeState(stateStore, InputModeAccessor, Lifecycle.State.STARTED) {
            val inputMode = it.inputMode
            val selectedImages = it.selectedImages
            if (inputMode == InputMode3.TEXT) {
                clearIconView.value?.visibility = View.GONE
                clearIconView.value?.alpha = 0f
                selectedImages.takeIf { it.isNotEmpty() }?.let {
                    uploadButtonView.value.visibility = View.VISIBLE
                    uploadButtonView.value.alpha = 1f
                    uploadHintView.value?.visibility = View.VISIBLE
                    uploadHintView.value?.alpha = 1f
                    // Slot i shows image i when it exists; with one selected image, slot 0 shows
                    // it and slot 1 turns INVISIBLE, which unlike GONE keeps its space in the
                    // layout.
                    imageItems?.forEachIndexed { index, item ->
                        val taskItem = selectedImages.elementAtOrNull(index)
                        if (taskItem != null) {
                            item.image?.imageUri =
                                taskItem.source?.toUri()
                            item.container?.visibility = View.VISIBLE
                        } else {
                            item.container?.visibility = View.INVISIBLE
                        }
                    }
                } ?: run {
                    // With no images, every slot and both upload controls are hidden, while their
                    // alpha is left at 1.
                    imageItems?.forEach {
                        it.container?.visibility =
                            View.INVISIBLE
                    }
                    uploadButtonView.value.visibility = View.GONE
                    uploadButtonView.value.alpha = 1f
                    uploadHintView.value?.visibility = View.GONE
                    uploadHintView.value?.alpha = 1f
                }
            } else if (inputMode == InputMode3.IMAGE ||
                inputMode == InputMode3.IMAGE_TEXT
            ) {
                uploadButtonView.value.visibility = View.GONE
                uploadButtonView.value.alpha = 1f
                uploadHintView.value?.visibility = View.GONE
                uploadHintView.value?.alpha = 1f
                clearIconView.value?.visibility = View.VISIBLE
                clearIconView.value?.alpha = 1f
                imageItems?.forEachIndexed { index, item ->
                    val taskItem = selectedImages.elementAtOrNull(index)
                    if (taskItem != null) {
                        item.image?.imageUri = taskItem.source?.toUri()
                        item.container?.visibility = View.VISIBLE
                    } else {
                        item.container?.visibility = View.INVISIBLE
                    }
                }
            } else {
                clearIconView.value?.visibility = View.GONE
                clearIconView.value?.alpha = 0f
                uploadButtonView.value.visibility = View.GONE
                uploadButtonView.value.alpha = 1f
                uploadHintView.value?.visibility = View.GONE
                uploadHintView.value?.alpha = 1f
                imageItems?.forEach {
                    it.container?.visibility = View.INVISIBLE
                }
            }
        }

        // The send button is enabled on every update whatever the state; only the icon tint
        // varies: the aui color for DISABLE, and the wp attribute for ENABLE and any other value.
        observeState(stateStore, SendBtnStateProperty, Lifecycle.State.STARTED) {
            getSendButtonView().setEnabled(true)
            val value2 = if (it == SendBtnState.ENABLE) {
                context.color(R.attr.wp)
            } else if (it == SendBtnState.DISABLE) {
                ContextCompat.getColor(context,R.color.aui)
            } else {
                context.color(R.attr.wp)
            }
            // No tint is applied when the color resolves to null, so the icon keeps its previous
            // tint.
            value2?.let { tint ->
                getSendIcon()?.imageTintList = ColorStateList.valueOf(tint)
            }
        }

        // Turns the image list into an input mode: an empty list sets TEXT and leaves that state's
        // selectedImages as it was; a non-empty one stores the list and sets IMAGE, which the mode
        // observer then renders.
        observeState(stateStore, SelectedImagesProperty, Lifecycle.State.STARTED) {
            commondisPacther.updateState(InputModeAccessor) {
                if (it.isEmpty()) {
                    copy(inputMode = InputMode3.TEXT)
                } else {
                    copy(selectedImages = it, inputMode = InputMode3.IMAGE)
                }
            }
        }

        observeState(stateStore, InputTextAccessor, Lifecycle.State.STARTED) {
            getEditText()?.apply {
                // Writing only when the text differs keeps echoes from rewriting the field:
                // setText fires afterTextChanged, which reports the content back, and once state
                // and view match nothing is written again. The cursor is then moved to the end.
                if (getText().toString() != it.inputText) {
                    setText(it.inputText)
                    editText.value?.setSelection(text.toString().length)
                }
            }
        }

        bindState(stateStore, AddTextAtCursorEventProperty) {
            val text: String = it
            getEditText()?.let { editText: SearchEditText ->
                if (editText.isFocusable && it.isNotEmpty()) {
                    // Insertion needs a focusable edit text and a non-empty string; with the
                    // cursor at 3 and the text "ab", it goes in at 3 and the cursor lands at 5,
                    // just after it.
                    val selectionStart = editText.selectionStart
                    editText.text?.insert(selectionStart, text)
                    editText.requestFocus()
                    editText.setSelection(it.length + selectionStart)
                }
            }
        }

        // Each watcher delivered by this event is added to the edit text; none are removed here.
        bindState(stateStore, TextWatcherEventProperty) {
            editText.value?.run {
                addTextChangedListener(it)
            }
        }


        // A DismissOnOutsideTouchListener is attached only when the scene's view implements
        // TouchListenerRegistrar; otherwise nothing is registered.
        val sceneView = findShortVideoScene()?.mView
        if (sceneView is TouchListenerRegistrar) {
            sceneView.addTouchListener(
                DismissOnOutsideTouchListener(
                    this,
                    sceneView
                )
            )
        }
    }

    companion object {

        /**
         * Builds a solid rounded rectangle and sets it as the view's background; with a null view
         * nothing is set, and an unresolved color falls back to gray.
         */
        @JvmStatic
        fun setRoundedBackground(radius: Float, colorAttr: Int, view: View?) {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
                setColor(view?.context?.color(colorAttr) ?: Color.GRAY)
            }.also { view?.background = it }
        }

        /**
         * Finds the close icon inside the container and layers a 16dp x-mark with a 20dp round
         * backdrop through RtlUtils4.layerDrawables; returns the icon, or null when the container
         * or icon is missing.
         */
        @JvmStatic
        fun applyCloseIcon(
            view: ViewGroup?
        ): TuxIconView? {
            view?.findViewById<TuxIconView>(R.id.f9e)?.apply {
                setImageDrawable(
                    RtlUtils4.layerDrawables(
                        camera = IconDrawableBuilder().apply {
                            width = 16.dpToPx().toDimen()
                            height = 16.dpToPx().toDimen()
                            iconRes = R.raw.icon_x_mark_small
                            colorAttr = R.attr.ys
                        }.build(context),
                        camcorder = GradientDrawableBuilder().apply {
                            width = 20.dpToPx().toDimen()
                            height = 20.dpToPx().toDimen()
                            colorAttr = R.attr.yq
                            cornerRadius = 200.dpToPx()
                        }.build(context)
                    )
                )
            }.let {
                return it
            }
        }

        /**
         * Finds the gradient group in the container and gives it a bottom-to-top fade; returns
         * that group, or null when either is missing.
         */
        @JvmStatic
        fun applyBottomGradient(
            container: ViewGroup?
        ): ViewGroup? {
            container?.findViewById<ViewGroup>(R.id.sh0)?.apply {
                // An unresolved color becomes 0, making both ends transparent; otherwise, for
                // example, 0xCC112233 fades to 0x00112233.
                val startColor = context.color(R.attr.yn) ?: 0
                // Same color with the alpha channel cleared
                val endColor = startColor and 0x00FFFFFF
                val cornerRadius = 14.dpToPx().toFloat()
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    colors = intArrayOf(startColor, endColor)
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP
                    // GradientDrawable reads these as x,y pairs for top-left, top-right,
                    // bottom-right and bottom-left, so only the two bottom corners get the 14dp
                    // radius.
                    cornerRadii = floatArrayOf(
                        0f, 0f,
                        0f, 0f,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius

                    )
                }
            }.let {
                return it
            }
        }
    }
}

/*
 * Builds the prompt feature's dialogs, toasts and tip bubble, and turns GenerateResultError codes
 * into text. showDialog is the shared builder: showTermsDialog and showConfirmDialog only prepare
 * strings or styled text and pass them to it. It returns a CoinTaskDialog that is already showing.
 * errorMessage returns fixed English text, while showErrorDialog resolves the same codes through
 * string resources and shows the result in a toast. checkSlotRemoval reads the editor's slot and
 * either passes it straight to its callback or first shows a non-cancelable confirmation sheet.
 */
package app.ui

import lambdas.LinkClickListener
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS97S0400000_7

object PromptDialogHelper {

    /**
     * Computed once, on first use of the object: 12dp converted to pixels and rounded.
     * createTipView uses it both as the padding on every side and as the corner radius, so the
     * bubble's curve always matches its padding.
     */
    val padding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12))

    /**
     * Builds a rounded tip bubble holding a single line of text.
     */
    fun createTipView(
        context: Context,
        maxWidth: Int,
        bgColorAttr: Int,
        textColorAttr: Int,
        text: String
    ): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(padding, padding, padding, padding)

        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the bubble sizes
        // itself to its text.
        val params = ViewGroup.LayoutParams(-2, -2)
        ViewUtils5.applyLayoutParams(layout, params)

        // Rounded rectangle background
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = padding.toFloat()
            // If the attribute does not resolve to a color, no fill is set and the rounded shape
            // has no color of its own.
            ThemeAttrResolver2.resolveColor(bgColorAttr, context)?.let { setColor(it) }
        }
        layout.background = background

        // Text view
        val textView = TuxTextView(context, null, 6, 0)
        val textParams = LinearLayout.LayoutParams(-2, -2)
        ViewUtils5.applyLinearLayoutParams(textView, textParams)
        // A maxWidth of zero or less leaves the text view's maximum width untouched, so only a
        // positive value caps the bubble.
        if (maxWidth > 0) {
            textView.maxWidth = maxWidth
        }
        textView.text = text
        // An unresolved text color attribute keeps the text view's default color.
        ThemeAttrResolver2.resolveColor(textColorAttr, context)?.let { textView.setTextColor(it) }
        textView.setTuxFont(52)

        layout.addView(textView)
        return layout
    }

    /**
     * Maps error codes to user-facing messages.
     */
    fun errorMessage(error: GenerateResultError?): String {
        // A null error gives an empty string rather than a message.
        error ?: return ""
        return when (error.code) {
            -4 -> "Add prompt or upload reference to generate"
            -3 -> "Please upload reference image to generate"
            -2 -> "Add prompt to generate"
            -5 -> {
                // For the length error, the count from extra goes in front, followed by a slash
                // and then the limit message. With currentWordCount "312", the text starts with
                // "312/". A missing, unparsable or negative count leaves only the limit message.
                val limitMessage = " ${error.limit} character limit reached"
                val wordCount = error.extra["currentWordCount"]?.let { NumberParser.parseIntOrNull(it) }
                if (wordCount != null && wordCount >= 0) "$wordCount/$limitMessage" else limitMessage
            }
            -1 -> "Something went wrong. Try again later."
            // Code 4 shares the generic retry text with -1 and with every unlisted code.
            4 -> "Something went wrong. Try again later."
            // Both quota messages (5 and 501) insert error.limit as the number of tries the user
            // gets again tomorrow.
            5 -> "0 tries left. You will get ${error.limit} more tries tomorrow."
            3019014 -> "Couldn't process your prompt or image because it violates our guidelines. Try another prompt."
            501 -> "Daily limit reached. You'll get ${error.limit} tries again tomorrow."
            -47364 -> "Check your internet connection and try again"
            else -> "Something went wrong. Try again later."
        }
    }

    /**
     * Builds and shows a TextSheetBuilder dialog with the given parameters.
     */
    fun showDialog(
        context: Context,
        title: CharSequence,
        message: CharSequence,
        positiveText: String,
        negativeText: String,
        showContent: Boolean,
        showCustomContent: Boolean,
        onConfirm: (Boolean) -> Unit,
        onCancel: (() -> Unit)?,
        showTop: Boolean,
        onDismiss: (() -> Unit)?
    ): CoinTaskDialog {
        // A fresh builder is made for each call. Every choice below is applied to it before
        // CoinTaskDialog receives the finished builder.
        val builder = TextSheetBuilder(context)

        // onDismiss is wired to the cancel listener, while onCancel goes to the button action
        // below. The two are separate, and either may be null.
        builder.setOnCancelListener(OrderSubmitCallback4(onDismiss, 325))

        // With showTop, the title and message are combined into one ThemedTitleMessageItem as the
        // sheet's content. Otherwise they are set as the builder's plain title and message.
        if (showTop) {
            builder.contentItem = ThemedTitleMessageItem(context, title, message)
        } else {
            builder.setTitle2(title)
            builder.setMessage(message)
        }

        // showContent adds a CheckBoxHolder view to the sheet and hands that same holder to
        // ToggleOptionsAction. Without showContent, OptionsAction gets the same texts and
        // callbacks, but in a different argument order.
        if (showContent) {
            val contentHolder = CheckBoxHolder(context)
            DialogViewBinder.bind(builder, contentHolder)
            DialogHelper.setAction(
                builder,
                ToggleOptionsAction(
                    showCustomContent,
                    positiveText,
                    negativeText,
                    onConfirm,
                    contentHolder,
                    onCancel,
                )
            )
        } else {
            DialogHelper.setAction(
                builder,
                OptionsAction(positiveText, negativeText, onCancel, onConfirm, showCustomContent)
            )
        }

        // The dialog is shown before it is returned, so the caller holds a visible dialog it can
        // keep in order to dismiss it later.
        val dialog = CoinTaskDialog(builder)
        dialog.show()
        return dialog
    }

    /**
     * Shows a toast with the localized message for the given error.
     */
    fun showErrorDialog(activity: Activity, error: GenerateResultError?) {
        // A null error shows nothing.
        error ?: return
        // This is the resource-backed counterpart of errorMessage. Codes -1 and 4 have no branch
        // here and fall to the same default string as unknown codes.
        val message = when (error.code) {
            -47364 -> activity.getString(R.string.y48)
            501 -> activity.getString(R.string.ioy, error.limit)
            3019014 -> activity.getString(R.string.clq)
            -5 -> {
                // Same count prefix as in errorMessage, but here the limit text comes from a
                // formatted resource.
                val limitMessage = activity.getString(R.string.cll, error.limit)
                val wordCount = error.extra["currentWordCount"]?.let { NumberParser.parseIntOrNull(it) }
                if (wordCount != null && wordCount >= 0) "$wordCount/$limitMessage" else limitMessage
            }
            -4 -> activity.getString(R.string.clk)
            -3 -> activity.getString(R.string.clt)
            -2 -> activity.getString(R.string.clj)
            5 -> activity.getString(R.string.clp, error.limit)
            else -> activity.getString(R.string.ck9)
        }
        // The message appears as a toast built by ToastBuilder6, not as a dialog.
        val toast = ToastBuilder6(activity)
        toast.setText(message)
        toast.show()
    }

    /**
     * Checks whether a slot can be removed or replaced, showing a confirmation
     * dialog when a visual effect exists.
     */
    fun checkSlotRemoval(
        isRemove: Boolean,
        sceneContext: Scene?,
        aigcEditorHelper: VideoPublishEditModel?,
        editorContext: EditorContext2?,
        callback: (NLETrackSlot?) -> Unit
    ) {
        // Each guard from here on returns without calling callback. The caller gets no answer when
        // the scene is null, has no context, is finishing, or there is no editor context.
        sceneContext ?: return
        val context = SceneHelper.resolveSceneContext(sceneContext) ?: return

        // Scene must not be finishing
        if (SceneHelper.isSceneFinishing(sceneContext)) return

        // Editor context must not be null
        editorContext ?: return

        // The editor's current slot is preferred. The model lookup below runs only when this is
        // null.
        var slot: NLETrackSlot? = editorContext.getCurrentSlot()

        // Fallback: if there is no current slot, look one up in the editor model
        if (slot == null) {
            if (!StringUtils13.isBlank(null)) {
                callback(null)
                return
            }
            val editor = editorContext.getEditor().getNleEditor()
            val model = editor.getModel()
            slot = AigcSlotHelper.findSlotByAigcId(model, "")
            // When neither source yields a slot, callback receives null at once and no dialog is
            // shown.
            if (slot == null) {
                callback(null)
                return
            }
        }

        // This is computed even when aigcEditorHelper is null. A true result for this slot skips
        // the confirmation below.
        val hasPendingAigc = AigcEditorHelper.hasPendingAigcForSlot(aigcEditorHelper, slot)

        // Confirmation is required only when the slot has a visual effect and hasPendingAigc is
        // false. Every other found slot goes straight to callback.
        if (EditorProNleUtils.hasVisualEffect(slot) && !hasPendingAigc) {
            // Show confirmation dialog
            val builder = TextSheetBuilder(context)
            // isRemove only chooses the title; the message and action are the same for both
            // values.
            builder.setTitleRes(if (isRemove) R.string.clg else R.string.cle)
            // The sheet is not cancelable, so it closes only through its action. That action
            // receives editorContext, callback, slot and aigcEditorHelper.
            builder.cancelable = false
            builder.setMessageRes(R.string.clf)
            DialogHelper.setAction(
                builder,
                AwS97S0400000_7(editorContext, callback, slot, aigcEditorHelper, 16)
            )
            val dialog = CoinTaskDialog(builder)
            dialog.show()

            // Track show event
            aigcEditorHelper ?: return
            val popupParams = AigcEventReporter.buildPopupParams(aigcEditorHelper, editorContext)
            EventTracker43.trackEventAll("remove_magic_popup_show", popupParams.params)
        } else {
            // No dialog needed, execute callback directly
            callback(slot)
        }
    }

    /**
     * Shows a compound dialog with terms, confirm, and notice items.
     */
    fun showTermsDialog(
        context: Context,
        onAgree: (Boolean) -> Unit,
        onReject: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // The link string is used both as the argument of the description format and on its own,
        // so that it can be found inside the description below.
        val titleText = context.getString(R.string.cn1)
        val description = context.getString(R.string.cmn, context.getString(R.string.cmt))
        val linkText = context.getString(R.string.cmt)
        // If the attribute does not resolve, the link color falls back to 0.
        val linkColor = ThemeAttrResolver2.resolveColor(R.attr.nn, context) ?: 0

        val bullets = ListUtils16.toList(
            arrayOf(
                context.getString(R.string.cmx),
                context.getString(R.string.cmy),
                context.getString(R.string.cmz),
                context.getString(R.string.cn0)
            )
        )

        val builder = SpannableStringBuilder()
        val gapPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(2))
        val radiusPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(9))
        // Each TagSpan gets the radius, the gap and their sum. If dpToPx gives 18 px and 4 px on a
        // 2x screen, the sum is 22.
        val lineWidth = radiusPx + gapPx
        val tagColor = ThemeAttrResolver2.resolveColor(R.attr.a0t, context) ?: 0

        // Build tag spans for each bullet item
        for (bullet in bullets) {
            val spanBuilder = SpannableStringBuilder(bullet)
            val tagSpan = TagSpan(radiusPx, tagColor, gapPx, lineWidth)
            // A failing setSpan is swallowed, and the bullet is appended without its tag.
            try {
                spanBuilder.setSpan(tagSpan, 0, spanBuilder.length, 0x21)
            } catch (_: Throwable) {
            }
            builder.append(spanBuilder).append("\n")
        }
        builder.append(description)

        // Build link span
        val linkIndex = builder.toString().indexOf(linkText, 0, false)
        val url = UrlBuilder3(TokenProvider.get())
        if (linkIndex != -1) {
            // Both spans cover exactly the matched range. Each setSpan is attempted separately, so
            // one failing does not stop the other.
            val linkSpan = LinkSpan(linkColor, LinkClickListener(context, linkText, 6))
            try {
                builder.setSpan(linkSpan, linkIndex, linkIndex + linkText.length, 0x22)
            } catch (_: Throwable) {
            }

            val fontSpan = FontAttrSpan(82, true)
            try {
                builder.setSpan(fontSpan, linkIndex, linkIndex + linkText.length, 0x22)
            } catch (_: Throwable) {
            }
        }

        // This uses the themed top layout, no checkbox content, and the custom-content flag set.
        // onReject becomes the button's cancel callback, and onDismiss becomes the sheet's cancel
        // listener.
        showDialog(
            context,
            titleText,
            builder,
            context.getString(R.string.cmw),
            context.getString(R.string.cl6),
            false,
            true,
            onAgree,
            onReject,
            true,
            onDismiss
        )
    }

    /**
     * Shows a simple two-button dialog.
     */
    fun showConfirmDialog(
        activity: Activity,
        onConfirm: (Boolean) -> Unit
    ) {
        val title = activity.getString(R.string.cld)
        val message = activity.getString(R.string.cla)
        val positiveText = activity.getString(R.string.clc)
        val negativeText = activity.getString(R.string.clb)

        // Plain title and message, with no cancel or dismiss callbacks, so onConfirm is the only
        // callback supplied.
        showDialog(
            activity, title, message, positiveText, negativeText,
            false, false, onConfirm, null, false, null
        )
    }
}

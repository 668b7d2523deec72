/*
 * Provides a text sticker editor that switches between one plain edit box and a multi-box
 * EffectTextView, depending on whether a layout config is set. The init block builds a scrollable
 * content area inside R.id.kdh: a ScrollView, then a full-size FrameLayout, then a centered
 * ScaledHostLayout, then a centered EffectTextView that starts invisible. The isMultiEdit flag,
 * set by innerLayoutConfig, decides which editor the text, keyboard and edit-state overrides act
 * on. While text is shown, both editors are kept editable; onEditEnd locks both.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.editSticker.text.bean.InlineRichTextStyleData
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.utils.KeyboardUtils
import kotlin.math.abs

internal class InnerTextStickerView(context: Context, attributeSet: AttributeSet?) : BaseTextStickerView(context, attributeSet) {
    var innerLayoutConfig: InnerEffectTextLayoutConfig? = null
        set(value) {
            // A non-null config switches to multi-box mode: the single edit box becomes invisible,
            // bindTimeMillis is gone and the EffectTextView is visible. Null reverses this and
            // hides the EffectTextView with INVISIBLE rather than GONE.
            field = value
            if (value != null) {
                effectTextView.innerLayoutConfig = value
                isMultiEdit = true
                singleEditText.setEditVisibility(4)
                viewSetVisibleCompat(8, bindTimeMillis)
                effectTextView.setVisibilityCompat(0)
            } else {
                isMultiEdit = false
                singleEditText.setEditVisibility(0)
                viewSetVisibleCompat(0, bindTimeMillis)
                effectTextView.setVisibilityCompat(4)
            }
        }

    private val pagingTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop  // PagingTouchSlop

    var scaleInfo = ScaleInfo(0)
        set(value) {
            // Only a changed value with skipApply unset schedules a relayout. The relayout is
            // posted, so it runs on a later pass of the view's message queue.
            if (field != value) {
                field = value
                if (!value.skipApply) {
                    HandlerHook.viewPost(this, Runnable { requestLayout() })
                }
            }
        }

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private val contentLayout: FrameLayout
    private val stickerTextView: ScaledHostLayout
    private val effectTextView: EffectTextView

    init {
        val group = findViewById<ViewGroup>(R.id.kdh)
        val scrollView = ScrollView(context)
        // A constraint value of 0 is the parent, so the ScrollView is pinned to all four edges of
        // the group at match-parent size.
        with(ConstraintLayout.LayoutParams(-1, -1)) {
            topToTop = 0
            bottomToBottom = 0
            startToStart = 0
            endToEnd = 0
            ViewHooks.beforeUpdate(scrollView)
            scrollView.layoutParams = this
        }
        scrollView.isFillViewport = true
        group.addView(scrollView)

        // The listener records the last touch point and only moves it once the finger has
        // travelled past the paging slop on either axis. It returns false, so the ScrollView still
        // scrolls normally.
        scrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event.rawX
                    lastTouchY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    if (abs(event.rawX - lastTouchX) > pagingTouchSlop ||
                        abs(event.rawY - lastTouchY) > pagingTouchSlop
                    ) {
                        lastTouchX = event.rawX
                        lastTouchY = event.rawY
                    }
                }
            }
            return@setOnTouchListener false
        }

        contentLayout = with(FrameLayout(context)) {
            applyLayoutParams(FrameLayout.LayoutParams(-1, -1))
            scrollView.addView(this)
            return@with this
        }

        stickerTextView = with(ScaledHostLayout(context)) {
            val params = FrameLayout.LayoutParams(-2, -2).apply {
                gravity = Gravity.CENTER
            }
            ViewHooks.beforeUpdate(this)
            layoutParams = params
            contentLayout.addView(this)
            return@with this
        }

        effectTextView = with(EffectTextView(context)) {
            val params = FrameLayout.LayoutParams(-2, -2).apply {
                gravity = Gravity.CENTER
            }
            ViewHooks.beforeUpdate(this)
            layoutParams = params
            // The text view starts invisible but still takes up its space, until innerLayoutConfig
            // turns it visible. Empty boxes show the q9w string as their hint, and box width is
            // capped at the screen width.
            setVisibilityCompat(4)
            showHint = true
            hintString = context.getString(R.string.q9w)
            maxViewWidth = ScreenUtils.getScreenWidth(context)
            stickerTextView.addView(this)
            return@with this
        }

        singleEditText.addTextChangedListener(TextChangeWatcher(this, 0))
        viewSetVisibleCompat(8, hintView)
        (atEmoteList as? TextView)?.setTextColor(
            ThemeUtils.getColor(R.attr.e5, context)
        )

        singleEditText.bringToFront()
        singleEditText.hint = " "
        val editParam = singleEditText.layoutParams
        // Wrap-content width lets the single edit box shrink to its text instead of filling the
        // row.
        editParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
        ViewHooks.beforeUpdate(singleEditText)
        singleEditText.layoutParams = editParam  // 设置宽度自适应
    }

    override fun setData(textStickerData: TextStickerData) {
        // do nothing
    }

    override fun getTopMargin() = 0

    /**
     * Wrapped texts become states that are never hidden. A null or empty list still binds one
     * empty state, so EffectTextView clears every box.
     */
    override fun setEffectText(inlineText: List<TextStickerTextWrap>?) {
        if (!inlineText.isNullOrEmpty()) {
            effectTextView.setText(inlineText.map {
                TextInputState(it.text, it.selectionStart, false, it.hasFocus)
            })
        } else {
            effectTextView.setText(arrayListOf(TextInputState()))
        }
    }

    override fun showTextData(generateList: List<TextStickerTextWrap>, richTextData: List<InlineRichTextStyleData>, themeId: Int, cursorEnd: Int, cursorStart: Int, hint: String, gravity: Boolean, tvWidth: Int, tvWidthLimit: Int, fontPath: String, focusFromList: Int?, placeHolder: Boolean, microKeyboardVisible: Boolean) {
        // Both editors are made editable before super runs. The two helpers below are hidden and
        // dropped after super, so they end gone and null whatever super did with them.
        effectTextView.editable = true
        singleEditText.setEditable(true)

        super.showTextData(
            generateList,
            richTextData,
            themeId,
            cursorEnd,
            cursorStart,
            hint,
            gravity,
            tvWidth,
            tvWidthLimit,
            fontPath,
            focusFromList,
            placeHolder,
            microKeyboardVisible
        )
        boardsAbility?.apply {
            imageSetVisibleCompat(8, this)
            boardsAbility = null
        }
        cutSameHelper?.apply {
            setViewVisibility(8, this)
            cutSameHelper = null
        }
    }

    override fun resetState() {
        commentCid.apply {
            // The primary font key is taken from the first font view's tag when that tag is a
            // String. Otherwise the group falls back to the "default" key. Scroll position and
            // reset text are cleared before super resets the rest.
            if (fontTextViews.size > 0 && ListProtector.get(fontTextViews, 0).tag is String) {
                TextFontStyleManager.getLanguageManager().primaryFontKey = ListProtector.get(fontTextViews, 0).tag as String
            } else {
                TextFontStyleManager.getLanguageManager().setFontKey(fontGroup, "default")
            }
            resetText = ""
            scrollView.scrollTo(0, 0)
        }
        super.resetState()
    }

    override fun getTextWrapList(): List<TextStickerTextWrap> {
        return if (isMultiEdit) {
            // In multi-box mode this returns one wrap per box, in the same order as editTextList.
            effectTextView.editTextList.map {
                it.holder.toTextStickerTextWrap(null)
            }
        } else {
            arrayListOf(singleEditText.toTextStickerTextWrap(null))
        }
    }

    override fun onEditEnd() {
        if (isMultiEdit) {
            // The keyboard is hidden only through a box that has focus; with none focused, no hide
            // call is made. Editing is then disabled on both editors, whatever the mode.
            effectTextView.focusableEditText?.let { KeyboardUtils.hideKeyboard(context, it) }
        } else {
            KeyboardUtils.hideKeyboard(context, singleEditText)
        }
        effectTextView.editable = false
        singleEditText.setEditable(false)
    }

    override fun onEditStart() {
        // do nothing
    }

    override fun showKeyboard() {
        if (isMultiEdit) {
            // In multi-box mode the keyboard opens only if some box already has focus.
            effectTextView.focusableEditText?.let { KeyboardUtils.showKeyboard(context, it) }
        } else {
            KeyboardUtils.showKeyboard(context, singleEditText)
        }
    }
}

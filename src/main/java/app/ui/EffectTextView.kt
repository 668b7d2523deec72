/*
 * Lays out a row or column of editable text boxes from a layout config and spreads a list of text
 * states across them. Setting innerLayoutConfig resizes editTextList to one EditorHolder per text
 * config and styles each box. setText then hands one state to each box through bindSegment,
 * folding any extra states into the last box. The shared focus listener keeps selectedIndex
 * current, and setText falls back to it when no incoming state has focus. The editable,
 * maxTextWidth and maxViewWidth setters push their values to every existing box, and new boxes
 * take them when created.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextLayoutConfig
import com.ss.android.ugc.tiktok.lite.R

internal class EffectTextView(context: Context) : LinearLayout(context) {
    /**
     * Index of the box that last gained focus; setText gives focus to this index when no input
     * claims it.
     */
    private var selectedIndex = 0
    /**
     * Extra rotation from the layout config, added in setRotation to any rotation set from
     * outside.
     */
    private var rotationOffset = 0f

    private val defaultDrawable = DrawableUtils3.getDrawable(context, R.drawable.bsd)

    var innerLayoutConfig: InnerEffectTextLayoutConfig? = null  // 内排版相关属性集合
        set(value) {
            // The field is stored before the rotation assignments below, so the overridden
            // setRotation already sees the new config. A null value resets orientation, rotation
            // and padding but keeps the current boxes.
            if (field != value) {
                field = value
                orientation = LinearLayout.VERTICAL
                // Clears the offset before the reset so that rotation becomes a true 0 here; the
                // config's rotation is applied a few lines down.
                rotationOffset = 0f
                ViewHooks.beforeUpdate(this)
                rotation = 0f
                setPadding(0, 0, 0, 0)

                value?.let {
                    orientation = it.orientation
                    rotationOffset = it.rotation
                    ViewHooks.beforeUpdate(this)
                    // Goes through setRotation, so the view ends rotated by exactly the config's
                    // rotation (0 + rotationOffset).
                    rotation = 0f
                    setPadding(it.paddingStart, it.paddingTop, it.paddingEnd, it.paddingBottom)

                    // 使 editTextList 的数量与配置数量一致
                    val configs = it.textConfigs
                    // Extra boxes are removed from the last index down to configs.size, so each
                    // removal leaves the lower indices valid. Example: 4 boxes and 2 configs
                    // removes index 3, then index 2.
                    if (configs.size < editTextList.size) {
                        val initIndex = editTextList.size - 1
                        for (index in initIndex downTo configs.size) {
                            val holder = ListProtector.get(editTextList, index).holder
                            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, holder)
                            removeView(holder)
                            ListProtector.remove(editTextList, index)
                        }
                    } else if (configs.size > editTextList.size) {
                        val s = editTextList.size
                        for (index in s until configs.size) {
                            // A new box takes the current width limits here. Its editable state is
                            // set in the styling loop below.
                            val editText = EffectTextView2(context, null).apply {
                                setMaxWidth(this@EffectTextView.maxTextWidth)
                                setMaxViewWidth(this@EffectTextView.maxViewWidth)
                            }
                            this@EffectTextView.addView(editText)
                            // Sharing one listener lets every box update selectedIndex.
                            editText.onFocusChangeListener = focusChangeListener
                            editTextList.add(EditorHolder(editText))
                        }
                    }

                    // After resizing, box i pairs with config i. Each box gets wrap-content params
                    // with that config's margins, and its background is cleared.
                    for (index in configs.indices) {
                        val config = ListProtector.get(configs, index)
                        val editText = ListProtector.get(editTextList, index).holder
                        val params = LinearLayout.LayoutParams(-2, -2).apply {
                            leftMargin = config.marginStart
                            rightMargin = config.marginEnd
                            topMargin = config.marginTop
                            bottomMargin = config.marginBottom
                        }
                        ViewHooks.beforeUpdate(editText)
                        editText.layoutParams = params
                        editText.setInnerTextConfig(config)
                        editText.background = null
                        editText.setEditable(editable)
                    }
                }

            } else {
                // An equal config still triggers a redraw.
                invalidate()
            }
        }

    override fun setRotation(rotation: Float) {
        // If no config is set, outside rotation passes through unchanged.
        if (innerLayoutConfig != null) {  // 应用排版配置的旋转角度
            super.setRotation(rotation + rotationOffset)
        } else {
            super.setRotation(rotation)
        }
    }

    /**
     * Returns the first box that currently has focus, or null if none does.
     */
    val focusableEditText: StickerEditText?
        get() = editTextList.find { it.holder.hasFocus() }?.holder

    // 提供给外部控制编辑状态
    var editable = true
        set(value) {
            // Only an actual change is pushed to the boxes.
            if (field != value) {
                field = value
                editTextList.forEach {
                    it.holder.setEditable(this.editable)
                }
            }
        }

    var maxTextWidth = -1
        set(value) {
            if (value != field) {
                field = value
                editTextList.forEach {
                    it.holder.setMaxWidth(maxTextWidth)
                }
            }
        }

    // 有效的文字承载视图宽度
    var maxViewWidth = -1
        set(value) {
            if (value != field) {
                field = value
                editTextList.forEach {
                    it.holder.setMaxViewWidth(maxViewWidth)
                }
            }
        }

    var hintString = " "

    var showHint = false

    /**
     * Resolves the focused view to its position in editTextList. If the view is not in the list,
     * the result is -1.
     */
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            selectedIndex = editTextList.indexOfFirst { it.holder == v }
        }
    }

    var editTextList: MutableList<EditorHolder> = ArrayList()

    /**
     * Before binding, this marks one input as focused when none is. It sets hasFocus on the
     * caller's own objects: index selectedIndex if it is in range, otherwise index 0.
     */
    fun setText(inputList: List<TextInputState>) {

        inputList.find { it.hasFocus }?.let {
            selectedIndex = inputList.indexOf(it)
        } ?: run {
            if (inputList.isNotEmpty()) {
                if (inputList.size > selectedIndex) {
                    ListProtector.get(inputList, selectedIndex).hasFocus = true
                } else {
                    ListProtector.get(inputList, 0).hasFocus = true
                }
            }
        }


        // With more inputs than boxes, the first size-1 boxes get one input each and the rest are
        // merged into the last box.
        if (inputList.size > editTextList.size) {
            for (index in 0..editTextList.size - 2) {
                bindSegment(ListProtector.get(editTextList, index).holder, this, ListProtector.get(inputList, index))
            }

            val fillList = mutableListOf<TextInputState>()
            for (index in editTextList.size - 1 until inputList.size) {  // 放在最后的部分都聚合成最后一段
                fillList.add(ListProtector.get(inputList, index))
            }
            val lastState: TextInputState
            if (fillList.isNotEmpty()) {
                val fillText = StringBuilder("")
                var fixIndex = 0
                // With several leftover inputs, only visible non-blank ones are joined with
                // newlines. The cursor becomes the focused segment's offset plus its
                // selectionStart. Example: "ab" and "cd", with focus on "cd" at 1, gives "ab\ncd"
                // and cursor 3 + 1 = 4. If the focus sits on a hidden or blank segment, the cursor
                // stays 0.
                if (fillList.size == 1) {
                    fillText.append(ListProtector.get(fillList, 0).text)
                    fixIndex = ListProtector.get(fillList, 0).selectionStart
                } else {
                    var merged = false
                    // The loop body runs its merge at most once, at the first visible non-blank
                    // input, then breaks. The loop only detects whether such an input exists.
                    fix@ for (fill in fillList) {
                        if (fill.isHidden || fill.text.trim().isNotEmpty().not()) {
                            continue
                        } else {
                            val realList = fillList.filter {
                                !it.isHidden && it.text.trim().isNotEmpty()
                            }
                            if (realList.size == 1) {
                                fillText.append(ListProtector.get(realList, 0).text)
                                fixIndex = ListProtector.get(realList, 0).selectionStart
                            } else {
                                for (realIndex in 0 until realList.size - 1) {
                                    if (ListProtector.get(realList, realIndex).hasFocus) {
                                        val prefix = fillText.toString()
                                        fixIndex = prefix.length + ListProtector.get(realList, realIndex).selectionStart
                                    }
                                    fillText.append(ListProtector.get(realList, realIndex).text)
                                    fillText.append("\n")
                                }
                                if (ListProtector.get(realList, realList.size - 1).hasFocus) {
                                    val prefix = fillText.toString()
                                    fixIndex = prefix.length + ListProtector.get(realList, realList.size - 1).selectionStart
                                }
                                fillText.append(ListProtector.get(realList, realList.size - 1).text)
                            }
                        }
                        merged = true
                        break@fix
                    }
                    // 没有可见的非空段落时，沿用第一段
                    if (!merged) {
                        fillText.append(ListProtector.get(fillList, 0).text)
                        fixIndex = ListProtector.get(fillList, 0).selectionStart
                    }
                }
                val mergeText = fillText.toString()
                // The merged state is hidden only if every merged input was hidden, and focused if
                // any was.
                val isMerge = fillList.all { it.isHidden }
                val hasFocus = fillList.any { it.hasFocus }
                lastState = TextInputState(mergeText, fixIndex, isMerge, hasFocus)
            } else {
                lastState = TextInputState()
            }
            bindSegment(ListProtector.get(editTextList, editTextList.size - 1).holder, this, lastState)  // 保持最后一段满足要求

        } else if (inputList.size < editTextList.size) {
            // With fewer inputs than boxes, the surplus boxes are bound to empty states, which
            // clears their previous text.
            val validList = mutableListOf<TextInputState>()  // 填空状态
            validList.addAll(inputList)
            for (index in inputList.size until editTextList.size) {
                validList.add(TextInputState())
            }
            for (index in validList.indices) {
                bindSegment(ListProtector.get(editTextList, index).holder, this, ListProtector.get(validList, index))
            }

        } else {
            for (index in inputList.indices) {
                bindSegment(ListProtector.get(editTextList, index).holder, this, ListProtector.get(inputList, index))
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindSegment(editText: EffectTextView2, view: EffectTextView, input: TextInputState) {
            editText.setText(input.text)
            if (input.hasFocus) {
                val fixIndex = minOf(
                    TextAccess.getText(
                        editText,
                        AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+saov9yDsjZ/V3VE/TkVLuyhLN6DI8+OhRovjHXyJt1YxLpvbQw3nHcpHEOGA=", null)
                    ).toString().length,
                    input.selectionStart
                )
                editText.setSelection(fixIndex)
                editText.applyFocus()
            } else {
                val inputHint = if (view.showHint && TextAccess.getText(
                        editText,
                        AccessCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+saov9yDsjZ/V3VE/TkVLuyhLN6DI8+OhRovjHXyJt1YxLpvbQw3nHcpHEOGA=", null)
                    ).isNullOrEmpty()
                ) view.hintString else " "
                editText.hint = inputHint
            }
            editText.setTextColor(input.isHidden)
        }
    }
}

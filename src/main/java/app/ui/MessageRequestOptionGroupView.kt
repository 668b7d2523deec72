/*
 * Builds a vertical group with a title above a wrapping flow layout that holds one
 * MessageRequestOptionView per option. All views are built once in init. Tapping an option only
 * calls onSelect with that option's marker type. selectedOptionList reads back the optionSelected
 * flag that each child view holds.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class MessageRequestOptionGroupView(
    private val viewContext: Context,
    private val title: String,
    private val options: List<MessageRequestOption>,
    private val multiSelect: Boolean,
    private val onSelect: (MessageRequestMarker) -> Unit
) : LinearLayout(viewContext) {

    private val titleTV: TuxTextView by lazy { TuxTextView(context) }
    private val optionListLayout by lazy { DividerFlowLayout(context) }
    private val optionViews = mutableListOf<MessageRequestOptionView>()

    /**
     * Recomputed on every read, in the order of options. The result is empty when no child reports
     * itself selected.
     */
    val selectedOptionList: List<MessageRequestOption>
        get() = optionViews.filter { it.optionSelected }.map { it.option }

    init {
        orientation = VERTICAL

        ViewLayoutHelper.prepareLayoutParams(this)
        this.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Only the top padding depends on this check: 16dp if any option's type is a
        // MessageRequestMarkerFilter, otherwise 8dp.
        val isMarkerFilter = options.any { it.type is MessageRequestMarkerFilter }
        val topHorizontalPadding = (if (isMarkerFilter) 16 else 8).dp.toRoundedValue()

        setPaddings(
            start = 16.dp.toRoundedValue(),
            top = topHorizontalPadding,
            end = 16.dp.toRoundedValue(),
            bottom = 16.dp.toRoundedValue()
        )


        titleTV.text = title
        titleTV.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        titleTV.setTuxFont(52)
        titleTV.setTextColorRes(R.attr.a0r)
        addView(titleTV)

        optionListLayout.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        optionListLayout.setMargins(
            start = 0,
            top = 8.dp.toRoundedValue(),
            end = 0,
            bottom = 0
        )
        optionListLayout.setFlexWrap(1)
        options.forEach { option ->
            val optionView = MessageRequestOptionView(optionListLayout.context, option)
            // The group does not toggle the option's selection here. Any change to optionSelected
            // must come from outside this click handler.
            optionView.setDebounceClick {
                onSelect(option.type)
            }
            // optionViews keeps the same order as options. selectedOptionList depends on it to map
            // each view back to its option.
            optionViews += optionView
            optionListLayout.addView(optionView)
        }
        addView(optionListLayout)
    }
}

/*
 * Draws a rounded 32dp-high tab that shows the label for its TabType. Whether it is selected
 * decides its text and background colours. Setting tabSelected to a new value restyles the tab
 * and, when the new value is true, calls onClick. A tap calls onClick directly and leaves
 * tabSelected as it was. As an EqualWidthItem, it reports an exposure threshold of 0.3 and keeps a
 * settable scroll listener target.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

@SuppressLint("ViewConstructor")
class MessageRequestTabItemView(
    context: Context,
    val tabType: TabType,
    private val onClick: () -> Unit
) : LinearLayout(context), EqualWidthItem {
    private val tabTextView: TuxTextView


    /**
     * Assigning the current value does nothing. Re-selecting a tab that is already selected
     * neither restyles it nor calls onClick again.
     */
    var tabSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                applyTabStyle()
                if (value) {
                    onClick()
                }
            }
        }

    init {
        // PRIORITY, MESSAGE_REQUEST_SPAM and RISKY map to null, which leaves their text empty. ALL
        // and ALL_WITHOUT_STORY_REACTIONS share one string.
        val labelRes = when(tabType) {
            TabType.HIGH_LEVEL_MEMBER -> AppContextHolder.getStringOrEmpty(R.string.j4v)
            TabType.SUBSCRIBER -> AppContextHolder.getStringOrEmpty(R.string.j4u)
            TabType.CREATOR -> AppContextHolder.getStringOrEmpty(R.string.g0k)
            TabType.BUSINESS -> AppContextHolder.getStringOrEmpty(R.string.g0m)
            TabType.ALL -> AppContextHolder.getStringOrEmpty(R.string.fy0)
            TabType.ALL_WITHOUT_STORY_REACTIONS -> AppContextHolder.getStringOrEmpty(R.string.fy0)
            TabType.WITH_MUTUAL_FRIEND -> AppContextHolder.getStringOrEmpty(R.string.j4w)
            // Uses a plurals resource with quantity 1 and the format argument "1", not a plain
            // string.
            TabType.LONG_TIME_FOLLOWER -> AppContextHolder.appContext.resources.getQuantityString(R.plurals.h4, 1, "1")
            TabType.NEW_FOLLOWER -> AppContextHolder.getStringOrEmpty(R.string.r_3)
            TabType.ONE_WAY_FOLLOWER -> AppContextHolder.getStringOrEmpty(R.string.tsh)
            TabType.AI_REPLIED -> AppContextHolder.getStringOrEmpty(R.string.so_)
            TabType.PRIORITY -> null
            TabType.MESSAGE_REQUEST_SPAM -> null
            TabType.RISKY -> null
        }
        tabTextView = TuxTextView(context)
        tabTextView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )

        tabTextView.text = labelRes
        tabTextView.setTuxFont(62)
        tabTextView.gravity = Gravity.CENTER_VERTICAL
        tabTextView.maxLines = 1
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        ViewLayoutHelper.prepareLayoutParams(this)
        // Width wraps the text plus 12dp of padding on each side, and height is fixed at 32dp. The
        // text view fills that height and is centred vertically.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            32.dp.toRoundedValue()
        )
        setPaddings(
            start = 12.dp.toRoundedValue(),
            top = 0,
            end = 12.dp.toRoundedValue(),
            bottom = 0
        )

        addView(tabTextView)
        // The tap path skips the tabSelected setter, so the colours change only once tabSelected
        // itself is set.
        setDebounceClick {
            onClick()
        }
        // Needed here because tabSelected starts false, and assigning false later would not
        // trigger the setter. Without this call the tab would have no background until it was
        // first selected.
        applyTabStyle()
    }

    private fun applyTabStyle() {
        tabTextView.setTextColorRes(if (tabSelected) R.attr.iq else R.attr.a0r)
        // Builds a new drawable on every call, with 8dp corners. If context is null the colour is
        // 0, which is fully transparent.
        background = GradientDrawable().apply {
            cornerRadius = 8.dp
            shape = GradientDrawable.RECTANGLE
            val colorAttr = if (tabSelected) R.attr.ip else R.attr.bq
            setColor(context?.let { colorAttr.resolveColor(it) } ?: 0)
        }
    }

    /**
     * The tab counts as exposed once at least 30% of it is visible to the exposure logic.
     */
    override fun getExposureRatioThreshold(): Float {
        return 0.3f
    }

    override var target: ExposureScrollListener2? = null
}

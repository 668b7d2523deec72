/*
 * Builds a row of clickable review filter chips from a list of ReviewFilterStruct. The chips sit
 * in either a single-line TagFlowLayout or a horizontal LinearLayout, chosen once in init from the
 * use_flowLayout styled attribute. bindFilters fills that container a single time and ignores
 * later calls while it still has children. Each chip keeps its struct as its tag, and its click
 * listener reads the tag back to report the position and the struct to onSelectedChangeListener.
 * When the UI-optimize config is on, chip background and text colors come from configured color
 * strings picked by dark mode, with theme attributes as the fallback.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import clickproxy.ClickListenerProxy
import clickwrap.ClickListenerWrapper
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct
import com.ss.android.ugc.tiktok.lite.R

class HorizontalFilterGroup(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * The only child of this view, created in init; bindFilters adds one StarTagView per filter to
     * it.
     */
    private val filterContainer: ViewGroup

    /**
     * Receives the chip's index in the list given to bindFilters, along with its struct; while
     * null, chip clicks do nothing.
     */
    var onSelectedChangeListener : ((Int, ReviewFilterStruct) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            styleable.commerce_HorizontalFilterGroup
        )
        // A missing attribute defaults to false, so the plain horizontal LinearLayout is used.
        filterContainer = if (a.getBoolean(styleable.commerce_HorizontalFilterGroup_use_flowLayout, false)) {
            TagFlowLayout(context, null, 6).apply {
                applyLayoutParams(FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                setGravity(-1)
                setMaxTagLines(1)
            }
        } else {
            LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        }
        // Recycled right after the single boolean read, since no other attribute is needed.
        a.recycle()

        addView(filterContainer)
    }

    fun bindFilters(filters: List<ReviewFilterStruct>) {
        // Binding happens once: a second call with a different list leaves the existing chips
        // unchanged. An empty list adds nothing, so the next call still binds.
        if (filterContainer.childCount != 0) return
        filterContainer.clearChildren()

        filters.forEachIndexed { index, data ->
            val filterView = StarTagView(context)
            // Read inside the loop, so each chip uses the flag's value at the moment it is built.
            val isUiOptimizeEnable = ReviewGalleryConfig.isUiOptimizeEnabled()

            val tempLp = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The same gap is set as both the end and right margin of each chip, including the
            // last one.
            ScreenUtils.filterItemMargin.let {
                tempLp.marginEnd = it
                tempLp.rightMargin = it
            }
            // set style
            filterView.star?.let {
                // The star shows only for filters of type 2; all other types hide it.
                setViewVisibility(
                    if (data.type == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    },
                    it
                )
            }
            // filter id "102" shows a camera icon in place of the star
            if ("102" == data.filterId) {
                // Forces the icon visible whatever the type, overriding the type-based visibility
                // set above.
                filterView.star?.let { setViewVisibility(View.VISIBLE, it) }
                filterView.star?.setIconRes(R.raw.icon_camera_fill)
                filterView.star?.setTintColorRes(R.attr.a0r)
                filterView.pre?.updateVisibility(View.GONE)
                // Name and count are joined with a space into one text, so a name "Good" with
                // count "(5)" reads "Good (5)".
                filterView.suf?.setText("${data.name} ${data.countStr}")
            } else if (isUiOptimizeEnable) {
                filterView.pre?.updateVisibility(View.GONE)
                filterView.suf?.setText("${data.name} ${data.countStr}")
            } else {
                filterView.pre?.updateVisibility(View.VISIBLE)
                filterView.pre?.text = data.name
                filterView.suf?.text = data.countStr
            }

            ViewCreationHook.onCreated(filterView)
            filterView.layoutParams = tempLp

            // The click listener below reads this tag to find the chip's struct.
            filterView.tag = data

            if (isUiOptimizeEnable) {
                // inflate bg drawable and set bg color
                val gradientDrawable = GradientDrawable()
                gradientDrawable.cornerRadius = DpConverter.toPx(4).toFloat()
                // The theme color is resolved first and is used when the configured color is
                // missing or fails to parse; if it is null too, the drawable keeps no fill color.
                val bgColor = ThemeAttrResolver.resolveColorAttr(R.attr.fw, context)
                // Color.parseColor throws on a malformed string; the error is reported and the
                // theme color is used instead.
                try {
                    if (DarkModeChecker.isDarkMode(context, null)) {
                        ReviewGalleryConfig.optimizeConfig()?.impressionBackgroundDarkColor?.let {
                            // 深色模式
                            gradientDrawable.setColor(Color.parseColor(it))
                        } ?: let {
                            bgColor?.let {
                                gradientDrawable.setColor(it)
                            }
                        }
                    } else {
                        // 浅色模式
                        ReviewGalleryConfig.optimizeConfig()?.impressionBackgroundColor?.let {
                            // bg
                            gradientDrawable.setColor(Color.parseColor(it))
                        } ?: let {
                            bgColor?.let {
                                gradientDrawable.setColor(it)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    CommerceErrorUtil.report(ErrorCode.ERR_REVIEW_PARSE_COLOR, e, null)
                    bgColor?.let {
                        gradientDrawable.setColor(it)
                    }
                }
                filterView.background = gradientDrawable

                // inflate text color and icon color
                try {
                    // Text colors follow the same pattern as the background, but fall back to a
                    // different theme attribute.
                    if (DarkModeChecker.isDarkMode(context, null)) { // 深色模式
                        ReviewGalleryConfig.optimizeConfig()?.impressionFontDarkColor?.let {
                            val imgColor = Color.parseColor(it)
                            filterView.pre?.setTextColor(imgColor)
                            filterView.suf?.setTextColor(imgColor)
                            // Only the camera chip gets its icon tinted, so star icons keep their
                            // own color.
                            if ("102" == data.filterId) {
                                filterView.star?.setTintColor(imgColor)
                            }
                        } ?: let {
                            ThemeAttrResolver.resolveColorAttr(R.attr.g1, context)?.let {
                                filterView.pre?.setTextColor(it)
                                filterView.suf?.setTextColor(it)
                                if ("102" == data.filterId) {
                                    filterView.star?.setTintColor(it)
                                }
                            }
                        }
                    } else { // 浅色模式
                        ReviewGalleryConfig.optimizeConfig()?.impressionFontColor?.let {
                            val imgColor = Color.parseColor(it)
                            filterView.pre?.setTextColor(imgColor)
                            filterView.suf?.setTextColor(imgColor)
                            if ("102" == data.filterId) {
                                filterView.star?.setTintColor(imgColor)
                            }
                        } ?: let {
                            ThemeAttrResolver.resolveColorAttr(R.attr.g1, context)?.let {
                                filterView.pre?.setTextColor(it)
                                filterView.suf?.setTextColor(it)
                                if ("102" == data.filterId) {
                                    filterView.star?.setTintColor(it)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    CommerceErrorUtil.report(ErrorCode.ERR_REVIEW_PARSE_COLOR, e, null)
                    ThemeAttrResolver.resolveColorAttr(R.attr.g1, context)?.let {
                        filterView.pre?.setTextColor(it)
                        filterView.suf?.setTextColor(it)
                        if ("102" == data.filterId) {
                            filterView.star?.setTintColor(it)
                        }
                    }
                }
            }
            // The index is captured per iteration, while the struct comes from the view's tag at
            // click time.
            var listener: View.OnClickListener = View.OnClickListener { view ->
                (view.tag as? ReviewFilterStruct)?.let {
                    onSelectedChangeListener?.invoke(index, it)
                }
            }
            if (ClickWrapperConfig.enabled) {
                // Wrapping happens before the proxy is built, so the proxy delegates to the
                // wrapped listener.
                listener = ClickListenerWrapper(listener)
            }
            val clickProxy = ClickListenerProxy(listener)
            if (OfflineMode.isOffline()) {
                ViewListenerInjector.injectViewListener(filterView)
            }
            filterView.setOnClickListener(clickProxy)
            // Chips are added in list order, so a child's position equals the index reported on
            // click.
            filterContainer.addView(filterView)
        }
    }

}

/*
 * Shows a thumbnail strip, a video preview surface, a time label and a confirm button, and passes
 * user input to the ExtractFramesActions callbacks. onActivityCreated wires the nav bar, the
 * strip's scroll listener, the preview surface, button styling and the retry footer. It then seeds
 * the time label, starts observing state and reports onScreenShown last. Each observed state that
 * carries a frame source goes to updateFrames, which sizes the strip's items from the duration and
 * installs a fresh adapter. The fragment is also the PreviewSurfaceProvider, returning the
 * SurfaceView it looks up during setup.
 */
package app.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.math.floor

class ExtractFramesFragment : BaseFragment2<ExtractFramesStates, ExtractFramesActions>(), ThumbnailScrollListener, PreviewSurfaceProvider {

    private val listView: ExtractFramesListView? by lazy { findViewById<ExtractFramesListView>(R.id.frame_list) }

    private val containerView: PreviewContainerLayout? by lazy { findViewById<PreviewContainerLayout>(R.id.preview_container) }
    private val timeText: TextView? by lazy { findViewById<TextView>(R.id.time_text) }
    private val navBar: TuxNavBar by lazy { findViewById<TuxNavBar>(R.id.nav_bar)!! }
    private val  headerView: View? by lazy { findViewById<View>(R.id.header_view) }
    private val footerView: View? by lazy { findViewById<View>(R.id.retry_view) }
    private val actionButton: IconTextButton? by lazy { findViewById<IconTextButton>(R.id.confirm_button) }
    private val  bottomView: View? by lazy { findViewById<View>(R.id.bottom_view) }

    /**
     * Last frame source taken from observed state; the observer stores it before each updateFrames
     * call.
     */
    var frameSource: CoverGenerator? = null

    /**
     * Starts at 7 for the first setItemCount in onActivityCreated; updateFrames recomputes it from
     * the duration.
     */
    private var itemCount: Int = 7
    private val totalPage: Int = 1

    /**
     * Null until onActivityCreated looks up the view, so getSurfaceView returns null before then.
     */
    private var surfaceView: SurfaceView? = null

    override fun getSurfaceView(): SurfaceView? = surfaceView

    /**
     * Splits the duration into whole seconds and a remainder: whole seconds get the normal width
     * and the last item takes the remainder. For example, 3500 ms gives 4 items with the last one
     * half wide, while 3200 ms gives 3 items with the last one 1.2 wide, folding the short tail
     * into the previous second.
     */
    fun updateFrames(source: CoverGenerator, totalDurationMs: Int) {
        val list = listView ?: return

        // 等比例宽度显示，这个如果是0的情况是 UI 还没很好的 draw 出来
        if (list.measuredWidth == 0) {
            // Re-posts itself until layout has given the list a width; each unmeasured pass
            // returns here, so nothing below runs on an unmeasured list.
            list.post {
                updateFrames(source, totalDurationMs)
            }
            return
        } else if (list.measuredWidth != 0) {
            // -------------------------------------------------------------
            // 动态计算一下宽度
            // 尾帧按不足一秒的部分计算宽度，其他等宽
            // -------------------------------------------------------------

            val exponent = totalDurationMs / 1000.0

            // Example: 3200 ms gives exponent 3.2, durationInt 3 and durationDec about 0.2.
            val durationInt = floor(exponent).toInt()
            val durationDec = exponent - durationInt

            val triggerMaxTime = 1f
            val threshold = 0.3

            // Every item except the last uses this width; it is converted from 42 dp, so its pixel
            // size follows screen density.
            val baseWidthPx = DisplayUtils.dpToPxSystem(42f).toInt()
            list.setNormalItemWidth(baseWidthPx)

            val newWidth: Double
            // ------- 找到尾巴比较短的情况？
            if (durationDec < threshold) {
                itemCount = durationInt
                // A duration under 1 s has no whole seconds, so one item is kept and the strip is
                // never empty.
                if (itemCount == 0) {
                    itemCount = 1
                }

                // At 200 ms there is one item 0.2 of the base width; at 1200 ms durationInt is 1,
                // so the other branch gives 1.2 of the base width.
                newWidth = if (itemCount == 1 && durationInt == 0) {
                    baseWidthPx * durationDec
                } else {
                    baseWidthPx * (triggerMaxTime + durationDec)
                }
            } else {
                // A tail of at least 0.3 s gets its own narrower item; for example, 3500 ms gives
                // 4 items and the last is 0.5 of the base width.
                itemCount = durationInt + 1
                newWidth = baseWidthPx * durationDec
            }

            val finalWidth = newWidth.toInt()
            // Clamped to at least 1 px: 0 ms gives durationDec 0 and so width 0, and very short
            // tails can round down below 1 px.
            list.setLastItemWidth(if (finalWidth < 1) 1 else finalWidth)
            list.setTotalPage(1)

        } else {
            itemCount = 7
        }

        // -------------------------------------------------------------
        // 更新列表组件的状态
        // -------------------------------------------------------------

        // 一个都没有？
        if (itemCount <= 0) {
            itemCount = 7
        }

        // 重置一下 SEEK 条的数量信息
        list.setItemCount(itemCount)

        // A new adapter is built on every call and replaces the previous one; totalPage is always
        // 1 here.
        val adapter = DisposableHolder3(source, 128, 168, totalPage)
        list.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    /**
     * Renders "current / total", with the current part in one theme color and the separator plus
     * total in another.
     */
    fun updateTimeText(currentSec: Int, totalSec: Int) {
        val cur = formatTime(currentSec)
        val total = formatTime(totalSec)

        val fullText = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(cur)
                .append(" / ")
                .append(total)
        )

        // Without the time view or its context, the method returns before showing anything.
        val textViewRef = timeText?: return
        val context = textViewRef.context?: return

        val spannable = SpannableString(fullText)

        // 计算颜色
        fun resolveAttr(attrId: Int): Int {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(attrId, typedValue, true)
            val resId = typedValue.resourceId
            return if (resId != 0) {
                app.ui.ColorResolver2.resolveColor(context, resId)
            } else {
                typedValue.data
            }
        }

        val primaryColor = resolveAttr(R.attr.a0r)
        val secondaryColor = resolveAttr(R.attr.a0z)

        // 设置curText 的颜色
        try {
            // This span covers only the current time; the next span starts exactly at cur.length,
            // so the two colors never overlap.
            spannable.setSpan(ForegroundColorSpan(primaryColor), 0, cur.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
        }

        try {
            spannable.setSpan(
                ForegroundColorSpan(secondaryColor),
                cur.length,
                fullText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Throwable) {
        }

        textViewRef.text = spannable
    }

    /**
     * Passes strip scroll progress to the actions unchanged.
     */
    override fun onScrollProgress(progress: Float) {
        actions.onScroll(progress)
    }

    /**
     * The end of a scroll is reported through the onTouchDown callback.
     */
    override fun onScrollEnd() {
        actions.onTouchDown()
    }

    override fun onTouchUp(progress: Float) {
        actions.onTouchUp(progress)
    }

    /**
     * Order matters here: surfaceView is assigned before onSurfaceAvailable, so the provider
     * already holds the view, and onScreenShown fires only after the listeners and the state
     * observer are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // navBar is looked up with !!, so a layout without that view throws at this line.
        val nav = navBar
        val navActions = NavActions()
        val navTitle = NavTitle()
        navTitle.text = getString(R.string.kvf)
        navActions.title = navTitle
        val backAction = NavIconAction()
        backAction.enabled = true
        backAction.iconAttr = R.attr.a0t
        backAction.clickAction = NavClickAction { actions.onBackClick() }
        navActions.addLeadingActions(backAction)
        nav.setNavActions(navActions)

        listView?.setOnScrollListener(this)
        // The strip uses the default item count until the first frame source arrives.
        listView?.setItemCount(itemCount)
        listView?.setTotalPage(totalPage)

        surfaceView = findViewById<SurfaceView>(R.id.r45)
        actions.onSurfaceAvailable(this)

        // Preview height is 40% of the screen width; for example, 1080 px wide gives 432 px.
        val baseSize = DisplayUtils.getScreenWidthPx(requireView().context) * 0.4f
        val baseHeight = baseSize.toInt()
        containerView?.let { view ->
            view.layoutParams?.let {
                it.height = baseHeight
                containerView?.setLayoutParams(it)
            }
        }

        containerView?.outlineProvider = ShapeOutlineProvider(10)
        containerView?.clipToOutline = true

        bottomView?.outlineProvider = ShapeOutlineProvider(11)
        bottomView?.clipToOutline = true

        actionButton?.let { btn ->
            btn.setIconTintColorRes(R.attr.yj)
            btn.setTextColorRes(R.attr.yj)

            // Three theme colors, in the same order as the state specs below; an attribute that
            // doesn't resolve becomes 0.
            val stateColors = IntArray(3) { idx ->
                val id = when (idx) {
                    0 -> ThemeAttrResolver2.resolveInt(R.attr.cp, btn.context)
                    1 -> ThemeAttrResolver2.resolveInt(R.attr.cb, btn.context)
                    else -> ThemeAttrResolver2.resolveInt(R.attr.cd, btn.context)
                }
                id ?: 0
            }

            // The tint list is applied only when the button's variant changes, not at this point.
            btn.setOnVariantChangedListener { _, _ ->
                btn.iconTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(-android.R.attr.state_enabled)
                    ),
                    stateColors
                )
            }

            btn.setCapsule(true)

            btn.onClick {
                actions.onConfirmClick()
            }

            FlyInsetsHelper3.applyInsetsListener(btn, BottomMarginInsetListener)
        }

        footerView?.setOnClickListener {
            actions.onRetryClick()
        }

        // formatTime(0) gives "00:00", so the label starts as "00:00 / 00:00".
        updateTimeText(0, 0)

        // States without a frame source are skipped; any other state stores its source and
        // rebuilds the strip for its duration.
        observe { state ->
            val source = state.frameSource ?: return@observe
            frameSource = source
            updateFrames(source, state.durationMs)
        }

        actions.onScreenShown()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // Inflated without attaching to the container; the result is cast to ViewGroup, so a root
        // that isn't one throws.
        return inflateLayout(inflater, R.layout.bh0, container, false) as ViewGroup
    }

    companion object {
        // 毫秒格式化为 mm:ss
        fun formatTime(totalSeconds: Int): String {
            val totalTime = totalSeconds / 1000
            val mins = totalTime / 60
            val secs = totalTime % 60
            return "%02d:%02d".format(Locale.US, mins, secs)
        }
    }
}

/*
 * A horizontal button bar drawn with a thin divider along its top edge, whose buttons come from
 * the subclass through getEnabledActionBtnList and whose enable rule comes from canEnable. rebuild
 * records the page, replaces the child views only when the button list has changed, and then
 * always calls applyState. applyState sets clickability and alpha on the bar and then on every
 * ActionView. Each button is enabled only while the bar itself is clickable.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.lambdas.ClickListenerWrapper
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R

/**
 * Subclasses supply the selection getter, the enable rule and the list of buttons. The bar only
 * lays them out and reflects their state.
 */
internal abstract class ActionButtonBar(
    context: Context,
    attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet) {
    /**
     * Set on every rebuild, before the button list is requested, so getEnabledActionBtnList can
     * read the new page.
     */
    public var curPageKey: ChatPageContext? = null

    /**
     * ActionView children in display order, without separators. rebuild compares against them and
     * applyState walks them.
     */
    private var actionBtnWrappers: List<ActionView> = emptyList()

    public abstract var selectedListGetter: () -> List<SectionDisplayed>

    /**
     * Reset to false by each rebuild. While it is true, applyState treats the bar as disabled
     * whatever canEnable returns.
     */
    private var canEnableFlag = false

    public abstract fun canEnable(isSelectEmpty: Boolean): Boolean

    public var onFinishBatchExecute: ((Button2) -> Unit)? = null

    public var onStartBatchExecute: ((Button2) -> Unit)? = null

    /**
     * The theme attribute supplies the divider colour, falling back to gray if it does not
     * resolve. The stroke is 1dp wide.
     */
    private val linePaint: Paint = Paint().apply {
        color = ThemeAttrResolver.resolveAttr(
            R.attr.zb,
            context
        ) ?: Color.GRAY
        strokeWidth = DpConverter.toPx(1).toFloat()
    }

    init {
        // 0 is LinearLayout.HORIZONTAL, so buttons sit side by side.
        orientation = 0
        // ViewGroups skip onDraw by default, so without this call the top divider would never be
        // drawn.
        setWillNotDraw(false)
    }

    abstract fun getEnabledActionBtnList(): List<Button2>

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws from (0,0) to (width,0), a line across the full top edge.
        canvas.drawLine(0.0f, 0.0f, width.toFloat(), 0.0f, this.linePaint)
    }

    public fun rebuild(pageKey: ChatPageContext, isSelectEmpty: Boolean) {
        canEnableFlag = false
        curPageKey = pageKey
        val enabledActionBtnList: List<Button2> = getEnabledActionBtnList()
        val currentBtnWrappers = actionBtnWrappers.map { wrapper -> wrapper.btnWrapper }
        // Compares the lists element by element with equals. When they match, the existing views
        // are kept and only their state is refreshed.
        if (enabledActionBtnList != currentBtnWrappers) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            removeAllViews()
            val newActionViews = ArrayList<ActionView>()
            enabledActionBtnList.forEachIndexed { i, actionButtonWrapper ->
                if (i > 0) {
                    val view = View(context)
                    val layoutParams = LayoutParams(
                        DimensionUtils.roundToInt(
                            DpConverter.toPx(
                                1
                            )
                        ), DimensionUtils.roundToInt(DpConverter.toPx(15))
                    )
                    // 17 is Gravity.CENTER, which centres the 15dp separator vertically in the
                    // bar.
                    layoutParams.gravity = 17
                    view.setBackgroundColor(
                        ThemeAttrResolver.resolveAttr(
                            R.attr.zb,
                            context
                        ) ?: 0
                    )
                    ViewUtils2.applyLayoutParams(view, layoutParams)
                    addView(view)
                }
                val actionView = ActionView(context, actionButtonWrapper, this)
                addView(actionView)
                newActionViews.add(actionView)
            }
            this.actionBtnWrappers = newActionViews
        }
        applyState(true, isSelectEmpty)
    }

    public fun applyState(refreshViews: Boolean, isSelectEmpty: Boolean) {
        // The bar is disabled if the flag is set or the subclass refuses. Alpha is changed only
        // when refreshViews is false, so calls from rebuild leave the bar's alpha unchanged.
        if (canEnableFlag || !canEnable(isSelectEmpty)) {
            isClickable = false
            if (!refreshViews) {
                ViewAlphaHelper.prepare(this)
                alpha = 0.5f
            }
        } else {
            isClickable = true
            if (!refreshViews) {
                ViewAlphaHelper.prepare(this)
                alpha = 1.0f
            }
        }
        for (actionView in actionBtnWrappers) {
            val textView = actionView.label
            textView?.text =
                actionView.btnWrapper.getDisplayText(actionView.context)
            // Must run after the bar's clickability has been set above. A selectable button still
            // shows at 0.5 alpha while the bar is disabled.
            if (actionView.btnWrapper.isSelectable && actionView.parentBar.isClickable) {
                actionView.isClickable = true
                ViewAlphaHelper.prepare(actionView)
                actionView.alpha = 1.0f
            } else {
                actionView.isClickable = false
                ViewAlphaHelper.prepare(actionView)
                actionView.alpha = 0.5f
            }
            // Only on refresh, each view posts a ClickListenerWrapper with argument 1 to the UI
            // thread. If no activity can be found from the view's context, nothing is posted.
            if (refreshViews) {
                val activity = ActivityResolver.findActivity(actionView.context)
                if (activity != null) {
                    activity.runOnUiThread(ClickListenerWrapper(actionView, 1)
                    )
                }
            }
        }
    }
}

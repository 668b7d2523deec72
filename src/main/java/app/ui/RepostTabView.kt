package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.friendstab.protocol.ISocialTabProtocol
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS196S0000000_19

class RepostTabView(context: Context, val protocol: ISocialTabProtocol) : FrameLayout(context), RedDotView {

    @JvmField
    val hitTopTabUiAlignmentLazy: Lazy<Any?> = lazy(AFwS196S0000000_19.`get$arr$`(789) as () -> Any?)
    private val hitTopTabUiAlignmentExp: Boolean
        get() = hitTopTabUiAlignmentLazy.value as Boolean

    @JvmField
    var dotView: View? = null
    @JvmField
    var numberView: TuxTextView? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var containerLayout: ConstraintLayout? = null
    @JvmField
    var currentDotCount = 0

    init {
        // Inflate through the activity when possible, otherwise with a plain inflater
        val activity = TuxDialogHelper.findActivity(context)
        if (activity == null || ViewPreloader.inflateInto(R.layout.fe5, activity, this, true) == null) {
            ViewUtils.addLayout(R.layout.fe5, ViewUtils.createContainer(context), this)
        }
        dotView = findViewById(R.id.w_u)
        numberView = findViewById(R.id.zl9)
        titleView = findViewById(R.id.wbd)
        containerLayout = findViewById(R.id.w_n)
        titleView?.apply {
            text = protocol.getTitle(this.context)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f)
            setTextColorRes(R.attr.e5)
        }
        if (hitTopTabUiAlignmentExp) {
            containerLayout?.minimumHeight = NumberUtils.round(DimenUtils.dp(44))
            containerLayout?.layoutParams?.let { params ->
                params.height = NumberUtils.round(DimenUtils.dp(44))
                containerLayout?.let { ViewUtils.applyLayoutParams(it, params) }
            }
            val dotParams = dotView?.layoutParams
            if (dotParams is ConstraintLayoutParams) {
                val marginParams = dotParams as ViewGroup.MarginLayoutParams
                marginParams.marginEnd = NumberUtils.round(DimenUtils.dp(0))
                marginParams.topMargin = NumberUtils.round(DimenUtils.dp(8))
                dotView?.let { ViewUtils.applyMarginLayoutParams(it, marginParams) }
            }
            val numberParams = numberView?.layoutParams
            if (numberParams is ConstraintLayoutParams) {
                val marginParams = numberParams as ViewGroup.MarginLayoutParams
                marginParams.topMargin = NumberUtils.round(DimenUtils.dp(6))
                numberView?.let { ViewUtils.applyTopMargin(it, marginParams) }
            }
        }
    }

    override fun isDotEnabled() = numberView?.visibility == 0

    override fun showDot() {
        isDotVisible()
        titleView?.setTextColorRes(R.attr.e5)
    }

    override fun hideDot() {
        titleView?.setTextColorRes(R.attr.e8)
    }

    override fun isDotVisible() {
        dotView?.let { ViewVisibility.hide(it) }
        numberView?.let { ViewVisibility.hide(it) }
        currentDotCount = 0
    }

    override fun showRedDotView() {
        dotView?.let { ViewVisibility.show(it) }
        numberView?.let { ViewVisibility.hide(it) }
    }

    override fun setDotCount(count: Int) {
        dotView?.let { ViewVisibility.hide(it) }
        // Counts are capped at 99; zero or less hides the number
        var shownCount = count
        if (shownCount > 99) {
            shownCount = 99
        } else if (shownCount <= 0) {
            numberView?.let { ViewVisibility.hide(it) }
            currentDotCount = 0
            return
        }
        numberView?.let { ViewVisibility.show(it) }
        numberView?.text = shownCount.toString()
        currentDotCount = shownCount
    }

    override fun getDotCount() = currentDotCount

    override fun getTitleView(): View? = titleView

    override fun hasDot() = dotView?.visibility == 0

    override fun tag() = protocol.getTag()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        protocol.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}

package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS561S0100000_34

class BlurredWindowHelper(val context: Context, val rootView: View) {
    var dialog: Dialog? = null

    var anchorView: View? = null
    var yOffset = 0
    var hostListener: CrossWindowBlurHelper? = null
    val windowManager = context.getSystemService(WindowManager::class.java)

    val windowHeight = LazyFactory2.createLazy(AwS561S0100000_34(this, 1505))

    val windowBackgroundColor = AdvancePlayControl4.resolveColorAttr(R.attr.a0l, context) ?: 0
    val blurBackgroundColor = AdvancePlayControl4.resolveColorAttr(R.attr.zc, context) ?: 0x21FFFFFF
    val cornerRadius = DpConverter2.dpToPx(26)
    var enabledBlurBackground = true
    var shouldUpdateDialog: Function0<Boolean> = AFwS190S0000000_14.`get$arr$`(693)

    companion object {
        val BACKGROUND_BLUR_RADIUS = DimensionUtils2.toPx(DpConverter2.dpToPx(70))
    }

    fun refreshPosition(animHeight: Int?) {
        val window = dialog?.window ?: return
        val locations = IntArray(2)
        anchorView?.getLocationOnScreen(locations) ?: return
        val lp = window.attributes
        lp.x = locations[0]
        lp.y = (windowHeight.value as Number).toInt() - locations[1] + yOffset
        animHeight?.let { lp.height = it }
        window.attributes = lp
        // A window of at most 1dp height is hidden instead of shown
        if (lp.height <= DimensionUtils2.toPx(DpConverter2.dpToPx(1))) {
            dialog?.hide()
        } else if (shouldUpdateDialog()) {
            dialog?.let { ViewUtils5.showDialog(it) }
        }
        ConfigPairs.logger.log(
            "BlurredWindowHelper",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("refreshPos: x = ").append(lp.x)
                    .append(", y = ").append(lp.y).append(", height = ").append(lp.height)
            )
        )
    }

    fun applyBackground(shouldBlur: Boolean) {
        val window = dialog?.window ?: return
        if (shouldBlur && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setBackgroundBlurRadius(BACKGROUND_BLUR_RADIUS)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(blurBackgroundColor)
            drawable.cornerRadius = cornerRadius
            window.setBackgroundDrawable(drawable)
        } else {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(windowBackgroundColor)
            drawable.cornerRadius = cornerRadius
            rootView.background = drawable
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}

/*
 * Builds a loading dialog that shows a tinted spinner on a transparent, undimmed window and
 * ignores touches outside it; onCreate reads the lazily looked-up spinner only after
 * setContentView.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.tiktok.lite.R

class LoadingDialog2(context: Context) : PopupDialog2(context) {

    val spinnerView = LazyFactory2.lazyValue {
        findViewById<TuxSpinner>(R.id.loading_view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.e1b)
        spinnerView.getValue()?.apply {
            val ctx = this@LoadingDialog2.context
            // The tint comes from theme attribute dk; when resolveColorOrNull gives null,
            // ColorResolver2 is asked for the same attribute instead.
            val color = ThemeAttrResolver2.resolveColorOrNull(com.ss.android.ugc.tiktok.lite.R.attr.dk, ctx)
                ?: ColorResolver2.resolve(ctx, com.ss.android.ugc.tiktok.lite.R.attr.dk)
            setSpinnerLoadingResource(R.raw.icon_spinner_thin, color)
        }
        // The transparent background, zero dim amount and cleared FLAG_DIM_BEHIND together keep
        // the screen behind the spinner fully visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.let { w ->
            w.setDimAmount(0f)
            w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setCanceledOnTouchOutside(false)
    }
}

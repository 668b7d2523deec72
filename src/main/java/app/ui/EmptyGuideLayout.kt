/*
 * Provides a GuideView that only inflates a fixed layout into itself. Both interface methods do
 * nothing, so alpha changes and bound guide data have no effect on it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS135S0400000_13

class EmptyGuideLayout(context: Context) : FrameLayout(context, null, 0), GuideView {

    init {
        View.inflate(context, R.layout.h_k, this)
    }

    override fun setBackgroundAlpha(alpha: Float) = Unit
    override fun bindData(guideData: BoosterEffectContext, onClick: AwS135S0400000_13?) =
        Unit
}

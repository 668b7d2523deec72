/*
 * Resizes the intro fragment's progress image to a square whose side depends on how many lines the
 * title wraps to. run wraps the resize in MethodCollector markers. Throwables that ExceptionFilter
 * deems ignorable are swallowed, and all others are rethrown.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.step.PcsOnboardingIntroFragment

class IntroTextHeightRunnable(private val fragment: PcsOnboardingIntroFragment) : Runnable {

    override fun run() {
        MethodCollector.i("PcsOnboardingIntroFragment@b6a5.initView\$1\$afterTextChanged\$1")
        try {
            updateHeight()
        } catch (t: Throwable) {
            // On the ignorable path, the exit marker is still recorded before returning, so each
            // successful or swallowed run logs one exit.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
            MethodCollector.o("PcsOnboardingIntroFragment@b6a5.initView\$1\$afterTextChanged\$1")
            return
        }
        MethodCollector.o("PcsOnboardingIntroFragment@b6a5.initView\$1\$afterTextChanged\$1")
    }

    private fun updateHeight() {
        val binding = this.fragment.getBinding() as OnboardingIntroBinding
        val marginBottom: Int
        val tvTitle = binding.title
        // Three or more title lines pick 90 and fewer pick 120, so a longer title gets a smaller
        // image.
        if (tvTitle.getLineCount() >= 3) {
            marginBottom = 90
        } else {
            marginBottom = 120
        }

        val imgProgress = (this.fragment.getBinding() as OnboardingIntroBinding).progress
        // The value goes through dpToPx and then toPixelSize before it is used as a size.
        val marginPx = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(marginBottom))
        val lp = imgProgress.getLayoutParams() as ViewGroup.LayoutParams
        // Width and height get the same pixel value, which keeps the image square.
        lp.height = marginPx
        lp.width = marginPx
        ViewUtils5.applyLayoutParams(imgProgress, lp)
    }
}

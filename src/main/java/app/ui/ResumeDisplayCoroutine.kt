/*
 * Resumes a banner after 3 seconds by setting its container almost transparent and giving it a
 * theme colour as background. After a further 50 ms, it animates alpha from 0.1 to 1 over 150 ms.
 */
package app.ui

import android.animation.ObjectAnimator
import android.widget.LinearLayout

// Waits, then fades the container back in unless the display job has ended meanwhile.
suspend fun LiveBannerAssem.resumeDisplay(){
    DelayHelper.delay(3000)
    // When jobSupport is null, the comparison is false, so display continues.
    if(jobSupport?.isActive == false) return
    ViewUtils2.setAlpha(containerFromXml, 0.1f)
    context?.let {
        // The background stays unchanged when there is no context or the attribute resolves to
        // null.
        ThemeAttrResolver2.resolveColor(com.ss.android.ugc.tiktok.lite.R.attr.zd,it)?.let {
            containerFromXml.setBackgroundColor(it)
        }
    }
    DelayHelper.delay(50)
    if(jobSupport?.isActive == false) return
    ObjectAnimator.ofFloat(containerFromXml,LinearLayout.ALPHA,0.1f,1f).apply {
        interpolator = Interpolators.fastOutSlowIn()
        duration = 150L
    }.run {
        ViewUtils2.startAnimator(this)
    }
}

/*
 * Declares what a landing-page host fragment must expose: its current URL, the backing Fragment,
 * an optional JS bridge, page loading and navigation, listener registration and event reporting.
 * AdLandingSheetLauncher checks whether a sheet's content fragment implements it and, if so,
 * reports LandingEvent.PAGE_SELECT after showing the sheet.
 */
package app.ui

import Y.ARunnableS82S0200000_16
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceLandingPageVideoShrinkComponent
import kotlin.jvm.internal.AwS129S0110000_16

interface AdHostFragment {
    val currentUrl: String
    val fragment: Fragment
    val bridge: JsBridge?

    fun isAttached(): Boolean
    fun <T> getService7(serviceClass: Class<T>): T

    fun reload()
    fun onResume4()
    fun startLoad(url: String, s: Float, listener: WebLoadListener)
    fun goBack()
    fun onDestroyPage()
    fun onPageLoaded(str: String?)
    fun reportEvent(event: LandingEvent)
    fun registerVideoComponent(component: CommerceLandingPageVideoShrinkComponent)
    fun setLoading(listener: WebLoadListener?, show: Boolean)
    fun setChromeClient(listener: ChromeClientWrapper)
    fun runOnPage(a1: Runnable)
    fun setPageListener(listener: AwS129S0110000_16)
    fun resetPage()
    fun addDrawListener(listener: ARunnableS82S0200000_16)

    val containerID: String

    fun loadUrl(s: String?)
    fun setCloseHandler(listener: AdWebCloseHandler)
}

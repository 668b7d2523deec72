/*
 * Forwards a landing-page sheet's lifecycle to an optional reward listener, keeping its flags in a
 * shared DirectOpenLandingController. The reward-shown callback fires at most once per controller.
 * It fires on sheet show when LandingPageSwitch.enabled is true, and on page load finish
 * otherwise. Touches report realtime clicks only after that. Most sheet callbacks here do nothing.
 */
package app.ui

import android.view.MotionEvent
import com.bytedance.tux.sheet.sheet.TuxSheet

class LandingPageSheetListener2(
    val state: DirectOpenLandingController,
    landingPageCallback: LandingPageCallback?,
) : AdWebCloseHandler {

    val listener: GmtRewardAdListener? = landingPageCallback

    override fun onSheetShow(sheet: TuxSheet, fragment: AdHostFragment, style: String) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("directOpenLandingPage onShow, isReportedShow: ")
                .append(state.isReportedShow)
        )
        listener?.onShow()
        if (LandingPageSwitch.enabled && !state.isReportedShow) {
            listener?.onRewardShown()
            state.isReportedShow = true
        }
    }

    override fun onTouchEvent(event: MotionEvent) {
        // Touches before the show is reported, or after the controller is closed, produce no click
        // report.
        if (state.isReportedShow && !state.isClosed) {
            val isOnlyScroll = state.checkIfOnlyScrolling(event)
            state.reportRealtimeClick(isOnlyScroll, listener)
        }
    }

    override fun onSheetAttach(fragment: AdHostFragment) {}

    override fun onSheetDismiss() {}

    override fun onSheetDetach(sheet: TuxSheet, fragment: AdHostFragment) {}

    override fun onSheetStart(fragment: AdHostFragment) {}

    override fun onPageLoadFinish() {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("directOpenLandingPage onPageLoadFinish, isReportedShow: ")
                .append(state.isReportedShow)
        )
        if (!LandingPageSwitch.enabled && !state.isReportedShow) {
            listener?.onRewardShown()
            state.isReportedShow = true
        }
        // The page is marked loaded whatever the switch value, even when the show was already
        // reported.
        state.pageLoaded = true
    }

    override fun onSheetSlide(sheet: TuxSheet, f: Float) {}

    override fun onSheetHide(sheet: TuxSheet, fragment: AdHostFragment, reason: String, style: String) {
        // Only a system back press notifies onHide; every other hide reason returns without a
        // callback.
        if (reason != "system_back") return
        listener?.onHide()
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("directOpenLandingPage onHide, fragment: ").append(fragment)
        )
    }

    override fun onSheetStateChange(sheet: TuxSheet, newState: Int) {}
}

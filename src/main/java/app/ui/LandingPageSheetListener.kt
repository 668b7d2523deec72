/*
 * Reacts to events of a landing-page sheet on behalf of a reward ad. A hide caused by system back
 * closes the reward ad container. A show logs, makes an icon in the view holder visible and may
 * report the page open. LandingPageReportSetting decides whether the open is reported when the
 * sheet shows or when the page finishes loading. Touches feed scroll detection into reportState,
 * but only while the show is reported and not dismissed.
 */
package app.ui

import android.view.MotionEvent
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ui.RewardAdContainer
import com.ss.android.ugc.tiktok.lite.R

class LandingPageSheetListener internal constructor(
    private val reportState: AutoOpenPageState,
    private val shareHelper: AdViewHolder?,
    private val adTarget: AdEventTarget?,
    private val adContainer: RewardAdContainer,
) : AdLoadInfo {

    override fun onSheetAttach(sheetHost: AdHostFragment) {
    }

    override fun onSheetDetach(sheet: TuxSheet, sheetHost: AdHostFragment) {
    }

    override fun onSheetDismiss() {
    }

    override fun onSheetHide(
        sheet: TuxSheet,
        sheetHost: AdHostFragment,
        cancelType: String,
        dismissType: String,
    ) {
        // Only a system-back hide closes the container; any other cancel type is ignored.
        if (cancelType != "system_back") {
            return
        }
        adContainer.onCloseClicked()
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("directOpenLandingPage onHide, fragment: ")
                .append(sheetHost))
        AdHandleTapLogger.report()
    }

    override fun onSheetShow(
        sheet: TuxSheet,
        sheetHost: AdHostFragment,
        showType: String,
    ) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("directOpenLandingPage onShow, isReportedShow: ")
                .append(reportState.reportedShow))
        AdHandleTapLogger.report()
        // Visibility 0 is View.VISIBLE; nothing happens if there is no view holder, no view, or no
        // such icon.
        shareHelper?.view?.findViewById<TuxIconView>(R.id.su8)?.let {
            ViewVisibilityUtils.setVisibilityCompat(it, 0)
        }
        // With the setting true, the open is reported here; with it false, onPageLoadFinish
        // reports it instead, so each path reports in just one place.
        if (LandingPageReportSetting.setting.value as Boolean) {
            reportState.openLandingPage(adTarget)
        }
    }

    override fun onSheetSlide(sheet: TuxSheet, offset: Float) {
    }

    override fun onSheetStart(sheetHost: AdHostFragment) {
    }

    override fun onSheetStateChange(sheet: TuxSheet, newState: Int) {
    }

    override fun onTouchEvent(event: MotionEvent) {
        // Scroll state is tracked only between a reported show and a dismissal.
        if (reportState.reportedShow && !reportState.dismissed) {
            reportState.updateScrollState(reportState.checkIfScrolling(event))
        }
    }

    override fun onPageLoadFinish() {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("directOpenLandingPage onPageLoadFinish, isReportedShow: ")
                .append(reportState.reportedShow))
        AdHandleTapLogger.report()
        if (!(LandingPageReportSetting.setting.value as Boolean)) {
            reportState.openLandingPage(adTarget)
        }
        // Set on every load finish, whatever the setting.
        reportState.userDragged = true
    }
}

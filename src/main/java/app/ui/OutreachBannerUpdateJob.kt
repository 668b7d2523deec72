/*
 * Handles a signal for the outreach banner. If a banner is shown, its views are rewritten in
 * place; otherwise it falls back to tryShowBanner. The update runs only when the page is visible
 * and the strategy key has changed. The whole body sits inside a trace section, and it has no
 * early return, so beginSection and endSection stay paired.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle

private const val TAG = "ProfileOutreachBanner"

fun updateBannerOnSignal(helper: OutreachBannerHelper) {
    Trace.beginSection("ProfileOutreachBannerHelper@7058.handleSignalCallback$1$1\$1")
    if (helper.bannerShown) {
        val data = helper.bannerData
        val view = helper.bannerView
        if (data != null && view != null) {
            if (helper.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && helper.isPageVisible) {
                // Example: lastStrategyKey "a" and new data key "a" leave the view alone. Key "b"
                // rewrites the texts, fires the exposure and show events, and records "b".
                if (helper.bannerShown && helper.lastStrategyKey != helper.bannerData?.strategyKey) {
                    EventKit.getUploadExecutor().execute { OutreachBannerEvents.onBannerExposed(data) }

                    // The title is only overwritten when non-null; the content and highlight texts
                    // are set even when null.
                    data.title?.let { view.sheetView.titleView.currentText = it }
                    view.sheetView.contentView.currentText = data.content
                    view.sheetView.highlightView.currentText = data.buttonContent
                    // The description area is hidden when the new content is null or empty.
                    view.sheetView.descriptionView.visibility =
                        if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE

                    data.buttonInfo?.let {
                        view.sheetView.buttonView.currentText = it.title
                    }
                    // Same rule as closeIconMode at build time: hidden only when closeButton is
                    // explicitly false.
                    view.sheetView.closeView.visibility =
                        if (data.closeButton == false) View.GONE else View.VISIBLE
                    helper.lastStrategyKey = data.strategyKey

                    EventKit.getUploadExecutor().execute { OutreachBannerEvents.onBannerShow(data, false) }
                }
            } else {
                XLog.log(TAG, "banner update is blocked. page is not visible")
            }
        } else {
            XLog.log(TAG, "update banner error. banner data or banner view is null")
        }
    } else {
        // "from_signal" is not TRIGGER, so a failed show here does not change the view model
        // state.
        helper.tryShowBanner("from_signal")
    }
    Trace.endSection("ProfileOutreachBannerHelper@7058.handleSignalCallback$1$1\$1")
}

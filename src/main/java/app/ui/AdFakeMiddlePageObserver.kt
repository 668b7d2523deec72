/*
 * Pauses or resumes the ad middle page countdown kept on the given fragment, driven by Boolean
 * values from the observed stream. True disposes the running countdown; false restarts it from the
 * fragment's remaining milliseconds, or only refreshes the title label once none remain.
 */
package app.ui

import com.ss.android.ugc.aweme.middlepage.AdFakeMiddlePageFragment

import kotlin.jvm.internal.AwS578S0100000_16

class AdFakeMiddlePageObserver(val fragment: AdFakeMiddlePageFragment) :
    BaseClaimObserver() {
    override fun onError(e: Throwable) = Unit
    override fun onComplete() = Unit

    override fun onNext(t: Any) {
        if (t as Boolean) {
            fragment.countdownDisposable?.dispose()
        } else {
            if (fragment.countdownMillis > 0L) {
                val context = fragment.context
                val info = fragment.middlePageState!!.info
                // The old disposable is passed in and the returned one replaces it, so the
                // fragment holds one handle to cancel on the next true value.
                fragment.countdownDisposable = MiddlePageHelper.startCountdown(
                    context,
                    info,
                    fragment.middlePageState!!.awemeRawAd,
                    null,
                    null,
                    fragment.titleView,
                    MiddlePageHelper.getMiddlePageLabel(
                        fragment.context,
                        fragment.middlePageState!!.info
                    ),
                    fragment.countdownDisposable,
                    fragment.countdownMillis,
                    AwS578S0100000_16(fragment, 68)
                )
            } else {
                MiddlePageHelper.refreshMiddlePageLabel(
                    fragment.titleView,
                    fragment.middlePageState!!.info
                )
            }
        }
    }
}

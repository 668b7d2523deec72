/*
 * Shows a string-resource toast on the given activity after a 200 ms pause, wrapped in a trace
 * section.
 */
package app.ui

import android.app.Activity

import com.ss.android.ugc.tiktok.lite.R

class InterestCardToastDelay(
    private val activity: Activity
) {

    suspend fun invoke() {
        TraceSection.begin("InterestCardCellComponent@bc38.showToast\$1\$1")
        CoroutineTimer.pause(200L)
        val toast = ToastBuilder(activity)
        toast.setTextRes(R.string.k8t)
        toast.show()
        TraceSection.end("InterestCardCellComponent@bc38.showToast\$1\$1")
    }
}

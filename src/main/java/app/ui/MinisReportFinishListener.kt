/*
 * Waits for the function report finish event, then runs a task for the activity on its UI thread
 * and unregisters itself, so it acts only once.
 */
package app.ui

import Y.ARunnableS103S0100000_18
import com.ss.android.ugc.aweme.minis.page.MinisReportActivity

class MinisReportFinishListener(val activity: MinisReportActivity) : EventObserver {
    override fun onEvent(event: IEvent) {
        if (event.eventName == "minis.functionReportFinish") {
            this.activity.runOnUiThread(ARunnableS103S0100000_18(this.activity, 74))
            EventCenter.removeObserver("minis.functionReportFinish", this)
        }
    }
}

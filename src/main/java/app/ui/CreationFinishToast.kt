/*
 * After a half-second pause, shows a toast from a string resource on the host activity resolved
 * from the top of the activity stack. If the stack entry, its activity or the host activity is
 * missing, no toast is shown.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class CreationFinishToast {

    suspend fun invoke() {
        TraceSection.begin("SocialAvatarManageServiceImpl@85ed.creationFinishReceiver\$1\$onReceive\$1")
        CoroutineTimer.pause(500L)
        val sc = ActivityStack.getTopActivityOrStackTopActivity()
        if (sc != null) {
            val activity = sc.activity
            if (activity != null) {
                val hostActivity = ActivityResolver.findActivity(activity)
                if (hostActivity != null) {
                    val toast = ToastBuilder(hostActivity)
                    toast.setTextRes(R.string.do6)
                    toast.show()
                }
            }
        }
        TraceSection.end("SocialAvatarManageServiceImpl@85ed.creationFinishReceiver\$1\$onReceive\$1")
    }
}

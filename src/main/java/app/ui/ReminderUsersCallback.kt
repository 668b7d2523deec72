package app.ui

import Y.ARunnableS104S0100000_19
import android.os.Looper
import kotlin.jvm.internal.AFwS211S0000000_30

class ReminderUsersCallback : PrivacyCallback2<Any?> {
    override fun onResult(result: Any?) {
        if (!PrivacySettingsDelegate().isEnabled()) {
            val block = AFwS211S0000000_30.`get$arr$`(176)
            if (AppUtils.currentThread() != Looper.getMainLooper().thread) {
                MainThreadRunner2.post(ARunnableS104S0100000_19(block, 33))
            } else {
                block.invoke()
            }
        }
    }
}

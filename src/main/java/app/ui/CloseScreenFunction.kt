package app.ui

import androidx.activity.ComponentActivity
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS240S0000000_14

class CloseScreenFunction(receiver: Any) : FunctionReferenceBase(
    0,
    receiver,
    GroupChatNoticeAssem::class.java,
    "closeScreen",
    "closeScreen()V",
    0
), Function0<Unit> {
    override fun invoke() {
        invokeClose(receiver)
    }

    private fun invokeClose(r: Any?) {
        val target = r as GroupChatNoticeAssem
        // Inside a panel only the panel state changes, otherwise the host activity goes back
        if (target.isShownInPanel.value as Boolean) {
            target.panelViewModel.value.setState(AFwS240S0000000_14.`get$arr$`(495))
        } else {
            val activity: ComponentActivity? = findActivity(target)
            activity?.onBackPressed()
        }
    }
}

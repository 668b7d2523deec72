package app.ui

import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupInvitationFragment
import kotlin.jvm.internal.AFwS240S0000000_14

class GroupInvitationTouchListener(action: Int, groupInvitationFragment: GroupInvitationFragment) : View.OnTouchListener {

    val action: Int
    val fragment: GroupInvitationFragment
    init {
        this.action = action
        this.fragment = groupInvitationFragment
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == action) {
            fragment.viewModelLazy.value
                    .setState(AFwS240S0000000_14.`get$arr$`(539))
        }
        return false
    }
}

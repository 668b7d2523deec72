/*
 * Pointer-input handler for a matched-user row. Each time it runs inside a PointerInputScope it
 * builds a MatchedUserDialogBuilder from its seven fields. It passes that builder, along with a
 * second callback built from the assem, user, mobInfo and pageTag, to
 * GestureDetector2.awaitPointerEvent, and that call decides which callback a gesture fires.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.UserMatchedAssem
import kotlin.jvm.internal.AwS58S1300000_23

class MatchedUserClickHandler(
    val userMatchedAssem: UserMatchedAssem,
    val matchedUser: MatchedUserStruct,
    val fragmentManager: FragmentManager,
    val lifecycleOwner: LifecycleOwner,
    val mobInfo: MobInfo2,
    val matchState: MatchState,
    val pageTag: String
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // A new builder is made on every run, but it only copies these val fields, so it always
        // shows the same user and state.
        val onClick = MatchedUserDialogBuilder(
            userMatchedAssem,
            matchedUser,
            fragmentManager,
            lifecycleOwner,
            mobInfo,
            matchState,
            pageTag
        )
        GestureDetector2.awaitPointerEvent(
            this,
            null,
            onClick,
            AwS58S1300000_23(userMatchedAssem, matchedUser, mobInfo, pageTag, 1)
        )
    }
}

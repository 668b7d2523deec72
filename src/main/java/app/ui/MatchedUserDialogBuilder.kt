/*
 * When invoked, shows an action sheet with one option for the matched user. It logs a block-popup
 * "show" event, sets the sheet subtitle to the user's nickname, adds one item, attaches a dismiss
 * listener and shows the sheet. The position argument is ignored.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.UserMatchedAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS123S1100000_14
import kotlin.jvm.internal.AwS65S0500000_23

class MatchedUserDialogBuilder(
    val userMatchedAssem: UserMatchedAssem,
    val matchedUser: MatchedUserStruct,
    val fragmentManager: FragmentManager,
    val lifecycleOwner: LifecycleOwner,
    val mobInfo: MobInfo2,
    val matchState: MatchState,
    val pageTag: String
) : ArityLambda(1), Function1<Any?, Any?> {

    override fun invoke(position: Any?): Any? {
        // The dismiss callback is built before the sheet, so the item's click handler can be given
        // it along with the assem, lifecycle owner, user and mobInfo.
        val dismiss = AwS123S1100000_14(matchState, pageTag, 2)

        ConnectNowLogger.logBlockPopup(mobInfo.compatibilityEventEnterFrom, "show")
        val builder = ActionSheetBuilder2()

        // A null nickname becomes an empty subtitle, not the text "null".
        val subtitle = matchedUser.user.nickname ?: ""
        builder.sheet.subtitle = subtitle

        val item = SortableItem()

        item.title = ViewHelper3.getStringOrEmpty(R.string.e1o)

        item.kind = 1
        item.setClickHandler(
            AwS65S0500000_23(
                userMatchedAssem, lifecycleOwner, matchedUser, dismiss, mobInfo, 3
            )
        )
        builder.addOptions(item)

        val dismissHandler = SheetDismissHandler(mobInfo, 2)
        builder.sheet.dismissListener = dismissHandler

        // The sheet is shown on the given fragment manager under the fixed tag "UserMatchedAssem".
        builder.build().show(fragmentManager, "UserMatchedAssem")
        return Unit
    }
}

/*
 * Reacts to a switch toggle in one of two ways chosen by kind, using four untyped captured values
 * whose types differ per kind. Kind 0 cancels the job held in a shared ValueBox and stores a newly
 * launched background job there, so each toggle supersedes the one before it. Kind 1 reports a
 * mute-entry event, then mutes the user when the switch is checked and unmutes when it is
 * unchecked. Unknown kinds do nothing.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AwS223S0300000_12

class RelationToggleListener(
    var captured0: Any?,
    var captured1: Any?,
    var captured2: Any?,
    var captured3: Any?,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    /**
     * The button itself is not forwarded; the handlers only use the new checked state.
     */
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (kind) {
            0 -> onCheckedChanged0(this, checked)
            1 -> onCheckedChanged1(this, checked)
            else -> Unit
        }
    }

    private fun onCheckedChanged0(
        listener: RelationToggleListener,
        isChecked: Boolean,
    ) {
        // On the first toggle the box is empty and nothing is cancelled; after that, the stored
        // job is cancelled with the captured CancellationException, and the replacement written
        // back becomes the job the next toggle cancels.
        listener.run {
            // Cancel the previously launched task before starting a new one.
            ((captured0 as ValueBox).element as CancellableTask?)?.cancel(captured1 as CancellationException)
            (captured0 as ValueBox).element = CoroutineLauncherKt.launchJob(
                (captured2 as RelationFlowState).coroutineScope,
                CoroutineDispatchers.background,
                null,
                RelationFlowAction(
                    captured2 as RelationFlowState,
                    isChecked,
                    captured1 as CancellationException,
                    captured3 as SwitchCell,
                    null,
                ),
                2,
            )
        }
    }

    private fun onCheckedChanged1(
        listener: RelationToggleListener,
        isChecked: Boolean,
    ) {
        listener.run {
            // The event is reported before the mute or unmute call, so isMuted reflects the user's
            // state before this change.
            DotEventReporter.report(
                MobMuteEntryData(
                    (captured0 as User).isMuted(),
                    "relation_tab",
                    "profile_click",
                    "",
                    (captured0 as User).getFollowStatus(),
                    "click",
                ),
            )
            // Both paths resolve the fragment from the list item's view and pass an
            // AwS223S0300000_12 built from the same item, user and cell, differing only in the
            // last argument: 45 for mute and 46 for unmute.
            if (isChecked) {
                ActivityLifecycleRegistry.instance.muteUser(
                    captured2 as HostActivity,
                    null,
                    ViewTagHelper.findFragment((captured1 as FriendsListItem).view),
                    MobMuteFirstPopupData(
                        (captured0 as User).getFollowStatus(),
                        "relation_tab",
                        "profile_click",
                        "",
                    ),
                    FeedPanelSource.FRIENDS_LIST,
                    RedDotCallback.ALL,
                    captured0 as User,
                    AwS223S0300000_12(
                        (captured1 as FriendsListItem),
                        (captured0 as User),
                        (captured3 as SwitchCell),
                        45,
                    ),
                )
            } else {
                ActivityLifecycleRegistry.instance.unmuteUser(
                    captured0 as User,
                    ViewTagHelper.findFragment((captured1 as FriendsListItem).view),
                    captured2 as HostActivity,
                    FeedPanelSource.FRIENDS_LIST,
                    RedDotCallback.ALL,
                    null,
                    AwS223S0300000_12(
                        (captured1 as FriendsListItem),
                        (captured0 as User),
                        (captured3 as SwitchCell),
                        46,
                    ),
                )
            }
        }
    }

}

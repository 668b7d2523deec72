/*
 * Routes every LiveData change to one of fifteen behaviours chosen by the integer kind fixed at
 * construction; kinds outside 0 to 14 do nothing. The two captured values, primary and secondary,
 * are cast to the types a branch expects each time it runs, so pairing a kind with values of other
 * types throws ClassCastException on the first emission that reaches that branch. Kinds 0 to 2
 * start an auto invite and reset the flag that fired it. Kinds 3 to 10 drive dialogs, age-gate
 * views, follow filtering, a countdown, theme masks, gift buttons and download icons. Kind 11
 * turns a combined-match invite state into coordinator callbacks, and kinds 12 to 14 recompute a
 * MediatorLiveData from a view model.
 */
package Y

import app.ui.ActionDispatcher
import app.ui.ApiServerException
import app.ui.BattleCancelReason
import app.ui.BooleanHolder
import app.ui.BooleanUtils
import app.ui.BottomViewsHost
import app.ui.CollectionSizes
import app.ui.CombinedMatchInviteState
import app.ui.CombinedMatchInviterCoordinator
import app.ui.CombinedMatchInviterViewModel
import app.ui.CountdownDisposable
import app.ui.DownloadState
import app.ui.ElapsedTimeMapper
import app.ui.EmptyMaskBackgroundColorPropertyD
import app.ui.EmptyMaskPlusIconResIdPropertyD
import app.ui.ErrorConsumer
import app.ui.FailureConsumer
import app.ui.FloatMaskWindow
import app.ui.FragmentManagerState
import app.ui.GenerateProgress
import app.ui.GiftEntryController
import app.ui.IntervalObservable
import app.ui.InviteSource
import app.ui.ListHelpers
import app.ui.LiveInteractServices
import app.ui.Logger
import app.ui.MainScheduler
import app.ui.MatchInviteException
import app.ui.MatchListUtils
import app.ui.MatchType
import app.ui.MultiGuestTaskRunnable
import app.ui.NextConsumer
import app.ui.NoWhenBranchException
import app.ui.PrimaryButton
import app.ui.RematchButtonUpdateEventInfo
import app.ui.StringBuilderUtils
import app.ui.TeamMatchInviteeCoordinator
import app.ui.ThemeAttributeResolver
import app.ui.TimerDisposable
import app.ui.TimerSource
import app.ui.ToastUtils
import app.ui.TwoMatchInviterViewBinder
import app.ui.TwoMatchInviterViewModel
import app.ui.UserSearchAction
import app.ui.UserSearchActionType
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view.TwoMatchInviterFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.interceptor.FansRequiredInterceptor
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairConfigSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.TeamUser
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.business.agegate.coarsetonarrow.AgeGateConfirmationFragment
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.TimeUnit

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13

// Shared observer: [kind] selects the behaviour, [primary] and [secondary] hold the captured values.
open class AObserverS177S0200000_13(secondary: Any?, primary: Any?, kind: Int) : Observer<Any?> {
    /**
     * Chooses the when branch in onChanged. Because it is a val, one instance keeps the same
     * behaviour for its whole life.
     */
    @JvmField
    val kind: Int = kind

    /**
     * First captured value. Its expected type depends on kind: a view binder or fragment for 0 to
     * 2, a coordinator for 6 and 11, a mask window for 7, a MediatorLiveData for 12 to 14. It is
     * read again on every onChanged call, so reassigning it changes what later emissions act on.
     */
    @JvmField
    var primary: Any? = primary

    /**
     * Second captured value, also typed by kind: a view model for 0, 1, 2 and 12 to 14, a Context
     * for 10, an InviteSource for 11. Kind 11 reads it only in the two-match success path, and
     * kinds 8 and 9 use it as the button to bind.
     */
    @JvmField
    var secondary: Any? = secondary

    /**
     * The casts to Function1 and MediatorLiveData<Any?> are unchecked because generic types are
     * erased at run time.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onChanged(o: Any?) {
        // The emitted value o is untyped, and each branch casts it to what its source emits.
        // Branches 8, 9 and 12 to 14 ignore it entirely.
        when (kind) {
            // Kind 0 reacts only to true. The cast is to non-null Boolean, so a null emission
            // throws. Setting isTeamPairing back to false after the invite lets a later true start
            // another invite, while false emissions do nothing.
            0 -> {
                if (o as Boolean) {
                    // Logs and invites before clearing the flag. The setValue(false) that follows
                    // re-enters observers of that LiveData, including this one, which then ignores
                    // the false.
                    Logger.d("TwoMatchInviterViewBinder", "auto invite")
                    (primary as TwoMatchInviterViewBinder).startInvite()
                    (secondary as CombinedMatchInviterViewModel).isTeamPairing.setValue(false)
                }
            }
            // Same pattern as kind 0, but the flag that is cleared is autoInvite on a
            // TwoMatchInviterViewModel.
            1 -> {
                if (o as Boolean) {
                    Logger.d("TwoMatchInviterViewBinder", "auto invite")
                    (primary as TwoMatchInviterViewBinder).startInvite()
                    (secondary as TwoMatchInviterViewModel).autoInvite.setValue(false)
                }
            }
            // Same as kind 1, but the invite is started on a TwoMatchInviterFragment and logged
            // under a different tag.
            2 -> {
                if (o as Boolean) {
                    Logger.d("TwoMatchInvitePanel", "auto invite")
                    (primary as TwoMatchInviterFragment).startInvite()
                    (secondary as TwoMatchInviterViewModel).autoInvite.setValue(false)
                }
            }
            // Kind 3 shows the interceptor's dialog on an emission. It does so only when a data
            // channel is captured, the channel holds a FragmentManager and the interceptor has a
            // dialog; a null at any step skips the rest silently.
            3 -> {
                (o as Number).toInt()
                // This is a nullable cast, so a null primary is allowed here and simply ends the
                // branch.
                val dataChannel = primary as DataChannel?
                if (dataChannel != null) {
                    // The FragmentManager is looked up in the channel under the
                    // FragmentManagerState key.
                    val fragmentManager = dataChannel.get(FragmentManagerState::class.java) as FragmentManager?
                    if (fragmentManager != null) {
                        // The dialog comes from the captured FansRequiredInterceptor, so whatever
                        // dialog it holds at emission time is the one shown.
                        val dialogFragment: DialogFragment? = (secondary as FansRequiredInterceptor).dialogFragment
                        if (dialogFragment != null) {
                            // Uses the tag "MultiGuestFollowAndApplyDialog", which lets the
                            // FragmentManager find this dialog later.
                            dialogFragment.show(fragmentManager, "MultiGuestFollowAndApplyDialog")
                        }
                    }
                }
            }
            // Kind 4 switches the age-gate fragment from its title to the subtitle layout. It runs
            // only when a non-null subtitle string arrives; a null emission leaves the fragment
            // untouched.
            4 -> {
                val subtitle = o as String?
                if (subtitle != null) {
                    // Marks in the shared holder that a subtitle was applied, so code holding the
                    // same BooleanHolder can see it.
                    val holder = primary as BooleanHolder
                    // The fragment's view fields are filled lazily: each one is found by id under
                    // fragment.view on first use, stored back on the fragment, and reused after
                    // that.
                    val fragment = secondary as AgeGateConfirmationFragment
                    holder.element = true
                    // If the fragment has no view yet, every lookup yields null and each field
                    // stays null.
                    var titleView: View? = fragment.titleText
                    // The lookup runs only when the cached field is empty, so a later emission
                    // reuses the stored view.
                    if (titleView == null) {
                        // Reads the fragment's root view fresh for this lookup; it is null when
                        // the fragment has no view.
                        val root = fragment.view
                        // Finds the title view by its id under that root; this is null when the
                        // root is missing.
                        titleView = root?.findViewById(R.id.edh)
                        // Stores the lookup result back on the fragment, so later emissions skip
                        // the search.
                        fragment.titleText = titleView as TuxTextView?
                    }
                    // 8 is View.GONE, so the title is hidden. The nullable cast tolerates a
                    // missing title view.
                    ViewUtils.setVisibility(titleView as TuxTextView?, 8)
                    // Reuses the cached container layout when one is stored; otherwise it is
                    // looked up under the root.
                    var containerView: View? = fragment.containerLayout
                    // The container is searched for only when nothing is cached yet.
                    if (containerView == null) {
                        // Reads the fragment's root view for the container lookup.
                        val root = fragment.view
                        // Finds the container layout by its id under the root.
                        containerView = root?.findViewById(R.id.gxb)
                        // Caches the container on the fragment for later emissions.
                        fragment.containerLayout = containerView as LinearLayout?
                    }
                    // 0 is View.VISIBLE, so the container holding the subtitle is shown in place
                    // of the title.
                    ViewUtils.applyVisibility(0, containerView as LinearLayout?)
                    // Unlike the title, the subtitle view is later cast to non-null TextView, so a
                    // missing view throws instead of being skipped.
                    var subtitleView: View? = fragment.subtitleText
                    // The subtitle view is searched for only when the fragment has none cached.
                    if (subtitleView == null) {
                        // Reads the fragment's root view for the subtitle lookup.
                        val root = fragment.view
                        // Finds the subtitle view by its id under the root.
                        subtitleView = root?.findViewById(R.id.gxy)
                        // Caches the subtitle view on the fragment for reuse.
                        fragment.subtitleText = subtitleView as TuxTextView?
                    }
                    (subtitleView as TextView).text = subtitle
                    // The confirm button is cached and found the same way, then disabled. Its cast
                    // is also non-null, so a missing button throws.
                    var confirmView: View? = fragment.confirmButton
                    // The button is searched for only when none is cached.
                    if (confirmView == null) {
                        // Reads the fragment's root view for the button lookup.
                        val root = fragment.view
                        // Finds the confirm button by its id under the root.
                        confirmView = root?.findViewById(R.id.cv0)
                        // Caches the button on the fragment so later emissions reuse it.
                        fragment.confirmButton = confirmView as PrimaryButton?
                    }
                    (confirmView as PrimaryButton).isEnabled = false
                }
            }
            // Kind 5 asks the captured predicate about the follow status value. When it returns
            // false, the user is removed from the search results through a REMOVE action; a null
            // userId is sent as an empty string.
            5 -> {
                // The cast is non-null, so a null emission throws.
                val followStatus = o as FollowStatus
                // The predicate's result is cast to Boolean, so the function must return a
                // Boolean.
                if (!((primary as Function1<Any?, Any?>).invoke(followStatus.followStatus) as Boolean)) {
                    // The user id is read only when a removal is about to be dispatched.
                    val userId = followStatus.userId
                    (secondary as ActionDispatcher).dispatch(
                        UserSearchAction(UserSearchActionType.REMOVE, userId ?: "")
                    )
                }
            }
            // Kind 6 starts the invitee fallback countdown when the emitted flag is true. A null
            // value goes to BooleanUtils.isTrue rather than failing at the cast, because the cast
            // here is nullable.
            6 -> {
                if (BooleanUtils.isTrue(o as Boolean?)) {
                    // The countdown length is the configured fallback time plus the accepted time,
                    // and a null accepted time counts as 0. For example, a fallback of 10 and an
                    // accepted time of 5 gives 15, which below becomes 15 one-second ticks.
                    val inviteeFallbackTime = LiveMatchTeamPairConfigSetting.INSTANCE.getValue().inviteeFallbackTime
                    // The accepted time is read from the coordinator's view model at the moment of
                    // emission.
                    val acceptedTime = (primary as TeamMatchInviteeCoordinator).viewModel.acceptedTime.value as Long?
                    val inviteeTime = inviteeFallbackTime + (acceptedTime ?: 0L)
                    // Starts the countdown only when the coordinator holds none, so repeated true
                    // emissions while one is stored start nothing new. This branch never clears
                    // the field.
                    if ((primary as TeamMatchInviteeCoordinator).fallbackCountdown == null) {
                        // Logs the computed invitee time before the countdown starts.
                        Logger.d(
                            "TeamMatchInviteeCoordinator",
                            StringBuilderUtils.release(
                                StringBuilderUtils.acquire().append("Self accepted time = ").append(inviteeTime)
                                    .append(", startFallbackCountdown")
                            )
                        )
                        // The coordinator is captured as primary and the completion callback as
                        // secondary.
                        val coordinator = primary as TeamMatchInviteeCoordinator
                        // The callback is cast to Function1 and handed to the runnable that runs
                        // on completion.
                        val callback = secondary as Function1<Any?, Any?>
                        // Ticks from 0 every second and takes inviteTime items, maps each one with
                        // ElapsedTimeMapper and delivers on the main scheduler. Completion runs
                        // MultiGuestTaskRunnable with the callback. The stored disposable is what
                        // the guard above checks.
                        coordinator.fallbackCountdown = IntervalObservable.interval(0L, 1L, TimeUnit.SECONDS)
                            .take(inviteeTime)
                            .map(ElapsedTimeMapper(inviteeTime, 2))
                            .observeOn(MainScheduler.get())
                            .subscribe(NextConsumer.INSTANCE, ErrorConsumer.INSTANCE, MultiGuestTaskRunnable(callback, 11))
                            as CountdownDisposable
                    }
                }
            }
            // Kind 7 applies the theme's empty-mask properties to the captured view group and
            // FloatMaskWindow.
            7 -> {
                val themeViewModel = o as MultiGuestThemeViewModel?
                val viewGroupAction = AwS540S0100000_13(secondary as ViewGroup, 788)
                // The FloatMaskWindow is wrapped in a second AwS540S0100000_13 object, used the
                // same way.
                val windowAction = AwS540S0100000_13(primary as FloatMaskWindow, 789)
                // With no theme view model, both AwS540S0100000_13 objects are invoked right away
                // and nothing is observed.
                if (themeViewModel == null) {
                    // Runs the view-group object immediately because there is no theme view model
                    // to observe.
                    viewGroupAction.invoke()
                    // Runs the window object immediately for the same reason.
                    windowAction.invoke()
                    // Returns so that no property is observed when no theme is present.
                    return
                }
                // Observes the background-colour property, passing the mask window as the third
                // argument. Its handler is an AwS372S0200000_13 built from the view group and the
                // view-group object.
                themeViewModel.observeProperty(
                    EmptyMaskBackgroundColorPropertyD.INSTANCE,
                    null,
                    primary as FloatMaskWindow,
                    AwS372S0200000_13(secondary as ViewGroup, viewGroupAction, 108)
                )
                // The same window instance is passed as the argument for the second observation.
                val maskWindow = primary as FloatMaskWindow
                // Observes the plus-icon resource property, with a handler built from the window
                // object and the window.
                themeViewModel.observeProperty(
                    EmptyMaskPlusIconResIdPropertyD.INSTANCE,
                    null,
                    maskWindow,
                    AwS372S0200000_13(windowAction, maskWindow, 109)
                )
            }
            // Kind 8 binds the captured button to the gift controller on every emission, whatever
            // the value.
            8 -> {
                (primary as GiftEntryController).bindButton(secondary as PrimaryButton)
            }
            // Kind 9 does exactly what kind 8 does, so two sources can share one binding
            // behaviour.
            9 -> {
                (primary as GiftEntryController).bindButton(secondary as PrimaryButton)
            }
            // Kind 10 mirrors download progress on the bottom views host's status icon. Secondary
            // is the Context used to resolve icon attributes from the theme.
            10 -> {
                // The cast is nullable, because a null progress is a valid signal handled below.
                val progress = o as GenerateProgress?
                val bottomWrapper = primary as BottomViewsHost
                // skipUpdate swallows exactly one emission: it is cleared and the value is
                // ignored, so the next emission is applied normally.
                if (bottomWrapper.skipUpdate) {
                    // Clearing the flag here makes the skip apply to one emission only.
                    bottomWrapper.skipUpdate = false
                    // Leaves the icon as it is for the swallowed emission.
                    return
                }
                // A null progress only schedules hiding, after hideDelayMs or immediately when
                // that is null.
                if (progress == null) {
                    // The delay is read from the host at the time of the null emission.
                    val hideDelay = bottomWrapper.hideDelayMs
                    // A null delay is passed as 0.
                    bottomWrapper.scheduleHide(hideDelay ?: 0L)
                    // Returns so that no icon changes when there is no progress.
                    return
                }
                // The icon view is made visible before the state is examined, so every non-null
                // progress that is not skipped shows it.
                val iconView = bottomWrapper.findIconView(true)
                // A missing icon view only skips this step and does not end the branch.
                if (iconView != null) {
                    // 0 is View.VISIBLE.
                    ViewVisibility.set(0, iconView)
                }
                // The when is exhaustive, and an unexpected state throws NoWhenBranchException.
                // Success and failure fall out of it to start a 20-second timer on the main
                // scheduler; on completion it runs MultiGuestTaskRunnable with the host, errors go
                // to FailureConsumer, and the disposable is stored in hideTask.
                when (progress.state) {
                    // While progressing, the loading icon is set only the first time, tracked by
                    // loadingShown. The branch returns before the hide timer, so the icon stays
                    // visible during the download.
                    DownloadState.STATE_PROGRESS -> {
                        // Re-reads the host from primary for this state.
                        val bottomWrapper2 = primary as BottomViewsHost
                        // The flag keeps repeated progress emissions from setting the icon again.
                        if (!bottomWrapper2.loadingShown) {
                            // Setting the flag before the icon check means that even with no
                            // status icon, later progress emissions skip this step.
                            bottomWrapper2.loadingShown = true
                            // The status icon may be null, in which case the flag is set but no
                            // icon changes.
                            val statusIcon = bottomWrapper2.statusIcon
                            // Only an existing status icon receives the loading image.
                            if (statusIcon != null) {
                                // The image is resolved from a theme attribute through the
                                // captured Context.
                                statusIcon.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.e2d, secondary as Context))
                                // Returns without reaching the hide timer.
                                return
                            }
                        }
                        // Later progress emissions also return here and leave the icon unchanged.
                        return
                    }
                    // On success, the success icon is set if present, and the timer below then
                    // hides the views.
                    DownloadState.STATE_SUCCESS -> {
                        // The status icon is read from the host at this point.
                        val statusIcon = (primary as BottomViewsHost).statusIcon
                        // A missing status icon skips only the icon change; the hide timer still
                        // starts.
                        if (statusIcon != null) {
                            // The success image is resolved from its theme attribute through the
                            // Context.
                            statusIcon.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.e2i, secondary as Context))
                        }
                    }
                    // On failure, the failure icon is set if present, followed by the same
                    // 20-second hide timer.
                    DownloadState.STATE_FAILED -> {
                        // The status icon is read from the host for the failure case.
                        val statusIcon = (primary as BottomViewsHost).statusIcon
                        // With no status icon, only the timer below runs.
                        if (statusIcon != null) {
                            // The failure image is resolved from its theme attribute through the
                            // Context.
                            statusIcon.setIcon(ThemeAttributeResolver.resolveIcon(R.attr.e1p, secondary as Context))
                        }
                    }
                    else -> throw NoWhenBranchException()
                }
                (primary as BottomViewsHost).hideTask = TimerSource.INSTANCE.delay(20L, TimeUnit.SECONDS)
                    .observeOn(MainScheduler.get())
                    .doOnComplete(MultiGuestTaskRunnable(primary as BottomViewsHost, 21))
                    .doOnError(FailureConsumer.INSTANCE)
                    .subscribe() as TimerDisposable
            }
            // Kind 11 checks the invite state's fields in a fixed order: two-match response, multi
            // response, invite error, cancel reason, cancel error. Only the first non-null one is
            // handled. Every branch does nothing once the coordinator is released.
            11 -> {
                // The cast is non-null, so a null state throws.
                val inviteState = o as CombinedMatchInviteState
                // The two-match response is checked first, so when it is present the other fields
                // are never examined.
                val twoMatchInviteResponse = inviteState.twoMatchInviteResponse
                // Only a non-null two-match response enters this path; otherwise the multi
                // response is checked next.
                if (twoMatchInviteResponse != null) {
                    // The coordinator is captured as primary and owns the view model, the channel
                    // and the callbacks used below.
                    val coordinator = primary as CombinedMatchInviterCoordinator
                    // Only this path uses secondary, as the source passed to handleInviteSuccess.
                    val inviteSource = secondary as InviteSource
                    // A released coordinator makes the whole success handling a no-op.
                    if (!coordinator.released) {
                        // The data channel may be null, in which case no rematch event is posted.
                        val channel = coordinator.dataChannel
                        // The rematch event is posted only when a channel is present.
                        if (channel != null) {
                            // Posts a rematch-button update with false on invite success; cancel
                            // success posts true instead.
                            channel.put(
                                RematchButtonUpdateEvent::class.java,
                                RematchButtonUpdateEventInfo(false, null, null, 6)
                            )
                        }
                        // Logs the battle id from the response before any state changes.
                        Logger.d(
                            "CombinedMatchInviterCoordinator",
                            StringBuilderUtils.release(
                                StringBuilderUtils.acquire().append("handleInviteRequestSuccess, response = ")
                                    .append(twoMatchInviteResponse.battleId)
                            )
                        )
                        // A null battle id is treated as 0 for every later use.
                        val battleId = twoMatchInviteResponse.battleId
                        // This value is what the view model and the success callback receive.
                        val longValue: Long = battleId ?: 0L
                        // Stays null when no own-team selection exists, which later blocks the
                        // success callback.
                        var selfIds: ArrayList<Long>? = null
                        // selectedUsersByTeam is keyed by Boolean, with true used here for the own
                        // team and false below for the rival. Any missing link in the chain leaves
                        // the id list null.
                        val selfUsers = coordinator.viewModel?.selectedUsersByTeam?.value?.get(true)
                        // Ids are collected only when an own-team list is present.
                        if (selfUsers != null) {
                            // The list is pre-sized through CollectionSizes.sizeOrDefault, with 10
                            // as the fallback.
                            selfIds = ArrayList(CollectionSizes.sizeOrDefault(selfUsers, 10))
                            // Copies each own-team user's id in order, so the first id is the
                            // first selected user's.
                            for (user in selfUsers) {
                                // Each own-team user adds one id.
                                selfIds.add(user.userId)
                            }
                        }
                        // Stays null when no rival selection exists, which also blocks the success
                        // callback.
                        var rivalIds: ArrayList<Long>? = null
                        // The rival team is read from the same map under the false key.
                        val rivalUsers = coordinator.viewModel?.selectedUsersByTeam?.value?.get(false)
                        // Rival ids are collected only when a rival list is present.
                        if (rivalUsers != null) {
                            // The rival list is sized the same way, with 10 as the fallback.
                            rivalIds = ArrayList(CollectionSizes.sizeOrDefault(rivalUsers, 10))
                            // Copies each rival user's id in order.
                            for (user in rivalUsers) {
                                // Each rival user adds one id.
                                rivalIds.add(user.userId)
                            }
                        }
                        // The view model is read again from the coordinator for the success
                        // notice.
                        val viewModel = coordinator.viewModel
                        // A null view model skips the notice but not the steps that follow.
                        if (viewModel != null) {
                            // The view model learns of the success before the team check below, so
                            // it is updated even when the callback is later skipped.
                            viewModel.handleInviteSuccess(longValue, inviteSource)
                        }
                        // League info from the response goes into the view model's LiveData here
                        // and into the shared service below.
                        val leagueData = coordinator.viewModel?.leagueInfoMap
                        // A null LiveData skips only the local update.
                        if (leagueData != null) {
                            leagueData.setValue(twoMatchInviteResponse.leagueInfoMap)
                        }
                        // The shared service is updated even when the view model is null.
                        LiveInteractServices.get().updateLeagueInfo(twoMatchInviteResponse.leagueInfoMap)
                        ArrayList<TeamUser>()
                        // Both teams need a non-empty id list whose first id is non-null. For
                        // example, own [1, 2] and rival [3] give TeamUser([1, 2], 1) and
                        // TeamUser([3], 3), which are passed with the battle id and match type.
                        // Otherwise the error is logged and no success callback runs.
                        if (selfIds != null && !selfIds.isEmpty() && ListHelpers.firstOrNull(selfIds) != null &&
                            rivalIds != null && !rivalIds.isEmpty() && ListHelpers.firstOrNull(rivalIds) != null
                        ) {
                            // Holds exactly two entries: the own team first, then the rival.
                            val teamUsers = ArrayList<TeamUser>()
                            // The own team's first id is the second argument to its TeamUser.
                            val selfFirst = ListHelpers.firstOrNull(selfIds)
                            // The ?: 0L only covers a null first element, which the check above
                            // already excludes.
                            teamUsers.add(TeamUser(selfIds, selfFirst ?: 0L))
                            // The rival team's first id is used the same way.
                            val rivalFirst = ListHelpers.firstOrNull(rivalIds)
                            // Adds the rival team after the own team.
                            teamUsers.add(TeamUser(rivalIds, rivalFirst ?: 0L))
                            // Passes the battle id, match type and both teams to onInviteSuccess.
                            coordinator.onInviteSuccess.invoke(longValue, coordinator.matchType, teamUsers)
                            // Returns after the callback so the error log below is not reached.
                            return
                        }
                        // Reached when either team is missing, empty or starts with a null id.
                        Logger.e("CombinedMatchInviterCoordinator", "self and rival is empty or null")
                        // Returns with the view model already told of the success but no callback
                        // invoked.
                        return
                    }
                } else {
                    // The multi-invite response is handled only when there is no two-match
                    // response.
                    val multiInviteResponse = inviteState.multiInviteResponse
                    // When it is null too, the invite error is checked next.
                    if (multiInviteResponse != null) {
                        // The coordinator is captured as primary, as in the two-match path.
                        val coordinator = primary as CombinedMatchInviterCoordinator
                        // A released coordinator skips the whole branch.
                        if (!coordinator.released) {
                            // A missing channel skips only the rematch event.
                            val channel = coordinator.dataChannel
                            // The event is posted only when a channel is present.
                            if (channel != null) {
                                // Posts the same rematch update with false as the two-match path.
                                channel.put(
                                    RematchButtonUpdateEvent::class.java,
                                    RematchButtonUpdateEventInfo(false, null, null, 6)
                                )
                            }
                            // A null battle id again becomes 0.
                            val battleId = multiInviteResponse.battleId
                            // This is the battle id given to the view model and the callback.
                            val longValue: Long = battleId ?: 0L
                            // For individual matches, the team ids in the response must match the
                            // locally selected user ids according to MatchListUtils.containsSame.
                            // When they do not, the invite is cancelled with HOSTS_LIST_CHANGED, a
                            // toast is shown and no success handling follows.
                            if (coordinator.matchType == MatchType.MATCH_TYPE_INDIVIDUAL) {
                                // Stays null when the view model or its selection is missing.
                                var selectedIds: ArrayList<Long>? = null
                                // The local selection is read from the view model's selectedUsers.
                                val selectedUsers = coordinator.viewModel?.selectedUsers?.value
                                // Ids are copied only when a selection exists.
                                if (selectedUsers != null) {
                                    // Pre-sized through CollectionSizes.sizeOrDefault, with 10 as
                                    // the fallback.
                                    selectedIds = ArrayList(CollectionSizes.sizeOrDefault(selectedUsers, 10))
                                    // Copies each selected user's id.
                                    for (user in selectedUsers) {
                                        // Each selected user adds one id.
                                        selectedIds.add(user.userId)
                                    }
                                }
                                // The response's team list supplies the ids to compare.
                                val battleTeamUser = multiInviteResponse.battleTeamUser
                                // Stays null when the response has no team list.
                                var teamIds: ArrayList<Long>? = null
                                // Team ids are collected only when the response carries teams.
                                if (battleTeamUser != null) {
                                    // Sized the same way as the selected ids.
                                    teamIds = ArrayList(CollectionSizes.sizeOrDefault(battleTeamUser, 10))
                                    // Copies teamId from each entry, in response order.
                                    for (user in battleTeamUser) {
                                        // Each team entry adds one id.
                                        teamIds.add(user.teamId)
                                    }
                                }
                                // Either list may be null here, and the comparison is left to
                                // containsSame.
                                if (!MatchListUtils.containsSame(teamIds, selectedIds)) {
                                    // The view model is read again for the cancel request.
                                    val viewModel = coordinator.viewModel
                                    // A null view model skips the cancel request, but the toast
                                    // and the return still happen.
                                    if (viewModel != null) {
                                        // Cancels with HOSTS_LIST_CHANGED and the coordinator's
                                        // invite scene.
                                        viewModel.cancelInvite(BattleCancelReason.HOSTS_LIST_CHANGED, coordinator.inviteScene)
                                    }
                                    // The toast tells the user about the mismatch before the
                                    // branch returns.
                                    ToastUtils.showToast(R.string.vt8)
                                    // Returns before handleInviteSuccess, so the view model never
                                    // records this battle.
                                    return
                                }
                            }
                            // The view model is read again for the success notice.
                            val viewModel = coordinator.viewModel
                            // A null view model skips the notice only.
                            if (viewModel != null) {
                                // Unlike the two-match path, no invite source is passed here.
                                viewModel.handleInviteSuccess(longValue, null)
                            }
                            // League info from the multi response goes into the view model's
                            // LiveData.
                            val leagueData = coordinator.viewModel?.leagueInfoMap
                            // A null LiveData skips the local update.
                            if (leagueData != null) {
                                leagueData.setValue(multiInviteResponse.leagueInfoMap)
                            }
                            // Linked users are fetched first. When the response's league map is
                            // non-empty, each one gets the entry under its userId, and users
                            // missing from the map get null.
                            val linkedUsers = LiveInteractServices.get().getLinkedUsers(true)
                            // An empty map leaves every linked user's league info untouched.
                            if (!multiInviteResponse.leagueInfoMap.isEmpty()) {
                                // Logs the league map before it is applied to the users.
                                Logger.i(
                                    "CombinedMatchInviterCoordinator",
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.acquire().append("update league info ")
                                            .append(multiInviteResponse.leagueInfoMap)
                                    )
                                )
                                // Overwrites the league info of every linked user.
                                for (user in linkedUsers) {
                                    // A user whose id is not in the map ends up with null league
                                    // info.
                                    user.leagueInfo = multiInviteResponse.leagueInfoMap[user.userId]
                                }
                            }
                            // A meanwhileInviteScene of 1 marks a meanwhile invite, which is never
                            // passed to onInviteSuccess.
                            val isMeanwhileInvite = multiInviteResponse.meanwhileInviteScene == 1
                            // The service is updated in every case, even when the callback is
                            // skipped below.
                            LiveInteractServices.get().updateLeagueInfo(multiInviteResponse.leagueInfoMap)
                            // The callback also needs a non-null battleTeamUser; otherwise the
                            // branch ends after the league updates.
                            if (!isMeanwhileInvite && multiInviteResponse.battleTeamUser != null) {
                                // Captures the success callback from the coordinator.
                                val callback = coordinator.onInviteSuccess
                                // The battle id, already defaulted to 0 when null, is passed as
                                // is.
                                val boxedBattleId: Long = longValue
                                // The match type is read from the coordinator for the callback.
                                val matchType = coordinator.matchType
                                // requireNotNull rereads the property that was checked non-null
                                // just above.
                                val battleTeamUser = requireNotNull(multiInviteResponse.battleTeamUser)
                                // Passes the response's own team list rather than locally built
                                // TeamUser objects.
                                callback.invoke(boxedBattleId, matchType, battleTeamUser)
                                // Returns after the callback.
                                return
                            }
                        }
                    } else {
                        // An invite error is handled only when there is no response.
                        val error = inviteState.inviteError
                        // When it is null, the cancel reason is checked next.
                        if (error != null) {
                            // The coordinator is captured as primary.
                            val coordinator = primary as CombinedMatchInviterCoordinator
                            // A released coordinator ignores the error.
                            if (!coordinator.released) {
                                // Read first to stop the ongoing invite.
                                val viewModel = coordinator.viewModel
                                // A null view model skips the first stop.
                                if (viewModel != null) {
                                    // Stops inviting on every error before the error is inspected.
                                    viewModel.stopInviting()
                                }
                                // The match type decides whether a second stop is needed.
                                val matchType = coordinator.matchType
                                // The same view model is read again for the 1v1 direct-match case.
                                val directMatchViewModel = coordinator.viewModel
                                // For a 1v1 match with direct match enabled and a view model
                                // present, the result of a second stopInviting becomes
                                // directMatchResult; in every other case it is true.
                                val directMatchResult: Boolean =
                                    if (matchType == MatchType.MATCH_TYPE_1V1 && LiveDirectMatchSetting.INSTANCE.isEnabled() &&
                                        directMatchViewModel != null
                                    ) {
                                        // Its Boolean result is what gets reported to
                                        // onInviteFailed for most errors.
                                        directMatchViewModel.stopInviting()
                                    } else {
                                        // Without direct match, the reported result defaults to
                                        // true.
                                        true
                                    }
                                // Set on every path below before onInviteFailed is called.
                                val reportedResult: Boolean
                                // Tells onInviteFailed whether the error is treated as a server
                                // error.
                                val fromServer: Boolean
                                // For a server error, a non-empty prompt wins. Failing that, 1v1
                                // matches only log the message, and other match types map known
                                // codes to toasts; unknown codes show nothing.
                                if (error is ApiServerException) {
                                    // A non-empty server prompt replaces every code-specific
                                    // toast.
                                    if (!TextUtils.isEmpty(error.prompt)) {
                                        // Shows the server's own prompt text.
                                        ToastUtils.showPrompt(error.prompt)
                                    } else if (coordinator.matchType == MatchType.MATCH_TYPE_1V1) {
                                        // Logs errorMsg after the "errorCode = " label.
                                        Logger.e(
                                            "CombinedMatchInviterCoordinator",
                                            StringBuilderUtils.release(
                                                StringBuilderUtils.acquire().append("errorCode = ").append(error.errorMsg)
                                            )
                                        )
                                    } else {
                                        // Each code maps to a fixed string resource, and the first
                                        // two share one toast.
                                        when (error.errorCode) {
                                            // These two codes show the same message.
                                            4004047, 4029016 -> ToastUtils.showToast(R.string.vrq)
                                            // Toast shown for this code only.
                                            4029012 -> ToastUtils.showToast(R.string.vrp)
                                            // Toast shown for this code only.
                                            4029013 -> ToastUtils.showToast(R.string.vtc)
                                            // Toast shown for this code only.
                                            4029014 -> ToastUtils.showToast(R.string.vrm)
                                            // Toast shown for this code only.
                                            4029019 -> ToastUtils.showToast(R.string.vtb)
                                            else -> {
                                            }
                                        }
                                    }
                                    // This code is checked even after a prompt was shown. It calls
                                    // handleSpecialInviteError and reports false for both
                                    // arguments; other server errors report directMatchResult with
                                    // fromServer true.
                                    if (error.errorCode == 4004253) {
                                        // Coordinator-specific handling runs before the failure
                                        // callback.
                                        coordinator.handleSpecialInviteError()
                                        // Reports false in place of directMatchResult for this
                                        // code.
                                        reportedResult = false
                                        // Reports the error as not from the server.
                                        fromServer = false
                                    } else {
                                        // Other server errors report the direct-match stop result.
                                        reportedResult = directMatchResult
                                        // Marks them as server errors.
                                        fromServer = true
                                    }
                                } else {
                                    // Errors that are not from the server get a
                                    // MatchInviteException toast or a generic one, and always
                                    // report fromServer false.
                                    if (error is MatchInviteException) {
                                        // Toast specific to MatchInviteException.
                                        ToastUtils.showToast(R.string.ow1)
                                    } else {
                                        // Generic toast for any other error.
                                        ToastUtils.showToast(R.string.v_n)
                                    }
                                    // The direct-match stop result is reported for these errors
                                    // too.
                                    reportedResult = directMatchResult
                                    // Never marked as from the server.
                                    fromServer = false
                                }
                                // Called on every path for a coordinator that is not released.
                                coordinator.onInviteFailed.invoke(reportedResult, fromServer)
                                // Ends the error handling.
                                return
                            }
                        } else {
                            // Cancel success is handled only when there is no response or error.
                            val cancelReason = inviteState.cancelReason
                            // When it is null, the cancel error is checked last.
                            if (cancelReason != null) {
                                // The coordinator is captured as primary.
                                val coordinator = primary as CombinedMatchInviterCoordinator
                                // A released coordinator ignores the cancel.
                                if (!coordinator.released) {
                                    // A missing channel skips only the rematch event.
                                    val channel = coordinator.dataChannel
                                    // The event is posted only when a channel is present.
                                    if (channel != null) {
                                        // Posts the rematch update with true, whereas the invite
                                        // successes post false.
                                        channel.put(
                                            RematchButtonUpdateEvent::class.java,
                                            RematchButtonUpdateEventInfo(true, null, null, 6)
                                        )
                                    }
                                    // Stays false when the view model is null, so the callback is
                                    // then told there is no battle.
                                    var hasBattle = false
                                    // Read to clear the cancelling flag and inspect battleIdMap.
                                    val viewModel = coordinator.viewModel
                                    // Both steps are skipped without a view model.
                                    if (viewModel != null) {
                                        // Cancelling ends before the callback runs.
                                        viewModel.cancelling.setValue(false)
                                        // Logs whether battleIdMap is empty.
                                        Logger.d(
                                            "CombinedMatchInviterViewModel",
                                            StringBuilderUtils.release(
                                                StringBuilderUtils.acquire()
                                                    .append("handleCancelRequestSuccess battleIdMap.isEmpty() ")
                                                    .append(viewModel.battleIdMap.isEmpty())
                                            )
                                        )
                                        // A non-empty battleIdMap means a battle is still known to
                                        // the view model.
                                        hasBattle = !viewModel.battleIdMap.isEmpty()
                                    }
                                    // Passes the cancel reason and the hasBattle flag.
                                    coordinator.onCancelSuccess.invoke(cancelReason, hasBattle)
                                    // Ends the cancel handling.
                                    return
                                }
                            } else {
                                // Cancel failure is the last field checked; when it is null too,
                                // the state is ignored.
                                val cancelError = inviteState.cancelError
                                // Only a non-null cancel error enters this branch.
                                if (cancelError != null) {
                                    // The coordinator is captured as primary.
                                    val coordinator = primary as CombinedMatchInviterCoordinator
                                    // A released coordinator ignores the failure.
                                    if (!coordinator.released) {
                                        // Read to clear the cancelling flag.
                                        val viewModel = coordinator.viewModel
                                        // A null view model skips clearing the flag.
                                        if (viewModel != null) {
                                            // Cancelling ends even though the cancel failed.
                                            viewModel.cancelling.setValue(false)
                                        }
                                        // Becomes true only for an ApiServerException with code
                                        // 4004048, even when its server prompt was shown in place
                                        // of the specific toast.
                                        var knownCancelError = false
                                        // Server errors choose their toast by prompt first, then
                                        // by code.
                                        if (cancelError is ApiServerException) {
                                            // A non-empty prompt replaces the code-specific
                                            // toasts.
                                            if (!TextUtils.isEmpty(cancelError.prompt)) {
                                                // Shows the server's prompt text.
                                                ToastUtils.showPrompt(cancelError.prompt)
                                            } else if (cancelError.errorCode == 4004048) {
                                                // Toast specific to this code.
                                                ToastUtils.showToast(R.string.onz)
                                            } else {
                                                // Any other server code gets the generic toast.
                                                ToastUtils.showToast(R.string.v_n)
                                            }
                                            // The code is checked separately, so it counts as
                                            // known whichever toast was shown.
                                            if (cancelError.errorCode == 4004048) {
                                                // Marks this cancel error as known.
                                                knownCancelError = true
                                            }
                                        } else {
                                            // Errors that are not from the server always get the
                                            // generic toast and are reported as unknown.
                                            ToastUtils.showToast(R.string.v_n)
                                        }
                                        // Called on every path for a coordinator that is not
                                        // released.
                                        coordinator.onCancelFailed.invoke(knownCancelError)
                                        // Ends the cancel failure handling.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 12 ignores the value and recomputes the selected state from the view model into
            // the mediator.
            12 -> {
                (primary as MediatorLiveData<Any?>).setValue(
                    (secondary as CombinedMatchInviterViewModel).collectSelectedState()
                )
            }
            // Kinds 13 and 14 both recompute the invite state, so two sources can feed the same
            // mediator with one behaviour.
            13 -> {
                (primary as MediatorLiveData<Any?>).setValue(
                    (secondary as CombinedMatchInviterViewModel).collectInviteState()
                )
            }
            // Same recomputation as kind 13, for a second source.
            14 -> {
                (primary as MediatorLiveData<Any?>).setValue(
                    (secondary as CombinedMatchInviterViewModel).collectInviteState()
                )
            }
            else -> {
            }
        }
    }
}

/*
 * Routes each value from a flow to one of fourteen unrelated UI or data reactions. The integer
 * kind, fixed at construction, picks the reaction, and target and extra supply the objects that
 * reaction casts to and acts on. emit does its work synchronously and usually returns Unit, so the
 * caller goes on without suspending. Only kind 8 can pass back a suspension marker from a
 * delegated collector, and an unknown kind returns null. The adapter keeps no state beyond its
 * three fields, so once-only behaviour lives in the objects it writes to, such as the statusShown
 * flag on the school-friends container.
 */
package Y

import X.BackPressCallbackBase
import X.BackPressEvent
import X.BooleanHolder
import X.ClickEvent5
import X.Continuation
import X.CoroutineContextHolder
import X.CoroutineDispatchers
import X.CoroutineIntrinsics
import X.CoroutineLauncher6
import X.CoroutineScopeFactory2
import X.Created
import X.DebugSettings2
import X.DelayedRunnable
import X.EmptyListState
import X.ElementPanel
import X.FindSchoolFriendsStatusFirst
import X.FindSchoolFriendsStatusSecond
import X.FindSchoolFriendsStatusThird
import X.FlowCollector
import X.HostActivity
import X.ImagineStudioController
import X.ImagineStudioSettings
import X.InProgressState3
import X.MainHandlerUtils
import X.MainThreadPoster
import X.MissingSelfie
import X.MixListResponseWrapper
import X.MixResultFactory
import X.MotaError
import X.MotaSuccess
import X.NoWhenBranchException
import X.PageResults
import X.PageSelectedEvent
import X.PanelPolicySource
import X.PanelState
import X.ResetFlagLambda
import X.ResultWrapper7
import X.RunningTaskKey
import X.SceneModel
import X.SheetAction2
import X.SingleFriendSocialAvatarIdData
import X.SocialAvatarCreationStatus
import X.SocialAvatarStatus
import X.StatusListener
import X.ThemeAttrResolver2
import X.ThreeArgCallback
import X.ValueHolder7
import X.ViewUtils

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.external.AVDraftMigrateServiceImpl
import com.ss.android.ugc.aweme.im.assem.BasePanelAssem
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.mix.model.MixStruct
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus
import com.ss.android.ugc.aweme.social.DMPlaygroundTopTabScene
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.LoadMoreResponse
import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolGroupsAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolPostAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolUsersAbility
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS276S0300000_30
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS529S0100000_2

/**
 * Flow collector whose behaviour is selected by [kind]; [target] and [extra] hold the captured values.
 */
open class FlowCollectorAdapter(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Every branch casts value, target and extra to the types its kind expects, so a mismatched
     * non-generic cast throws ClassCastException. Branches that fall through all reach the shared
     * Unit return at the end.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun emit(value: Any?, continuation: Continuation<*>): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reports avatar generation progress to a StatusListener held in target,
                // and extra must be a BooleanHolder.
                val status = value as SocialAvatarCreationStatus
                when (status.generationStatus) {
                    SocialAvatarStatus.IDLE,
                    SocialAvatarStatus.SUCCESSFUL,
                    -> {
                        (target as StatusListener).onIdle()
                        // IDLE and SUCCESSFUL are handled alike: the listener is told it is idle,
                        // and then the service's stored creation status is cleared to null.
                        IMStickerApi.getService().getImSocialAvatarService().setCreationStatus(null)
                    }
                    SocialAvatarStatus.IN_QUEUE -> {
                        (target as StatusListener).onQueued(status.detail)
                    }
                    SocialAvatarStatus.GENERATING,
                    SocialAvatarStatus.REGENERATING,
                    -> {
                        (target as StatusListener).onGenerating(status.detail)
                    }
                    SocialAvatarStatus.UNKNOWN -> {
                        // The holder's flag guards the UNKNOWN case. When the flag is already set,
                        // emit returns Unit at once and launches nothing. Otherwise a coroutine is
                        // started on the IO dispatcher in the listener's lifecycle scope, and
                        // ResetFlagLambda receives the same holder.
                        val justRequested = extra as BooleanHolder
                        if (justRequested.element) return Unit
                        CoroutineLauncher6.launch(
                            (target as StatusListener).lifecycleScope,
                            CoroutineDispatchers.IO,
                            null,
                            ResetFlagLambda(justRequested, null),
                            2,
                        )
                    }
                    else -> Unit
                }
            }
            1 -> {
                val status = value as MigrateTaskStatus
                // Only Completed migrations act, and every other MigrateTaskStatus is ignored.
                // runOrPost receives a runnable holding the service, the completed status and the
                // host activity.
                if (status is MigrateTaskStatus.Completed) {
                    MainHandlerUtils.runOrPost(AwS276S0300000_30(target as AVDraftMigrateServiceImpl, status, extra as HostActivity, 7))
                }
            }
            2 -> {
                val pageView = extra as View
                // Kind 2 fades the page view in over 150 ms when the value is an instance of the
                // panel's view-model class, and fades it out over 75 ms otherwise. The fade-in
                // attaches its runnable as a start action and the fade-out as an end action.
                if ((target as BasePanelAssem<*>).getViewModelClass().isInstance(value)) {
                    pageView.animate()
                        .setDuration(150L).alpha(1f)
                        .withStartAction(DelayedRunnable(pageView, 16))
                        .start()
                } else {
                    pageView.animate()
                        .setDuration(75L).alpha(0f)
                        .withEndAction(DelayedRunnable(pageView, 17))
                        .start()
                }
            }
            3 -> {
                // Kind 3 places the panel view held in extra using three offsets from the emitted
                // PanelState.
                val panelState = value as PanelState
                val tabInfo = panelState.panelType
                val panelTopEdge = panelState.startOffset
                val panelStartSnapEdge = panelState.middleOffset
                val panelEndSnapEdge = panelState.endOffset
                // When the panel is CLOSED, the back-press callback is disabled and the view
                // jumps, with zero duration, by endOffset minus startOffset. For example, start 0
                // and end 900 give translationY 900.
                if (tabInfo == BackPressEvent.CLOSED) {
                    val cb = (target as BasePanelContainerAssem<*, *>).backPressCallbackLazy.value as BackPressCallbackBase?
                    cb?.setEnabled(false)
                    (extra as View).animate()
                        .translationY((panelEndSnapEdge - panelTopEdge).toFloat())
                        .setDuration(0L)
                        .start()
                    // Visibility 8 is View.GONE, so the view is hidden only when the top edge is
                    // exactly 0 and otherwise stays visible but translated.
                    if (panelTopEdge == 0) {
                        ViewUtils.setVisibility(8, extra as View)
                    }
                } else if (tabInfo is DebugSettings2) {
                    val cb = (target as BasePanelContainerAssem<*, *>).backPressCallbackLazy.value as BackPressCallbackBase?
                    cb?.setEnabled(true)
                    (target as BasePanelContainerAssem<*, *>).translatePanelView(extra as View, panelEndSnapEdge, panelStartSnapEdge, panelTopEdge)
                } else if (tabInfo is PanelPolicySource) {
                    val cb = (target as BasePanelContainerAssem<*, *>).backPressCallbackLazy.value as BackPressCallbackBase?
                    cb?.setEnabled(true)
                    (target as BasePanelContainerAssem<*, *>).translatePanelView(extra as View, panelEndSnapEdge, panelStartSnapEdge, panelTopEdge)
                } else {
                    // Any other panel type throws instead of being ignored.
                    throw NoWhenBranchException()
                }
            }
            4 -> {
                // Kind 4 passes forEachTagged an object that holds the fragment and the emitted
                // action, together with the trailing_icon tag.
                val action = value as SheetAction2
                (target as TuxNavBar).forEachTagged(AwS373S0200000_14(extra as EditShareSelectFragment, action, 46), "trailing_icon")
            }
            5 -> {
                val sceneModel = value as SceneModel
                // Kind 5 recolours a tab title only for PageSelectedEvent values, and other scene
                // models change nothing.
                if (sceneModel is PageSelectedEvent) {
                    // The cell whose layout position equals the selected position takes the colour
                    // resolved from one theme attribute, and every other cell takes the other
                    // attribute's colour. With no context or a null colour, the text colour stays
                    // as it was.
                    if (sceneModel.position == (target as DMPlaygroundTopTabScene.PlaygroundTopTabCell).getLayoutPosition()) {
                        val localTextView = extra as TuxTextView
                        localTextView.context?.let { context ->
                            ThemeAttrResolver2.resolveColor(R.attr.e5, context)?.let { color ->
                                localTextView.setTextColor(color)
                            }
                        }
                    } else {
                        val localTextView = extra as TuxTextView
                        localTextView.context?.let { context ->
                            ThemeAttrResolver2.resolveColor(R.attr.he, context)?.let { color ->
                                localTextView.setTextColor(color)
                            }
                        }
                    }
                }
            }
            6 -> {
                // Kind 6 maps list states to the page loading flag: Created sets it,
                // InProgressState3 clears it, and EmptyListState depends on a setting and on
                // extra. Any other value leaves the flag alone.
                val sceneModel = value
                if (sceneModel is Created) {
                    (target as MixStudioHomePageAssem).getPageViewModel().setLoading(true)
                } else if (sceneModel is InProgressState3) {
                    (target as MixStudioHomePageAssem).getPageViewModel().setLoading(false)
                } else if (sceneModel is EmptyListState) {
                    if (ImagineStudioSettings.isGenerateStickerWithoutSocialAvatar()) {
                        (target as MixStudioHomePageAssem).getPageViewModel().setLoading(false)
                    } else {
                        // With the setting off, a SingleFriendSocialAvatarIdData keeps loading on
                        // and an ImagineStudioController turns it off. Any other ElementPanel
                        // changes nothing.
                        val socialAvatarIdData = extra as ElementPanel
                        if (socialAvatarIdData is SingleFriendSocialAvatarIdData) {
                            (target as MixStudioHomePageAssem).getPageViewModel().setLoading(true)
                        } else if (socialAvatarIdData is ImagineStudioController) {
                            (target as MixStudioHomePageAssem).getPageViewModel().setLoading(false)
                        }
                    }
                }
            }
            7 -> {
                // Kind 7 resumes the continuation held in target, which may be null and is then
                // skipped.
                val response = value as LoadMoreResponse
                // Only hasMore equal to true builds a result carrying the response offset, while
                // false and null both produce an empty result.
                if (response.hasMore == true) {
                    (target as Continuation<Any?>?)?.resumeWith(
                        MixResultFactory.createWithDefaults(
                            PageResults.INSTANCE,
                            null,
                            response.offset,
                            null,
                            5
                        )
                    )
                } else {
                    (target as Continuation<Any?>?)?.resumeWith(MixResultFactory.createEmpty(PageResults.INSTANCE))
                }
                // After the continuation is resumed, the response is handed to the function in
                // extra on the main thread.
                MainThreadPoster.runOnMainThread(ResponseRunnable(extra as Function1<Any?, Any?>, response, 27))
            }
            8 -> {
                // Kind 8 forwards values to the collector in extra only while selection is
                // enabled, and values emitted while it is disabled are dropped.
                if ((target as SelectSchoolPageAssem).selectionEnabled) {
                    val result = (extra as ValueHolder7<Any?>).emit(value, continuation)
                    // A suspended result is returned unchanged so the caller suspends too, and any
                    // other result is reduced to Unit.
                    return if (result !== CoroutineIntrinsics.getCoroutineSuspended()) Unit else result
                }
            }
            9 -> {
                // Kinds 9, 10 and 11 share one shape and differ only in which tab index must be
                // current and which ability is wrapped.
                val assem = target as FindSchoolFriendsPageContainerAssem
                val tabLayout = assem.pagerView
                // Nothing happens when the pager view is null or a different tab is showing.
                if (tabLayout != null && tabLayout.getCurrentItem() == assem.getUsersTabIndex()) {
                    // Visibility becomes true for FindSchoolFriendsStatusFirst or Second and false
                    // for any other value, Third included.
                    assem.schoolFriendsVisible.setValue(value is FindSchoolFriendsStatusSecond || value is FindSchoolFriendsStatusFirst)
                    // First and Third register an ability wrapper each time they arrive. SHOW is
                    // sent only while statusShown is false, and kinds 9 to 11 all read and set
                    // that one flag on the container.
                    if (value is FindSchoolFriendsStatusFirst || value is FindSchoolFriendsStatusThird) {
                        assem.registerAbility(AwS529S0100000_2(extra as SchoolUsersAbility, 1173))
                        if (!assem.statusShown) {
                            assem.setStatus(ClickEvent5.SHOW, null)
                            assem.statusShown = true
                        }
                    }
                }
            }
            10 -> {
                val assem = target as FindSchoolFriendsPageContainerAssem
                val tabLayout = assem.pagerView
                if (tabLayout != null && tabLayout.getCurrentItem() == assem.getGroupsTabIndex()) {
                    assem.schoolFriendsVisible.setValue(value is FindSchoolFriendsStatusSecond || value is FindSchoolFriendsStatusFirst)
                    if (value is FindSchoolFriendsStatusFirst || value is FindSchoolFriendsStatusThird) {
                        assem.registerAbility(AwS529S0100000_2(extra as SchoolGroupsAbility, 1174))
                        if (!assem.statusShown) {
                            assem.setStatus(ClickEvent5.SHOW, null)
                            assem.statusShown = true
                        }
                    }
                }
            }
            11 -> {
                val assem = target as FindSchoolFriendsPageContainerAssem
                val tabLayout = assem.pagerView
                if (tabLayout != null && tabLayout.getCurrentItem() == assem.getPostsTabIndex()) {
                    assem.schoolFriendsVisible.setValue(value is FindSchoolFriendsStatusSecond || value is FindSchoolFriendsStatusFirst)
                    if (value is FindSchoolFriendsStatusFirst || value is FindSchoolFriendsStatusThird) {
                        assem.registerAbility(AwS529S0100000_2(extra as SchoolPostAbility, 1175))
                        if (!assem.statusShown) {
                            // Here the flag is set before setStatus, the reverse of kinds 9 and
                            // 10, so it already reads true while setStatus runs.
                            assem.statusShown = true
                            assem.setStatus(ClickEvent5.SHOW, null)
                        }
                    }
                }
            }
            12 -> {
                // Kind 12 reports a result either to the three-argument callback in target or to
                // the error function in extra. Each is nullable and is skipped when null.
                val result = value as ResultWrapper7
                if (result is MotaSuccess) {
                    // On success a null mix list becomes an empty ArrayList, while hasMore and
                    // cursor pass through as returned.
                    val mixListResponse = (result.data as MixListResponseWrapper).response
                    (target as ThreeArgCallback?)?.invoke(
                        mixListResponse.getMixList() ?: ArrayList<MixStruct>(),
                        mixListResponse.getHasMore(),
                        mixListResponse.getCursor(),
                    )
                } else if (result is MotaError) {
                    (extra as Function1<Any?, Any?>?)?.invoke(result.error)
                } else {
                    (extra as Function1<Any?, Any?>?)?.invoke(Exception("Unknown Error"))
                }
            }
            13 -> {
                val state = value
                // Kind 13 ignores RunningTaskKey values. For any other state it calls target with
                // whether the state is MissingSelfie, then cancels through the context holder in
                // extra, in that order.
                if (state !is RunningTaskKey) {
                    (target as Function1<Any?, Any?>).invoke(state is MissingSelfie)
                    CoroutineScopeFactory2.cancel(extra as CoroutineContextHolder, null)
                }
            }
            else -> return null
        }
        // Kinds 0 to 13 end here with Unit, except kind 0's early return and kind 8's delegated
        // result.
        return Unit
    }
}

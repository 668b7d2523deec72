/*
 * Forwards LiveData values to one of many screens and presenters through a single Observer class,
 * so each registration only needs a target object and an integer case. The constructor stores
 * both, and onChanged switches on caseIndex, casts target (and usually value) to the type that
 * case expects, and then updates views, dispatches an intent or event, or starts work on that
 * target. No state is kept between calls beyond target and caseIndex, so the same instance can
 * receive any number of emissions in any order. A caseIndex outside 0 to 22 makes every emission a
 * no-op.
 */
package Y

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import X.AnimationView
import X.AvatarIntroPresenter
import X.BadgeType
import X.CameoControlComponent
import X.ClickUtils
import X.CollectionUtils
import X.CoroutineLauncher
import X.DowntimeStatus
import X.EffectListEvent
import X.EventTracker
import X.FetchResult
import X.FetchState
import X.FetchStateMapping
import X.ListStateHolder
import X.Logger
import X.MentionSyncTask
import X.NaviEffectWrapper
import X.NaviHost
import X.NoWhenBranchException
import X.OutreachGsonHolder
import X.ParamsBuilder
import X.PropSearchRecommendList
import X.ResourceHolder
import X.StatusIntent
import X.StringBuilderUtils
import X.ToastBuilder
import X.ViewUtils
import com.bytedance.android.live.effect.navi.NaviAvatarListPresenter
import com.bytedance.android.live.liveinteract.competition.game.connection.invitee.CatchBeansInviteeFragment
import com.bytedance.android.live.liveinteract.competition.game.connection.inviter.CatchBeansInviterFragment
import com.bytedance.android.livesdk.dataChannel.TtlsLiveProductNumber
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.choosemusic.view.ChooseMusicSelectView
import com.ss.android.ugc.aweme.live.sdk.chatroom.ui.TTLiveBroadcastView
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeActivity
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeServerDrivenActivity
import com.ss.ugc.effectplatform.model.net.EffectNameModel
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import kotlin.jvm.internal.AwS17S0010000_3
import kotlin.jvm.internal.AwS575S0100000_13

// Shared LiveData observer; caseIndex selects which handler runs against target.
open class AObserverS191S0100000_3(@JvmField var target: Any?, @JvmField val caseIndex: Int) : Observer<Any?> {

    // Used by the badge observers (cases 16 and 17).
    constructor(view: View, caseIndex: Int) : this(view as Any?, caseIndex)

    /**
     * Each branch trusts that target and value have the types its casts assume; a mismatch, or a
     * null value where a non-null cast is used, throws instead of being skipped. Every branch ends
     * by returning, so only one case runs per emission.
     */
    final override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Any Number works here, since it is narrowed to Int; for example 2.0 becomes 2.
                val intValue = (value as Number).toInt()
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("onStatusChanged ").append(target as ListStateHolder)
                        .append(" and status is ").append(intValue)
                )
                // The status goes to the holder's owner together with the holder's current data,
                // so the receiver gets both in one StatusIntent.
                val holder = target as ListStateHolder
                holder.owner.dispatch(StatusIntent(intValue, holder.currentData()))
                return
            }
            1 -> {
                // A null list is ignored, and the adapter keeps whatever data it was last given.
                val list = value as List<Nothing>?
                if (list != null) {
                    (target as NaviHost).naviAdapter.setData(list)
                }
                return
            }
            2 -> {
                val longValue = value as Long
                // Each non-null countdown view on the panel gets the same value; if the panel
                // itself is null nothing is updated.
                val countdownPanel = (target as CatchBeansInviterFragment).countdownPanel
                if (countdownPanel != null) {
                    for (countdownView in countdownPanel.countdownViews) {
                        if (countdownView != null) {
                            countdownView.setCountdown(longValue)
                        }
                    }
                }
                return
            }
            3 -> {
                // True puts the action button into loading and disables it; false stops loading
                // and enables it again, so the button cannot be pressed while loading is shown.
                val enabled = value as Boolean
                val fragment = target as CatchBeansInviterFragment
                if (enabled) {
                    val actionButton = fragment.actionButton
                    if (actionButton != null) {
                        actionButton.startLoading()
                    }
                    // The same actionButton field is read again as a plain View to change its
                    // enabled state.
                    val view: View? = fragment.actionButton
                    if (view != null) {
                        view.setEnabled(false)
                    }
                } else {
                    val actionButton = fragment.actionButton
                    if (actionButton != null) {
                        actionButton.stopLoading()
                    }
                    // In the false branch the early return changes nothing, since the method
                    // returns on the next step either way.
                    val view: View? = fragment.actionButton
                    if (view != null) {
                        view.setEnabled(true)
                        return
                    }
                }
                return
            }
            4 -> {
                val started = value as Boolean
                val fragment = target as CatchBeansInviterFragment
                // Only a true value acts; false leaves the countdown, the button and its click
                // handler untouched.
                if (!started) {
                    return
                }
                val countdownPanel = fragment.countdownPanel
                if (countdownPanel != null) {
                    countdownPanel.setCountdownVisibility(true)
                }
                val actionButton = fragment.actionButton
                if (actionButton != null) {
                    actionButton.stopLoading()
                }
                val actionButton2 = fragment.actionButton
                if (actionButton2 != null) {
                    // The click handler is attached only after loading stops, and it is throttled
                    // with a 500L interval so rapid taps do not repeat the action.
                    ClickUtils.setThrottledClick(500L, actionButton2, AwS575S0100000_13(fragment, 20))
                }
                return
            }
            5 -> {
                (target as NaviAvatarListPresenter).loadAvatars()
                return
            }
            6 -> {
                val naviAvatarListPresenter = target as NaviAvatarListPresenter
                // The refresh is skipped until the presenter reports ready, so emissions that
                // arrive earlier are dropped rather than queued.
                if (naviAvatarListPresenter.ready) {
                    naviAvatarListPresenter.refreshList()
                }
                return
            }
            7 -> {
                val effect = value as Effect?
                if (effect != null) {
                    // An effect without an unzip path is treated like a missing effect and falls
                    // through to the null log below.
                    val unzipPath = effect.unzipPath
                    if (unzipPath != null) {
                        (target as NaviAvatarListPresenter).effectController.setEffect(unzipPath)
                        Logger.info("auto_creation", "set Auto-Creation Effect")
                        return
                    }
                }
                // This message is logged both when the effect is null and when its unzipPath is
                // null.
                Logger.info("auto_creation", "autoCreationEffect == null")
                return
            }
            8 -> {
                val naviEffectWrapper = value as NaviEffectWrapper?
                if (naviEffectWrapper != null) {
                    val effect = naviEffectWrapper.effect
                    if (effect != null) {
                        val naviAvatarListPresenter = target as NaviAvatarListPresenter
                        // The effect name picks the resource type; only "model" and "anim" lead to
                        // a message, and any other or missing type sends nothing.
                        val resourceType = naviAvatarListPresenter.resourceTypeMap[effect.name]
                        if (resourceType == "model") {
                            naviAvatarListPresenter.effectController.sendMessage(8195, 1L, 0L, effect.unzipPath)
                            Logger.info(
                                "LiveNaviAvatar",
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain().append("send model message, ").append(effect.unzipPath)
                                )
                            )
                        } else if (resourceType == "anim") {
                            // An anim effect also needs an entry in resourcePathMap under the same
                            // name; without it no message is sent.
                            val resourceKey = naviAvatarListPresenter.resourcePathMap[effect.name]
                            if (resourceKey != null) {
                                val gson = OutreachGsonHolder.gson
                                // A single-entry map from resource key to unzip path is serialized
                                // to JSON and passed to sendMessage as its payload.
                                val pathMap = LinkedHashMap<String, String?>()
                                pathMap[resourceKey] = effect.unzipPath
                                val json = GsonProtectorUtils.toJson(gson, pathMap)
                                naviAvatarListPresenter.effectController.sendMessage(66668, 1L, 0L, json)
                                Logger.info(
                                    "LiveNaviAvatar",
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append("send anim message, ").append(json)
                                    )
                                )
                                return
                            }
                        }
                    }
                }
                return
            }
            9 -> {
                // The list may be null; it is handed to MentionSyncTask unchanged.
                val list = value as List<Nothing>?
                val cameoControlComponent = target as CameoControlComponent
                // The task runs in the component's lifecycleScope, so AndroidX cancels it when
                // that lifecycle is destroyed.
                CoroutineLauncher.launch(
                    cameoControlComponent.lifecycleScope, null, null,
                    MentionSyncTask(list, target as CameoControlComponent, null), 3
                )
                return
            }
            10 -> {
                val animationView = target as AnimationView
                // True plays forward from progress 0 at speed 1; false plays in reverse from
                // progress 1 at speed -1. Either way playback restarts from that end.
                if (value as Boolean) {
                    animationView.setSpeed(1.0f)
                    animationView.setProgress(0.0f)
                } else {
                    animationView.setSpeed(-1.0f)
                    animationView.setProgress(1.0f)
                }
                animationView.playAnimation()
                return
            }
            11 -> {
                // True means the request was sent: a confirmation toast is shown and a tracking
                // event is recorded.
                if (value == true) {
                    val sentToast = ToastBuilder(target as ScheduleDowntimeActivity)
                    sentToast.setText(R.string.a1r)
                    sentToast.show()
                    EventTracker.onEvent("show_scheduled_break_request_sent_toast", ParamsBuilder().params)
                    return
                }
                // Only true and false are handled; null or any other value throws
                // NoWhenBranchException.
                if (value != false) {
                    throw NoWhenBranchException()
                }
                // On false, a failure toast is shown and the screen state is reset using the
                // ordinal of DowntimeStatus.INIT.
                val failedToast = ToastBuilder(target as ScheduleDowntimeActivity)
                failedToast.setText(R.string.ipg)
                failedToast.show()
                (target as ScheduleDowntimeActivity).updateViewState(DowntimeStatus.INIT.ordinal)
                return
            }
            12 -> {
                // Same handling as the case above, applied to the server-driven activity.
                if (value == true) {
                    val sentToast = ToastBuilder(target as ScheduleDowntimeServerDrivenActivity)
                    sentToast.setText(R.string.a1r)
                    sentToast.show()
                    EventTracker.onEvent("show_scheduled_break_request_sent_toast", ParamsBuilder().params)
                    return
                }
                // Null or any non-Boolean value throws here as well.
                if (value != false) {
                    throw NoWhenBranchException()
                }
                val failedToast = ToastBuilder(target as ScheduleDowntimeServerDrivenActivity)
                failedToast.setText(R.string.ipg)
                failedToast.show()
                (target as ScheduleDowntimeServerDrivenActivity).updateViewState(DowntimeStatus.INIT.ordinal)
                return
            }
            13 -> {
                // An enabled state shows the use button at full opacity, and a disabled one dims
                // it to 0.35.
                if (value as Boolean) {
                    ViewUtils.setAlpha((target as ChooseMusicSelectView).useButton, 1.0f)
                    return
                }
                ViewUtils.setAlpha((target as ChooseMusicSelectView).useButton, 0.35f)
                return
            }
            14 -> {
                val fetchResult = value as FetchResult?
                val searchStickerViewModel = target as SearchStickerViewModel
                // A null result is ignored; neither searchResultState nor keywordAndHints is
                // updated.
                if (fetchResult == null) {
                    return
                }
                val state = fetchResult.state
                // Index into the enum switch mapping of FetchState.
                val index = if (state == null) -1 else FetchStateMapping.switchMap[state.ordinal]
                // Only mapped indexes 2 and 3 publish a result summary; resultFlag is 1 for index
                // 2 and 0 for index 3. When response or status_code is null the code string is
                // "null", the message falls back to an empty string and the size to 0. Elapsed is
                // the current time in milliseconds minus lastUpdateTime.
                if (index == 2 || index == 3) {
                    val resultFlag = if (index == 2) 1 else 0
                    val response = fetchResult.data as RecommendSearchWordsResponse?
                    val statusCode = (if (response != null) response.status_code else null).toString()
                    val response2 = fetchResult.data as RecommendSearchWordsResponse?
                    val message = response2?.message ?: ""
                    val elapsed = (System.currentTimeMillis() - searchStickerViewModel.lastUpdateTime).toString()
                    val response3 = fetchResult.data as RecommendSearchWordsResponse?
                    val size = response3?.data?.effects?.size ?: 0
                    searchStickerViewModel.searchResultState.value =
                        PropSearchRecommendList(resultFlag, size, statusCode, message, elapsed)
                }
                // Keywords are handled separately and only for FetchState.SUCCESS, after the
                // summary step above.
                if (fetchResult.state == FetchState.SUCCESS) {
                    val response4 = fetchResult.data as RecommendSearchWordsResponse?
                    val searchTips = response4?.data?.search_tips
                    val response5 = fetchResult.data as RecommendSearchWordsResponse?
                    val effects = response5?.data?.effects
                    // names stays null when the response has no effects list, which later stops
                    // the update.
                    var names: ArrayList<String>? = null
                    if (effects != null) {
                        val namedEffects = ArrayList<EffectNameModel>()
                        // Entries whose name is null or empty are dropped. For example, names "a",
                        // "", null and "b" give the list ["a", "b"].
                        for (effectNameModel in effects) {
                            val name = effectNameModel.name
                            if (name != null && name.length != 0) {
                                namedEffects.add(effectNameModel)
                            }
                        }
                        // The result list is given an initial capacity from
                        // CollectionUtils.sizeOrDefault applied to the filtered list.
                        val effectNames = ArrayList<String>(CollectionUtils.sizeOrDefault(namedEffects, 10))
                        for (effectNameModel in namedEffects) {
                            effectNames.add(effectNameModel.name ?: "")
                        }
                        names = effectNames
                    }
                    // keywordAndHints is only set when there is non-empty search tip text and at
                    // least one effect name; otherwise the previous pair is kept.
                    if (searchTips == null || searchTips.length == 0 || names == null || names.isEmpty()) {
                        return
                    }
                    searchStickerViewModel.keywordAndHints.value = Pair(searchTips, names)
                }
                return
            }
            15 -> {
                // Only Int values are stored in the data channel; null or any other type is
                // ignored.
                if (value is Int) {
                    (target as DataChannel).put(TtlsLiveProductNumber::class.java, value)
                }
                return
            }
            16 -> {
                val view = target as View
                // A REDDOT badge passes 0 and any other value, including null, passes 8; these are
                // the values of Android's View.VISIBLE and View.GONE.
                ViewUtils.setVisibility(if (value === BadgeType.REDDOT) 0 else 8, view)
                return
            }
            17 -> {
                val view = target as View
                // Same rule as case 16, applied to another badge view.
                ViewUtils.setVisibility(if (value === BadgeType.REDDOT) 0 else 8, view)
                return
            }
            18 -> {
                val viewModel = (target as AvatarIntroPresenter).viewModel
                // The emitted value is ignored; every emission sets the same new state on the view
                // model.
                viewModel.setState(AwS17S0010000_3(7))
                return
            }
            19 -> {
                val view = target as View?
                val height = value as Int
                if (view != null) {
                    val layoutParams = view.layoutParams
                    // The height is only written when layoutParams exist and the value differs, so
                    // an unchanged height triggers no layout update.
                    if (layoutParams != null && height != layoutParams.height) {
                        layoutParams.height = height
                        ViewUtils.setLayoutParams(view, layoutParams)
                    }
                }
                return
            }
            20 -> {
                val intValue = (value as Number).toInt()
                val resourceHolder = target as ResourceHolder
                // Any Number is narrowed to Int and dispatched along with the current value of
                // itemsData, which may be null.
                resourceHolder.source.dispatch(EffectListEvent(intValue, resourceHolder.itemsData.value))
                return
            }
            21 -> {
                val longValue = value as Long
                val catchBeansInviteeFragment = target as CatchBeansInviteeFragment
                val declineButton = catchBeansInviteeFragment.declineButton
                if (declineButton != null) {
                    // The decline label is formatted with the remaining count, and each countdown
                    // view is then set to the same value.
                    declineButton.setText(catchBeansInviteeFragment.getString(R.string.upp, longValue))
                }
                val countdownPanel = catchBeansInviteeFragment.countdownPanel
                if (countdownPanel != null) {
                    for (countdownView in countdownPanel.countdownViews) {
                        if (countdownView != null) {
                            countdownView.setCountdown(longValue)
                        }
                    }
                }
                return
            }
            22 -> {
                // Any Number is turned into a Float volume, and nothing happens when the camera
                // controller is null.
                val floatValue = (value as Number).toFloat()
                val cameraController = (target as TTLiveBroadcastView).cameraController
                if (cameraController != null) {
                    cameraController.setVolume(floatValue)
                }
                return
            }
            else -> return
        }
    }
}

/*
 * Base class for a follow button: it binds a user to a host view, keeps that user's follow state
 * in step with FollowStatus events, and sends follow requests. onBind picks a lifecycle owner and
 * a ViewModelStoreOwner, stores the user and config, then calls the subclass hooks in a fixed
 * order that ends with refreshUi. onChanged changes the shared currentUser in place, calls the
 * status hooks again and then tells host.dataChangeListener. sendRelationRequest reads the bound
 * user and config, so it needs an onBind that finished. ensureLogin checks the account, and when
 * logged out it opens a login flow that later reports its result to a handler.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.common.LiveEventObserver
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.logic.RelationViewVM
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.services.findSAFExpLifecycleOwner
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS147S0101000_12

/**
 * 关注按钮的委托基类。
 *
 * 绑定用户与关注配置（onBind），监听关注状态变化（onChanged），
 * 并负责登录校验与关注请求的发起；视图相关的刷新由子类实现。
 */
abstract class RelationViewDelegate(val host: RelationHostView) : RelationEventListener,
    Observer<FollowStatus> {

    // ------------------------------------------------------------------
    // 共享状态（子类通过属性访问）
    // ------------------------------------------------------------------
    var currentUser: User? = null

    /** 当前绑定的用户，未绑定时抛出 IllegalArgumentException。 */
    val user: User
        get() = requireNotNull(currentUser) { "user in RelationViewDelegate is null" }

    /**
     * Set by onBind only after every early-return check passes. sendRelationRequest requires it to
     * be non-null and reads isRecommendScene from it, and requestParams when it is a
     * RelationButtonConfig.
     */
    var config: RelationConfig? = null
    /**
     * onBind sets this from the config or from host.ctx, and may replace it with a SAF lifecycle
     * owner or a scene-host fragment. It is assigned before the later early returns, so it can be
     * non-null while currentUser is still null.
     */
    var lifecycleOwnerField: LifecycleOwner? = null
    /** 子类通过 lifecycleOwner 访问当前生命周期宿主，无需自行持有独立引用。 */
    val lifecycleOwner: LifecycleOwner get() = requireNotNull(lifecycleOwnerField) { "lifecycleOwner in RelationViewDelegate is null" }
    /**
     * Must be set before viewModel is first read, because the lazy initializer calls
     * requireNotNull on it.
     */
    var viewModelStoreOwner: ViewModelStoreOwner? = null
    var liveEventObserver: LiveEventObserver<FollowStatus>? = null
    var isInitialized = false
    var isFirstBind = false

    val isEnabled: Boolean = true

    // ------------------------------------------------------------------
    // 内部惰性 VM（延迟到首次访问 viewModel 时才初始化）
    // ------------------------------------------------------------------
    val viewModelHolder: Lazy<RelationViewVM> = lazy {
        // Runs on the first read of viewModel. If viewModelStoreOwner is still null, it throws;
        // Kotlin's lazy caches only a value that was built, so a later read tries again.
        ViewModelHelper.getViewModel(requireNotNull(viewModelStoreOwner))
    }

    /**
     * Accepts only a refreshed copy of the bound user. A null value or a different uid is ignored,
     * so this observer cannot switch users. It replaces currentUser and calls only onUserChanged,
     * not the status hooks.
     */
    val userObserver = Observer<User?> { user ->
        val oldUid = currentUser?.uid
        if (user != null && user.uid == oldUid) {
            currentUser = user
            onUserChanged(user)
        }
    }

    // ------------------------------------------------------------------
    // Observer<FollowStatus> 实现
    // ------------------------------------------------------------------
    override fun onChanged(followStatus: FollowStatus) {
        // Events for other users are dropped. Reading user here throws if nothing is bound yet.
        if (user.uid != followStatus.userId) {
            return
        }
        // Both raw ints are mapped to RelationStatus so that the follower-count rule below can
        // compare enum values.
        val newFollowStatus = FollowStatusMapper.toFollowStatus(followStatus.followStatus)
        val oldFollowStatus = FollowStatusMapper.toFollowStatus(user.followStatus)
        // followerCount is left alone when either side is FOLLOW_REQUESTED. Moving from UNFOLLOW to
        // another status adds one, and moving from another status to UNFOLLOW subtracts one. For
        // example, 10 followers and an UNFOLLOW to FOLLOWED event gives 11.
        if (oldFollowStatus != RelationStatus.FOLLOW_REQUESTED && newFollowStatus != RelationStatus.FOLLOW_REQUESTED) {
            if (oldFollowStatus == RelationStatus.UNFOLLOW && newFollowStatus != RelationStatus.UNFOLLOW) {
                user.run { followerCount += 1 }
            } else if (oldFollowStatus != RelationStatus.UNFOLLOW && newFollowStatus == RelationStatus.UNFOLLOW) {
                user.run { followerCount -= 1 }
            }
        }
        // Stored after the count change so the next event is compared against this status.
        // followerStatus keeps its old value when the event carries none.
        user.run {
            this.followStatus = followStatus.followStatus
            followStatus.followerStatus?.let { followerStatus = it }
        }
        // The hooks get the raw event values in the same order onBind uses, but without
        // onUserChanged, bindViews and refreshUi.
        onRelationUpdated(
            followStatus.followStatus,
            followStatus.followerStatus,
            followStatus.userId,
        )
        onFollowStatusUpdated(followStatus.followStatus)
        onFollowerStatusUpdated(followStatus.followStatus, followStatus.followerStatus)

        // The listener gets the mapped RelationStatus, not the raw int.
        host.dataChangeListener?.invoke(newFollowStatus)
    }

    // ------------------------------------------------------------------
    // RelationEventListener 实现
    // ------------------------------------------------------------------

    /** 绑定配置：确定生命周期宿主与 ViewModelStoreOwner，记录用户后依次触发各刷新钩子。 */
    override fun onBind(config: RelationConfig) {
        // Values from the config come before lookups from host.ctx. With no lifecycle owner at
        // all, nothing is bound and the previous state stays.
        val owner = config.lifecycleOwner ?: FollowStatusMapper.findLifecycleOwner(host.ctx) ?: return

        lifecycleOwnerField = owner

        // This branch runs only when the owner is an Activity that counts as a SafActivity and
        // SAFHelper reports SAF enabled. With SafConfig.isEnabled any SafActivity counts;
        // otherwise the activity also needs enableSAF.
        if (owner is Activity &&
            (if (SafConfig.isEnabled) owner is SafActivity else owner is SafActivity && owner.enableSAF) &&
            SAFHelper.isSAFEnabled()
        ) {
            // First choice is the SAF lifecycle owner found from the host view. If there is none
            // and the host sits in a DialogFragment, the activity's scene-host fragment is used.
            // If neither is found, the activity stays the owner.
            val safOwner = (host as? View)?.let { view -> findSAFExpLifecycleOwner(view, null) }
            when {
                safOwner != null -> lifecycleOwnerField = safOwner
                ViewTagHelper.findFragment(host as? View) is DialogFragment -> {
                    val safActivity = if (SafConfig.isEnabled) {
                        owner as? SafActivity
                    } else {
                        (owner as? SafActivity)?.takeIf { it.enableSAF }
                    }
                    (safActivity?.findSceneHost() as Fragment?)?.let { fragment ->
                        lifecycleOwnerField = fragment
                    }
                }
            }
        }

        // With no ViewModelStoreOwner the method returns here: lifecycleOwnerField is already set,
        // but user and config keep their old values.
        viewModelStoreOwner = config.viewModelStoreOwner ?: FollowStatusMapper.findViewModelStoreOwner(
            host.ctx,
        ) ?: return

        // A config without a user also ends binding here, after both owners have been assigned.
        val user = config.user ?: return

        this.currentUser = user
        this.config = config

        // Subclasses see the new user in onUserChanged before bindViews and the status hooks run;
        // refreshUi always comes last.
        onUserChanged(user)
        bindViews()
        onRelationUpdated(
            followStatus = user.followStatus,
            followerStatus = user.followerStatus,
            user.uid,
        )
        onFollowStatusUpdated(user.followStatus)
        onFollowerStatusUpdated(user.followStatus, user.followerStatus)
        refreshUi()
    }

    /** 在 onUserChanged 之后调用的绑定钩子。 */
    abstract fun bindViews()

    override fun onStart() {}

    /** 绑定新用户时调用，默认空实现。 */
    open fun onUserChanged(user: User) = Unit

    /**
     * Called from both onBind and onChanged with raw status ints.
     */
    abstract fun onRelationUpdated(followStatus: Int, followerStatus: Int?, uid: String?)
    open fun onFollowStatusUpdated(followStatus: Int) = Unit
    /**
     * Called on every bind and every matching status event, even when followerStatus is null.
     */
    abstract fun onFollowerStatusUpdated(followStatus: Int, followerStatus: Int?)
    /** 绑定流程的最后一步。 */
    abstract fun refreshUi()

    /** 默认空实现，需要响应事件的子类自行重写。 */
    override fun onRelationEvent(eventType: Int, packageEvent: AwS147S0101000_12) {}

    /** 未登录时拉起登录并返回 false，已登录时返回 true。 */
    open fun ensureLogin(statusCode: Int, handler: (Boolean, RelationError?) -> Unit): Boolean {
        // Tracker params are optional. When they are absent, the login calls get empty source and
        // label strings.
        val trackerParams = (host.tracker?.invoke() as? TrackerParams)
        val account = AccountServiceLocator.getAccountService() as AccountUserService
        // When logged out, a login UI opens and the method returns false at once. The handler runs
        // later: action 0 gives true with a null error, action -1 gives false with the exception,
        // and any other action calls nothing.
        if (!account.isLogin()) {
            val viewHost = host as? View
            // Looks for a SceneHost to hold a fragment login. It first asks the context's SAF
            // holder; if that fails, it walks up from the host view's fragment. The walk happens
            // only when the context activity, if there is one, counts as a SAF activity, and the
            // fragment's activity does too.
            val container: SceneHost? = viewHost?.let { view ->
                view.context.findSafContextHolder()?.getSceneHost() ?: run<SceneHost?> {
                    val contextActivity = view.context.getActivityFromContext()
                    if (contextActivity != null &&
                        !(if (SafConfig.isEnabled) contextActivity is SafActivity else contextActivity is SafActivity && contextActivity.enableSAF)
                    ) {
                        return@run null
                    }
                    val fragment = ViewTagHelper.findFragment(view) ?: return@run null
                    val fragmentActivity = fragment.context?.getActivityFromContext()
                    if (if (SafConfig.isEnabled) fragmentActivity is SafActivity else fragmentActivity is SafActivity && fragmentActivity.enableSAF) {
                        // 沿父 Fragment 向上查找第一个 SceneHost
                        var current: Fragment? = fragment
                        // Stops at the first ancestor fragment that is a SceneHost. Reaching the
                        // root without one gives null.
                        while (current != null) {
                            if (current is SceneHost) return@run current
                            current = current.parentFragment
                        }
                    }
                    null
                }
            }
            // Fragment login is used only when the experiment is on and the SceneHost found is a
            // Fragment; in every other case the activity login is used.
            if (FragmentLoginExperiment.isEnabled() && container is Fragment) {
                container.showLoginForFragment(
                    trackerParams?.source.orEmpty(),
                    trackerParams?.label.orEmpty(),
                    onFail = null,
                    actionCallback = TabActionCallback { action, params ->
                        if (action == 0) {
                            handler.invoke(true, null)
                        } else if (action == -1) {
                            handler.invoke(false, params.exception)
                        }
                    },
                )
            } else {
                // Throws if host.ctx cannot be resolved to an activity.
                val activity = requireNotNull(TuxDialogHelper.findActivity(host.ctx)) {
                    "activity in RelationViewDelegate is null"
                }
                activity.showLoginForActivity(
                    trackerParams?.source.orEmpty(),
                    trackerParams?.label.orEmpty(),
                    onFail = null,
                    actionCallback = TabActionCallback { action, params ->
                        if (action == 0) {
                            handler.invoke(true, null)
                        } else if (action == -1) {
                            handler.invoke(false, params.exception)
                        }
                    },
                )
            }
            return false
        }
        // When logged in, the handler is never called.
        return true
    }

    val viewModel: RelationViewVM get() = viewModelHolder.value

    /**
     * Throws unless a user and a config are bound. It builds the request from the user's stored
     * status and the tracker labels, passes the tracker params as checkChallenge, and hands the
     * callback to viewModel.sendRequest unchanged.
     */
    fun sendRelationRequest(callback: (Boolean, RelationError?) -> Unit, needRefresh: Boolean) {
        val trackerParams = host.tracker?.invoke() as? TrackerParams
        val viewModel = viewModel

        val trackBuilder = RecTrackBuilder()
        trackBuilder.setUid(user.uid)
        trackBuilder.setSecUid(user.secUid)
        // These are the statuses from before the request; they change only when onChanged later
        // gets a matching event.
        trackBuilder.params.followStatus = user.followStatus
        trackBuilder.params.followerStatus = user.followerStatus
        trackBuilder.params.isAccuratePrivateAccount = user.isAccuratePrivateAccount
        trackBuilder.params.followStatusCode = user.followStatus.toFollowStatusCode()
        trackBuilder.params.source = trackerParams?.source
        // The branches are checked in order and the first match wins. For example, the label
        // "share_link" gives 21 for any source. The fans-source branch applies only when
        // SearchFollowSetting is non-zero and the label is not one of the two checked above it.
        trackBuilder.params.recReason = when {
            trackerParams?.label == "click_rec_label" -> 0x1a
            trackerParams?.label == "share_link" -> 21
            (0 != SearchFollowSetting.lazyValue.value) && (("fans" == trackerParams?.source) || "other_fans" == trackerParams?.source || "other_following" == trackerParams?.source) ->
                FollowStatusChecker.getFromType(trackerParams!!.source, false, false, "click_search_result" == trackerParams.label, 3)
            trackerParams?.label == "connect_now_friend_banner" -> -1
            user.isFriendRelation -> 20
            else -> FollowStatusChecker.getFromType(trackerParams?.source, false, false, false, 7)
        }
        // fallbackSource counts only when its getFromType value differs from that of source; equal
        // values give 0. For search-result clicks, other_fans and other_following map through
        // others_homepage, and fans maps through personal_homepage.
        trackBuilder.params.homepageSource = when {
            trackerParams?.label == "connect_now_friend_banner" -> 60
            trackerParams?.targetUser?.isFriendRelation == true -> 0
            trackerParams?.label == "click_rec_label" ->
                FollowStatusChecker.getFromType(trackerParams!!.source, false, false, false, 7)
            ContextUtils.isEnabled(trackerParams?.fallbackSource) ->
                if (FollowStatusChecker.getFromType(trackerParams?.fallbackSource, false, false, false, 7) !=
                    FollowStatusChecker.getFromType(trackerParams?.source, false, false, false, 7)
                ) {
                    FollowStatusChecker.getFromType(trackerParams?.fallbackSource, false, false, false, 7)
                } else {
                    0
                }
            (0 != SearchFollowSetting.lazyValue.value) && trackerParams?.label == "click_search_result" ->
                when {
                    trackerParams!!.source == "other_fans" || trackerParams.source == "other_following" ->
                        FollowStatusChecker.getFromType("others_homepage", false, false, false, 7)
                    trackerParams.source == "fans" ->
                        FollowStatusChecker.getFromType("personal_homepage", false, false, false, 7)
                    else -> 0
                }
            else -> 0
        }
        trackBuilder.params.isRecommendScene =
            requireNotNull(config) { "config in RelationViewDelegate is null" }
                .isRecommendScene
        trackBuilder.params.user = user
        trackBuilder.params.recType = user.accurateRecType
        trackBuilder.params.needRefresh = needRefresh
        trackBuilder.params.hashKey = hashCode().toString()
        // null unless the config is a RelationButtonConfig.
        trackBuilder.params.requestParams =
            (requireNotNull(config) { "config in RelationViewDelegate is null" } as? RelationButtonConfig)?.requestParams
        // sourceMark is set only for these two sources. It is empty when the tracker has none.
        if (trackerParams?.source in listOf("other_fans", "other_following")) {
            trackBuilder.params.sourceMark = trackerParams?.sourceMark.orEmpty()
        }
        viewModel.sendRequest(
            params = trackBuilder.build(),
            checkChallenge = trackerParams,
            callback = callback,
        )
    }

    /**
     * Checks followStatus first and looks at followerStatus only when the user is not followed.
     * Each case uses the buttonTextConfigMap entry when there is one and falls back to a string
     * resource.
     */
    open fun getFollowButtonText(
        followStatus: Int,
        followerStatus: Int?,
        uid: String?,
        buttonTextConfigMap: Map<RelationStatus, ButtonTextConfig>?,
        simplifyWhenMutual: Boolean,
    ): String {
        if (followStatus != RelationStatus.UNFOLLOW.value) {
            if (followStatus == RelationStatus.FOLLOWED.value) {
                // Following with no configured text: a non-null uid gets the IM say-hi text;
                // otherwise a fixed resource is used.
                return buttonTextConfigMap?.get(RelationStatus.FOLLOWED)?.text
                    ?: if (uid != null) {
                        IMServiceProvider.getIMService(false).imSayHiService.getSayHiText(
                            Int.MAX_VALUE,
                            host.ctx,
                            uid,
                            true,
                            false,
                        )
                    } else {
                        host.ctx.resources.getString(R.string.j43)
                    }
            }
            // Any non-UNFOLLOW status other than FOLLOWED, FOLLOW_REQUESTED and FOLLOW_MUTUAL
            // returns an empty string.
            return if (followStatus == RelationStatus.FOLLOW_REQUESTED.value) {
                buttonTextConfigMap?.get(RelationStatus.FOLLOW_REQUESTED)?.text
                    ?: host.ctx.resources.getString(R.string.j3s)
            } else if (followStatus == RelationStatus.FOLLOW_MUTUAL.value) {
                buttonTextConfigMap?.get(RelationStatus.FOLLOW_MUTUAL)?.text
                    ?: host.ctx.resources.getString(R.string.hed)
            } else {
                ""
            }
        }
        // For example, UNFOLLOW with followerStatus FOLLOWED, no map and simplifyWhenMutual true
        // gives R.string.j33. Without a follow-back, an experiment chooses between two resources.
        return if (followerStatus == RelationStatus.FOLLOWED.value) {
            buttonTextConfigMap?.get(RelationStatus.UNFOLLOW_BUT_BE_FOLLOWED)?.text
                ?: if (simplifyWhenMutual) {
                    host.ctx.resources.getString(R.string.j33)
                } else {
                    host.ctx.resources.getString(R.string.j2l)
                }
        } else {
            host.ctx.resources.getString(
                if (FollowTextExperiment.isNewText()) R.string.j3z else R.string.j2i,
            )
        }
    }
}

package Y

import X.AbilityRegistry
import X.AbilityScope
import X.AuthEvent2
import X.ClickLoginParams
import X.CommentLogger
import X.CommonUtils
import X.ConfigActionLambda
import X.DeleteEvent
import X.DiggEvent2
import X.DimensionUtils2
import X.DismissEvent2
import X.DpConverter2
import X.DrawableBuilder
import X.ErrorState21
import X.EventLogger13
import X.EventParams20
import X.JumpToLoginOrSignupState
import X.LoadingState36
import X.LoginCallbackActivity
import X.LoginCallbackFragment
import X.LoginError
import X.LoginHelper2
import X.LoginPanelEvent
import X.LoginRouteBuilder
import X.LoginRouter
import X.LoginSuccess
import X.NetworkMonitor
import X.PrivacyTextItem
import X.PublishFailed
import X.PublishIdle
import X.PublishResult
import X.PublishRetry
import X.PublishState2
import X.Publishing
import X.RefreshingState
import X.ReviewItem3
import X.ReviewListState2
import X.ReviewState2
import X.ReviewStateEvent
import X.SpannableText
import X.StatusModel
import X.StatusViewManager
import X.ToastBuilder2
import X.ToastBuilder6
import X.ToastBuilder7
import X.TokenAvailableState
import X.TranslateEvent
import X._02e8

import android.view.View

import com.ss.android.ugc.aweme.account.experiment.ThirdPartyDeprecationExperiment5
import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity
import com.ss.android.ugc.aweme.account.login.auth.ui.login.LoginSignupTabFragment
import com.ss.android.ugc.aweme.account.login.auth.ui.login.SOTLFragment
import com.ss.android.ugc.aweme.ad.comment.reviewtab.CommentReviewTabFragment
import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.business.fbv.FBVCheckResponse
import com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver
import com.ss.android.ugc.aweme.pns.agegate.ui.view.PNSAgeGateContainerFragment
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.jvm.internal.AwS421S0200000_27
import kotlin.jvm.internal.AwS554S0100000_27

/**
 * Flow collector shared by several login, review and compliance screens;
 * [kind] selects the handler and [receiver] is the screen it works on.
 */
class ResultEmitter(
    var receiver: Any,
    val kind: Int,
) : _02e8<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val target = receiver as I18nSignUpActivity
                when (val event = value as LoginPanelEvent) {
                    is ClickLoginParams -> {
                        var ageGate = event.ageGate
                        var platform = event.platform
                        var prev = event.prev
                        var viewType = event.viewType
                        val params = event.params
                        if (ThirdPartyDeprecationExperiment5.isDeprecated(platform)) {
                            target.accountTypeSelector?.select(0L, platform, false)
                            return
                        }

                        var connected = false
                        try { connected = NetworkMonitor.isConnected() } catch (e: Exception) {}
                        if (!connected) {
                            ToastBuilder2(target).setText(R.string.lg1).show()
                            return
                        }

                        I18nSignUpActivity.reportLoginScene(2211)
                        CommonUtils.putParam("login_panel_type", viewType, params)

                        if (ageGate
                            && ComplianceServiceProvider.getProvider().pnsSurveyService
                            && ComplianceServiceProvider.getProvider().isAgeGated
                        ) {
                            val route = LoginRouteBuilder.buildRoute(target)
                            params.putBoolean("age_gate_block", true)
                            route.withParam(params)
                            route.open()
                        } else if (platform == "tiktok") {
                                target.showLoadingDialog()
                                target.signupModel.submitLogin(
                                    target,
                                    target.loadingDialog,
                                    target.getString(R.string.a48)
                                )
                        } else {
                            LoginRouter.launch(
                                target,
                                LoginRouter.buildLoginIntent(
                                    target, ageGate, platform,
                                    LoginCallbackActivity(
                                        target, prev, viewType, params
                                    )
                                ),
                                null
                            )
                        }
                    }
                    is JumpToLoginOrSignupState -> {
                        target.signupPresenter?.setScene(event.viewType)
                    }
                    is DismissEvent2 -> {
                        target.signupPresenter?.dismiss()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val target = receiver as LoginSignupTabFragment
                when (val event = value as LoginPanelEvent) {
                    is ClickLoginParams -> {
                        var ageGate = event.ageGate
                        var platform = event.platform
                        var prev = event.prev
                        var viewType = event.viewType
                        val params = event.params
                        val activity = target.activity
                        if (activity is I18nSignUpActivity) {
                            val activity = activity as I18nSignUpActivity?
                            if (activity == null) {
                                return
                            }
                            if (ThirdPartyDeprecationExperiment5.isDeprecated(platform)) {
                                target.accountTypeSelector?.select(0L, platform, false)
                                return
                            }
                            // Fails early when the fragment is not attached
                            target.requireContext()
                            var connected = false
                            try { connected = NetworkMonitor.isConnected() } catch (e: Exception) {}
                            if (!connected) {
                                ToastBuilder2(target.requireContext()).setText(R.string.lg1).show()
                                return
                            }

                            I18nSignUpActivity.reportLoginScene(2211)
                            CommonUtils.putParam("login_panel_type", viewType, params)

                            if (ageGate
                                && ComplianceServiceProvider.getProvider().pnsSurveyService
                                && ComplianceServiceProvider.getProvider().isAgeGated
                            ) {
                                val route = LoginRouteBuilder.buildRoute(target.requireContext())
                                params.putBoolean("age_gate_block", true)
                                route.withParam(params)
                                route.open()
                            } else if (platform == "tiktok") {
                                activity.showLoadingDialog()
                                target.signupViewModel.submitLogin(
                                    target.requireActivity(),
                                    activity.loadingDialog,
                                    target.getString(R.string.a48)
                                )
                            } else {
                                LoginRouter.launch(
                                    target.requireActivity(),
                                    LoginRouter.buildLoginIntent(
                                        target.requireActivity(), ageGate, platform,
                                        LoginCallbackFragment(
                                            target, prev, viewType, params
                                        )
                                    ),
                                    target
                                )
                            }
                        }
                    }
                    is JumpToLoginOrSignupState -> {
                        target.contentState.setScene(event.viewType)
                    }
                    is DismissEvent2 -> {
                        target.contentState.dismiss()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                when (val event = value as AuthEvent2) {
                    is LoginSuccess -> {
                        val target = receiver as SOTLFragment
                        EventLogger13.trackEventAll(
                            "login_success",
                            EventParams20()
                                .put("login_panel_type", target.getLoginPanelType())
                                .put("platform", target.getLoginViewModel().platform)
                                .put("is_register", "0")
                                .params
                        )
                        LoginHelper2.login((receiver as SOTLFragment).activity, null, event.userInfo, false)
                    }

                    is LoginError -> {
                        val target = receiver as SOTLFragment
                        val errorCode = event.errorCode
                        EventLogger13.trackEventAll(
                            "login_failure",
                            EventParams20()
                                .put("login_panel_type", target.getLoginPanelType())
                                .put("platform", target.getLoginViewModel().platform)
                                .put("is_register", "0")
                                .put("error_code", errorCode)
                                .params
                        )
                        (receiver as SOTLFragment).activity?.let {
                            ToastBuilder6(it).setText(event.messageRes).show()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val target = receiver as CommentReviewTabFragment
                val event = value as ReviewStateEvent
                target.reviewState = event.value
                AbilityRegistry.get(
                    AbilityScope.forFragment(receiver as CommentReviewTabFragment, null),
                    IPageActionBarAbility::class.java,
                    null
                )?.setActionBarTitle(ConfigActionLambda.create(12))
            }
            4 -> {
                val show = value as Boolean? ?: return
                (receiver as CommentReviewTabFragment).inputView?.let {
                    CommonUtils.setVisibility(if (show) View.VISIBLE else View.GONE, it)
                }
            }
            5 -> {
                val target = receiver as FBVNoticeObserver
                val it = value as FBVCheckResponse
                target.state.lastResponse = it
                target.showNotice(it)
            }
            6 -> {
                (receiver as SOTLFragment).let {
                    if (!it.hasTracked && value is TokenAvailableState) {
                        it.hasTracked = true
                        EventLogger13.trackEventAll(
                            "sotl_panel_button_change",
                            EventParams20()
                                .put("enter_from", (receiver as SOTLFragment).getSignupViewModel().enterFrom)
                                .put("enter_method", (receiver as SOTLFragment).getSignupViewModel().enterMethod)
                                .params
                        )
                    }
                }
            }
            7 -> {
                val event = value as PublishResult? ?: return
                (receiver as CommentReviewTabFragment).reviewUi?.let { target ->
                    target.setStatusVisible(false)
                    val state = when (event) {
                        is PublishIdle -> PublishState2.IDLE
                        is PublishRetry -> PublishState2.PUBLISH_RETRY
                        is PublishFailed -> PublishState2.PUBLISH_FAILED
                        is Publishing -> PublishState2.PUBLISHING
                        else -> throw NoWhenBranchMatchedException()
                    }
                    CommentLogger.logDebug("ReviewUIDelegate", "handlePublish: ${state.code}")
                    val item = ReviewItem3(event.review, state)

                    // Replace the entry with the same identity, otherwise add it on top
                    var index = target.primaryCells.listState.items.indexOfFirst {
                        (it as? ReviewItem3)?.review?.identityID == item.review.identityID
                    }
                    if (index != -1) {
                        target.primaryCells.listState.replace(index, item)
                    } else {
                        target.primaryCells.listState.insertAt(0, item)
                        target.recyclerView.smoothScrollToPosition(0)
                        target.footerCells.listState.submit(
                            listOf(PrivacyTextItem(target.statusView.context.getString(R.string.rdz))),
                            null
                        )
                    }
                }
            }
            8 -> {
                val event = value as DeleteEvent? ?: return
                ToastBuilder7(receiver as CommentReviewTabFragment).setText(R.string.g6y).show()
                (receiver as CommentReviewTabFragment).reviewUi?.let { target ->
                    CommentLogger.logDebug("ReviewUIDelegate", "handleDelete")
                    arrayOf(target.primaryCells, target.secondaryCells).forEach { cell ->
                        val index = cell.listState.items.indexOfFirst {
                            (it as? ReviewItem3)?.review?.identityID == event.review.identityID
                        }
                        if (index != -1) {
                            cell.listState.removeAt(index)
                        }
                    }
                }
            }
            9 -> {
                val event = value as DiggEvent2? ?: return
                (receiver as CommentReviewTabFragment).reviewUi?.let { target ->
                    CommentLogger.logDebug(
                        "ReviewUIDelegate",
                        "handleDigg: commentId -> ${event.review.id}, diggStatus -> ${event.review.userDiggStatus}",
                    )
                    arrayOf(target.primaryCells, target.secondaryCells).forEach { cell ->
                        val index = cell.listState.items.indexOfFirst {
                            (it as? ReviewItem3)?.review?.identityID == event.review.identityID
                        }
                        if (index != -1) {
                            (cell.listState.get(index) as? ReviewItem3)?.let {
                                cell.listState.replace(
                                    index,
                                    ReviewItem3(event.review, it.publishState, it.stateBase)
                                )
                            }
                        }
                    }
                }
            }
            10 -> {
                val event = value as TranslateEvent? ?: return
                (receiver as CommentReviewTabFragment).reviewUi?.let { target ->
                    CommentLogger.logDebug(
                        "ReviewUIDelegate",
                        "handleTranslate: commentId -> ${event.review.id}",
                    )
                    val translation = event.stateBase
                    arrayOf(target.primaryCells, target.secondaryCells).forEach { cell ->
                        val index = cell.listState.items.indexOfFirst {
                            (it as? ReviewItem3)?.review?.identityID == event.review.identityID
                        }
                        if (index != -1) {
                            (cell.listState.get(index) as? ReviewItem3)?.let {
                                cell.listState.replace(index, ReviewItem3(it.review, it.publishState, translation))
                            }
                        }
                    }
                }
            }
            11 -> {
                when (val state = value as ReviewState2) {
                    LoadingState36 -> {}
                    RefreshingState -> {
                        (receiver as CommentReviewTabFragment).reviewUi?.apply {
                            setStatusVisible(true)
                            statusView.clearStatus()
                            arrayOf(primaryCells, secondaryCells, footerCells).forEach {
                                it.listState.clear(null)
                            }
                        }
                    }
                    is ReviewListState2 -> {
                        if (state.reviews.isEmpty()) {
                            val fragment = receiver as CommentReviewTabFragment
                            fragment.reviewUi?.let { target ->
                                val enablePublish = state.enablePublish
                                val onAction = AwS554S0100000_27(fragment, 1056)
                                CommentLogger.logDebug(
                                    "ReviewUIDelegate",
                                    "showEmptyPage: enablePublish -> $enablePublish",
                                )
                                target.setStatusVisible(true)
                                val status = StatusModel()
                                val iconBuilder = DrawableBuilder()
                                iconBuilder.iconRes = R.drawable.m6
                                val icon = iconBuilder.build(target.statusView.context)
                                status.type = 0
                                status.icon = icon
                                val title = SpannableText(
                                    target.statusView.context.getString(
                                        if (enablePublish) R.string.rdv
                                        else R.string.rdr
                                    )
                                )
                                title.applyStyle(32)
                                status.title = title
                                status.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(130))
                                status.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(96))
                                if (enablePublish) {
                                    status.action = AwS386S0200000_27(target, onAction, 71)
                                }
                                target.statusView.setStatus(status)
                            }
                        } else {
                            (receiver as CommentReviewTabFragment).reviewUi?.let { target ->
                                val reviews = state.reviews
                                target.setStatusVisible(false)
                                target.secondaryCells.listState.submit(reviews.map { ReviewItem3(it) }, null)
                                target.footerCells.listState.submit(
                                    listOf(PrivacyTextItem(target.statusView.context.getString(R.string.rdz))),
                                    null
                                )
                            }
                        }
                    }
                    is ErrorState21 -> {
                        val fragment = receiver as CommentReviewTabFragment
                        fragment.reviewUi?.let { target ->
                            val onRetry = AwS421S0200000_27(fragment, state, 68)
                            CommentLogger.logDebug("ReviewUIDelegate", "showErrorPage")
                            val status = StatusModel()
                            status.action = AFwS262S0000000_27.`get$arr$`(368)
                            target.statusView.setStatus(status)
                            target.setStatusVisible(true)
                            StatusViewManager.setStatusView(
                                target.statusView,
                                "commerce",
                                onRetry,
                                null
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            12 -> {
                (receiver as PNSAgeGateContainerFragment).viewModel.run { ageGateLiveData.postValue(ageGateState?.toData()) }
            }
        }
    }
}

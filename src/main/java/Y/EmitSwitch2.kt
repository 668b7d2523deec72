package Y

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.AITheaterProfileDataComponent
import app.ui.AccountAddedEvent
import app.ui.AppDispatchers
import app.ui.AuthActionType
import app.ui.AuthEvent
import app.ui.AuthSettings
import app.ui.AuthStage
import app.ui.BaseContactFragment
import app.ui.BaseLoadingViewModel
import app.ui.CameoAvailableState
import app.ui.ConfigFieldsSource
import app.ui.ContactPermissionType
import app.ui.ContactWidgetFragment
import app.ui.ContextParam
import app.ui.CoroutineLauncher6
import app.ui.DefaultWidgetStatus
import app.ui.EditableTagsView
import app.ui.EmptyState3
import app.ui.EmptyStatus2
import app.ui.EventHide
import app.ui.EventShow
import app.ui.FindFriendsPageEmailAuthDialog
import app.ui.FindFriendsTabEmailAuthDialog
import app.ui.FollowButtonUIUpdate
import app.ui.GenerationProgress
import app.ui.GroupMemberInfo
import app.ui.HiddenState4
import app.ui.ItemListUtils
import app.ui.ListCopies
import app.ui.LoadMode6
import app.ui.LoadingStateValue
import app.ui.MultiSelectHost
import app.ui.NewUserChecker
import app.ui.ObjectPool4
import app.ui.PermissionPopupAction
import app.ui.PermissionPopupChecker
import app.ui.PinError
import app.ui.PinSetupClickTracker
import app.ui.PinSetupResult
import app.ui.PopupLogger
import app.ui.PostListProperty
import app.ui.ProfileDataUpdate
import app.ui.ProfilePopupUIState
import app.ui.ProfileRecData
import app.ui.ProfileUiUpdateBase
import app.ui.ReadUserItem
import app.ui.RefreshableSource
import app.ui.RelationAuthResponse
import app.ui.RelationPipelineState
import app.ui.RemoteAvatarSource
import app.ui.ResponseListHolder
import app.ui.ShownWidgetStatus
import app.ui.SlideShareHost
import app.ui.SocialAvatarCreationStatus
import app.ui.SocialAvatarCreationStatusDataSource
import app.ui.SocialAvatarStatusState
import app.ui.ToastBuilder
import app.ui.ViewState4
import app.ui.ViewUtils2
import com.bytedance.android.starship.engine.graph.foundation.Packet
import com.ss.android.ugc.aweme.IPINSetupService
import com.ss.android.ugc.aweme.account.pin.CreateOrResetPINFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.viewmodel.ReadUserListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.UserCardSkeletonLoadingWidget
import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetStatus
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.FollowerPageAbilityCenter
import com.ss.android.ugc.aweme.profilerec.vm.ProfileRecViewModel
import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsPageActivity
import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity
import com.ss.android.ugc.aweme.services.requireMainSAFLifecycle
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SchoolFriendsBaseFragment
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.SchoolPostListAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS539S0100000_12
import kotlin.jvm.internal.AwS563S0100000_1
import kotlin.jvm.internal.AwS574S0100000_12
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Flow collector whose behaviour is picked by `$tag`; `$item` is the object the chosen branch acts on.
class EmitSwitch2(var `$item`: Any?, val `$tag`: Int) : FlowCollector<Any?> {
    constructor(r: ConfigFieldsSource, p: ContextParam, i: Int) : this(r, i)

    override suspend fun emit(value: Any?) {
        when (this.`$tag`) {
            0 -> emit0(value)
            1 -> emit1(value)
            2 -> emit2(value)
            3 -> emit3(value)
            4 -> emit4(value)
            5 -> emit5(value)
            6 -> emit6(value)
            7 -> emit7(value)
            8 -> emit8(value)
            9 -> emit9(value)
            10 -> emit10(value)
            11 -> emit11(value)
            12 -> emit12(value)
            13 -> emit13(value)
            14 -> emit14(value)
            15 -> emit15(value)
            16 -> emit16(value)
            17 -> emit17(value)
            18 -> emit18(value)
            19 -> emit19(value)
            20 -> emit20(value)
            21 -> emit21(value)
            22 -> emit22(value)
            23 -> emit23(value)
            24 -> emit24(value)
            25 -> emit25(value)
            26 -> emit26(value)
            27 -> emit27(value)
            28 -> emit28(value)
            29 -> emit29(value)
        }
    }

    private suspend fun emit0(p1: Any?) {
        val response = (p1 as RelationPipelineState).response
        if (response.status === AuthActionType.SYNC) {
            val model = (`$item` as MultiViewModel)
            val authResult = response.initActualPermission
            if (authResult.isVerified && !authResult.isAISelfSideTask) {
                if (model.boardsAbility != null) {
                    model.boardsAbility = null
                    model.refreshState(false)
                }
            } else if (model.boardsAbility == null) {
                model.boardsAbility = model.createBoardsAbility()
                model.refreshState(false)
            }
        }
    }

    private suspend fun emit1(p1: Any?) {
        (`$item` as RefreshableSource).refresh()
    }

    private suspend fun emit2(p1: Any?) {
        val it = p1 as PinSetupResult
        when (it) {
            is EmptyState3 -> {
                val frag = (`$item` as CreateOrResetPINFragment)
                frag.showMessage(frag.getString(if (frag.isResetMode()) R.string.m69 else R.string.m6u));
                val pinService = pluggableSpi(IPINSetupService::class.java) as IPINSetupService?
                pinService?.onPinSetupSuccess()
                PinSetupClickTracker.trackPinSetupClick(1, null, (`$item` as CreateOrResetPINFragment).getEnterFrom(), "confirm", (`$item` as CreateOrResetPINFragment).getPageType());
            }
            is PinError -> {
                val frag = (`$item` as CreateOrResetPINFragment)
                val message = it.message
                // Fall back to the default error text when the error carries none
                val msg = if (!message.isNullOrEmpty()) message else (`$item` as CreateOrResetPINFragment).getString(R.string.m6_)
                frag.activity?.let { activity ->
                    val toast = ToastBuilder(activity)
                    toast.setMessage(msg)
                    toast.show()
                }
                PinSetupClickTracker.trackPinSetupClick(0, it.errorCode, (`$item` as CreateOrResetPINFragment).getEnterFrom(), "confirm", (`$item` as CreateOrResetPINFragment).getPageType())
            }
        }
    }

    private suspend fun emit3(p1: Any?) {
        val enable = p1 as Boolean
        val tagsView = (`$item` as EditableTagsView)
        tagsView.confirmButton.apply {
            isEnabled = enable
            setTextColorRes(if (enable && tagsView.selectedTag != null) R.attr.zd else R.attr.a0z)
        }
    }

    private suspend fun emit4(p1: Any?) {
        when (val pageState = p1 as ViewState4) {
            is LoadingStateValue ->{
                ViewUtils2.setVisibility(8, (`$item` as EditableTagsView).placeholderView);
                val loadingLayout = (`$item` as EditableTagsView).contentLayout;
                if (pageState.contentVisible) ViewUtils2.setVisibility(0, loadingLayout) else ViewUtils2.applyVisibility(4, loadingLayout);
            }
            is HiddenState4 ->{
                ViewUtils2.setVisibility(0, (`$item` as EditableTagsView).placeholderView);
                ViewUtils2.setVisibility(8, (`$item` as EditableTagsView).contentLayout);
            }
        }
    }

    private suspend fun emit5(p1: Any?) {
        val profiles = p1 as List<*>
        val model = (`$item` as ReadUserListViewModel)
        // Keep only contacts whose uid is among the users who have read
        val resolved = ArrayList(profiles.filter { profile ->
            model.readUserIds.contains((profile as BaseContact).getUid()?.toLongOrNull())
        })
        val items = resolved.map { profile -> ReadUserItem(profile as GroupMemberInfo, model.displayConfig) }
        (`$item` as ReadUserListViewModel).getListController()?.submitList(ItemListUtils.transform(items, AFwS236S0000000_12.`get$arr$`(124)))
        (`$item` as ReadUserListViewModel).setState(AwS563S0100000_1(items, 76))
    }

    private suspend fun emit6(p1: Any?) {
        val (absoluteIndex, state) = p1 as Pair<*, *>
        val index = (absoluteIndex as Number).toInt()
        if (state == LoadMode6.HAS_MORE && index == 1) {
            val w = (`$item` as UserCardSkeletonLoadingWidget)
            val result = CoroutineLauncher6.findAbility(
                CoroutineLauncher6.getAbilityContext(w),
                FollowerPageAbilityCenter.IRecommendUserAbility::class.java,
                null
            )?.getWidgetStatus()?.value
            if (result == ShownWidgetStatus) {
                return
            }
            if ((`$item` as UserCardSkeletonLoadingWidget).currentStatus != EmptyStatus2) {
                (`$item` as UserCardSkeletonLoadingWidget).updateStatus(ShownWidgetStatus)
            }
        }
    }

    private suspend fun emit7(p1: Any?) {
        val unreadCount = p1 as Number
        if (unreadCount.toInt() != -1) {
            (`$item` as FlowCollector<Any?>).emit(unreadCount)
        }
    }

    private suspend fun emit8(p1: Any?) {
        val it = p1 as InboxWidgetStatus
        if (it.isShow() || it.isHide()) {
            (`$item` as UserCardSkeletonLoadingWidget).updateStatus(EmptyStatus2)
        }
    }

    private suspend fun emit9(p1: Any?) {
        if (p1 != DefaultWidgetStatus) {
            (`$item` as FlowCollector<Any?>).emit(p1)
        }
    }

    private suspend fun emit10(p1: Any?) {
        val update = p1 as ProfileUiUpdateBase
        val state = (`$item` as ProfileRecViewModel).popupUiState
        // Retry until the state is swapped atomically; nothing to do while no popup state exists
        while (true) {
            val uiState = state.value as ProfilePopupUIState? ?: break
            val newUiState =
                when (update) {
                    is ProfileDataUpdate -> throw NullPointerException();
                    is FollowButtonUIUpdate -> ProfilePopupUIState(
                        ProfileRecData.copyWith(uiState.profileRecData, null, update.followStatus,
                            479
                        ),
                        uiState.shown
                    )
                }
            if (state.compareAndSet(uiState, newUiState)) {
                return
            }
        }
    }

    private suspend fun emit11(p1: Any?) {
        val availableState = p1 as CameoAvailableState
        val user = availableState.avatar
        val frag = (`$item` as AITheaterProfileDataComponent)
        val imageModel = RemoteAvatarSource(ListCopies.copyOf(user.getUrlList() ?: emptyList()))
        frag.avatarImage.value = imageModel
        frag.cameoAvailable.value = availableState.available
    }

    private suspend fun emit12(p1: Any?) {
        if (p1 is CameoAvailableState) {
            (`$item` as FlowCollector<Any?>).emit(p1);
        }
    }

    private suspend fun emit13(p1: Any?) {
        if (p1 == EventShow) {
            (`$item` as SchoolFriendsBaseFragment).initData()
        } else if (p1 == EventHide) {
            (`$item` as SchoolFriendsBaseFragment).initView()
        }
    }

    private suspend fun emit14(p1: Any?) {
        val response = p1 as RelationAuthResponse
        when (response.status) {
            AuthActionType.REQUEST -> {
                val authResult = response.initActualPermission
                (`$item` as CancellableContinuation<Boolean>).resumeWith(Result.success(authResult.isVerified))
            }
            else -> Unit
        }
    }

    private suspend fun emit15(p1: Any?) {
        (p1 as ResponseListHolder).items?.let { data -> (`$item` as FlowCollector<Any?>).emit(data) }
    }

    private suspend fun emit16(p1: Any?) {
        val it = p1 as GenerationProgress
        val frag = (`$item` as SocialAvatarCreationStatusDataSource)
        if (it.startTime <= 0L && (frag.creationStatus.value as SocialAvatarCreationStatus).pendingResult != null) {
            val j = frag.creationStatus;
            j.value = SocialAvatarCreationStatus.copyWith(j.value as SocialAvatarCreationStatus,
                null, null, it, null, false, false, false,
                null, null,
                null, 505
            );
        } else {
            val j = frag.creationStatus;
            j.value = SocialAvatarCreationStatus.copyWith(j.value as SocialAvatarCreationStatus,
                null, null, it, null, false, false, false,
                null, null,
                null, 1017
            );
        }
        frag.getLogger().info("SocialAvatarCreationStatusDataSource", "startListeningToProgress, it.inGeneratingProgress is ${it.inGeneratingProgress}, statusStateflow.state.value.state is ${(frag.getStatusStateflow().state.value as SocialAvatarStatusState).state}, progressStateflow has hashcode as ${frag.progressStateflow.value.hashCode()}");
        if (it.inGeneratingProgress != -1.0f) {
            if ((frag.getStatusStateflow().state.value as SocialAvatarStatusState).state == 1) {
                frag.getStatusStateflow().update(SocialAvatarStatusState(-2, null, null,
                        false, null, null, null, null, 254))
            } else if ((frag.getStatusStateflow().state.value as SocialAvatarStatusState).state == 3) {
                frag.getStatusStateflow().update(SocialAvatarStatusState(-3, null, null,
                        false, null, null, null, null, 254))
            }
        }
    }

    private suspend fun emit17(p1: Any?) {
        val stories = p1 as Number
        (`$item` as FlowCollector<Any?>).emit((stories.toInt() >= 1) as Any?)
    }

    private suspend fun emit18(p1: Any?) {
        val response = p1 as RelationAuthResponse
        when (response.status) {
            AuthActionType.SYNC -> {
                val authResult = response.initActualPermission
                if (authResult.isVerified) (`$item` as ContactWidgetFragment).onContactsSynced()
            }
            AuthActionType.UPLOAD -> {
                val authResult = response.initActualPermission
                if (authResult.isVerified) ((`$item` as ContactWidgetFragment).uploadController.value as BaseContactFragment).startUpload()
            }
            else -> Unit
        }
    }

    private suspend fun emit19(p1: Any?) {
        (`$item` as MultiSelectHost).send(Packet(p1))
    }

    private suspend fun emit20(p1: Any?) {
        val loading = p1 is AccountAddedEvent
        val viewModel = (`$item` as BaseLoadingViewModel)
        if (viewModel.showLoading != loading) {
            viewModel.showLoading = loading
            ObjectPool4.notifyChanged(viewModel)
        }
    }

    private suspend fun emit21(p1: Any?) {
        val response = p1 as RelationAuthResponse
        when (response.status) {
            AuthActionType.SYNC -> {
                if (response.initActualPermission.isVerified) (`$item` as Function0<*>).invoke()
            }
            else -> Unit
        }
    }

    private suspend fun emit22(p1: Any?) {
        val response = p1 as RelationAuthResponse
        if (response.status !== AuthActionType.SYNC) return
        val needGoSetting = !response.initActualPermission.isVerified
        if (!needGoSetting) {
            (pluggableSpi(
                IFindCtxSettingService::class.java
            ) as IFindCtxSettingService?)?.onPermissionGranted(
                ContactPermissionType.CONTACT.str
            )
            (`$item` as Function0<*>).invoke()
        }
    }

    private suspend fun emit23(p1: Any?) {
        val response = p1 as RelationAuthResponse
        when (response.status) {
            AuthActionType.END -> {
                val authResult = response.initActualPermission
                (`$item` as Function1<Any?, *>).invoke(
                    authResult.isVerified
                )
            }
            else -> Unit
        }
    }

    private suspend fun emit24(p1: Any?) {
        val convIds = p1 as List<*>?
        val activity = (`$item` as SlideShareHost)
        if (convIds != null) {
            for (conv in convIds as List<IMContact>) {
                activity.getViewModel().selectionState.select(conv, true)
            }
        }
    }

    private suspend fun emit25(p1: Any?) {
        if (p1 == EventShow) {
            val frag = (`$item` as SchoolPostListAssem)
            val disposable = frag.getPostsViewModel()
            frag.postsSubscription = disposable.asyncSubscribe(
                PostListProperty.INSTANCE, `$item` as SchoolPostListAssem,
                onFail = AwS574S0100000_12(`$item` as SchoolPostListAssem,
                    760
                ),
                onLoading = AwS539S0100000_12(`$item` as SchoolPostListAssem,
                    1672
                ),
                onSuccess = AwS574S0100000_12(`$item` as SchoolPostListAssem,
                    761
                )
            )
        } else if (p1 == EventHide) {
            (`$item` as SchoolPostListAssem).postsSubscription?.dispose()
            (`$item` as SchoolPostListAssem).postsSubscription = null
        }
    }

    private suspend fun emit26(p1: Any?) {
        val response = p1 as RelationAuthResponse
        when (response.status) {
            AuthActionType.SYNC -> {
                val authResult = response.initActualPermission
                if (authResult.isVerified) {
                    ((`$item` as ConfigFieldsSource)).authCallback?.onAuthorized()
                return
                }
                val toast = ToastBuilder(`$item` as ConfigFieldsSource)
                toast.setMessageRes(R.string.k5a)
                toast.show()
            }
            else -> Unit
        }
    }

    private suspend fun emit27(p1: Any?) {
        val it = p1 as AuthEvent
        if (it.stage === AuthStage.START_AUTH_PIPELINE && !it.handled) {
            val activity = (`$item` as FragmentActivity)
            ((PermissionPopupChecker.logger.value as PopupLogger)
                .log("permission_popup_checker", "check and trigger email auth"))
            if (NewUserChecker.isNewUser() &&
                AuthSettings.instance.getConfig().isEnabled() && PermissionPopupChecker.getCurrentTabName(activity) ==
                    "For You"
                ) {
                    requireMainSAFLifecycle(activity,
                            null, false).lifecycleScope.launch(
                        AppDispatchers.worker, block = PermissionPopupAction(activity, null)
                    )
            }
        }
    }

    private suspend fun emit28(p1: Any?) {
        val authEvent = p1 as AuthEvent
        if (authEvent.stage !== AuthStage.START_AUTH_PIPELINE || authEvent.handled) return
        val activity = (`$item` as FindFriendsPageActivity)
        if (NewUserChecker.isNewUser()) {
            activity.lifecycleScope.launch(AppDispatchers.worker,
                block = FindFriendsPageEmailAuthDialog(activity, null))
        }
    }

    private suspend fun emit29(p1: Any?) {
        val authEvent = p1 as AuthEvent
        if (authEvent.stage !== AuthStage.START_AUTH_PIPELINE || authEvent.handled) return
        val activity = (`$item` as FindFriendsTabActivity)
        if (NewUserChecker.isNewUser()) {
            activity.lifecycleScope.launch(AppDispatchers.worker,
                block = FindFriendsTabEmailAuthDialog(activity, null))
        }
    }
}

package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.pipo.ttpay.recharge.RechargeAssem
import com.ss.android.ugc.aweme.biz.wallet.network.model.WalletFlowDecision
import com.ss.android.ugc.aweme.component.phone.change.consult.ConsultPhoneChangeDialogFragment
import com.ss.android.ugc.aweme.component.phone.change.setting.PhoneSettingAssem
import com.ss.android.ugc.aweme.live.notification.NotificationDetailSettingFragment
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog
import com.ss.android.ugc.aweme.profile.model.BlockStruct
import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment
import com.ss.android.ugc.profile.business.profile.menu.ProfilePageMenuFragment
import com.ss.android.ugc.profile.business.profile.ui.v2.UserProfileAbility
import com.ss.android.ugc.profile.business.ug.ProfileNavbarMoreProtocol
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileBioCellAssem
import com.ss.android.ugc.profile.business.ur.platform.follow.HeaderCTAFollowComponent
import com.ss.android.ugc.profile.platform.business.header.business.cta.business.data.SocialBlockData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS223S0300000_12
import kotlin.jvm.internal.AwS574S0100000_12
import runnables.DispatchRunnable

class ActionLambda private constructor(var target: Any?, val kind: Int) : LambdaBase(4), FourArgCallback {

    constructor(ability: UserCardAbility, kind: Int) : this(ability as Any?, kind)

    constructor(holder: ShareTextBoxViewHolder, kind: Int) : this(holder as Any?, kind)

    constructor(assem: RechargeAssem, kind: Int) : this(assem as Any?, kind)

    constructor(fragment: ConsultPhoneChangeDialogFragment, kind: Int) : this(fragment as Any?, kind)

    constructor(assem: PhoneSettingAssem, kind: Int) : this(assem as Any?, kind)

    constructor(fragment: NotificationDetailSettingFragment, kind: Int) : this(fragment as Any?, kind)

    constructor(dialog: NotificationLiveBottomDialog, kind: Int) : this(dialog as Any?, kind)

    constructor(fragment: ProfileIdentifierFragment, kind: Int) : this(fragment as Any?, kind)

    constructor(fragment: ProfilePageMenuFragment, kind: Int) : this(fragment as Any?, kind)

    constructor(protocol: ProfileNavbarMoreProtocol, kind: Int) : this(protocol as Any?, kind)

    constructor(assem: EditProfileBioCellAssem, kind: Int) : this(assem as Any?, kind)

    constructor(component: HeaderCTAFollowComponent, kind: Int) : this(component as Any?, kind)

    private fun applyLoadingState(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val status = second as LoadingStatus3?
        val s = third as String?
        if (status != null) {
            val fragment = action.target as ConsultPhoneChangeDialogFragment
            when (status) {
                LoadingStatus3.LOADING -> {
                    val consultPhoneLoadingView = fragment.loadingView
                    if (consultPhoneLoadingView != null) {
                        ViewUtils5.applyVisibility(consultPhoneLoadingView, 0)
                    }
                    val consultPhoneLoadingView1 = fragment.loadingView
                    consultPhoneLoadingView1?.start()
                }
                LoadingStatus3.ERROR -> {
                    val consultPhoneLoadingView2 = fragment.loadingView
                    if (consultPhoneLoadingView2 != null) {
                        ViewUtils5.applyVisibility(consultPhoneLoadingView2, 4)
                    }
                    val r = TextSheetBuilder(fragment.hostContext)
                    r.setMessage(if (s == null || s.length == 0) {
                        fragment.hostContext.getString(R.string.squ)
                    } else s)
                    r.bindCallback(AwS574S0100000_12(fragment, 94))
                    r.cancelable = false
                    DialogShower3(r).show()
                }
                LoadingStatus3.SUCCESS -> {
                    if (fourth != null) {
                        (fragment.onConfirm as Function1<Any?, Any?>).invoke(fourth)
                    }
                    val consultPhoneLoadingView3 = fragment.loadingView
                    if (consultPhoneLoadingView3 != null) {
                        ViewUtils5.applyVisibility(consultPhoneLoadingView3, 4)
                    }
                    fragment.dismiss()
                }
            }
        }
        return Unit
    }

    private fun onWalletDecision(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        third as Boolean
        val decision = fourth as WalletFlowDecision?
        if (second == LoadingStatus3.SUCCESS) {
            ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), DispatchRunnable(action.target as PhoneSettingAssem, decision, 13))
        }
        return Unit
    }

    private fun onNavBlockChanged(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val blockUserID = second as String?
        val block = third as BlockStruct?
        val type = (fourth as Number).toInt()
        val fragment = action.target as ProfileNavbarMoreProtocol
        val commonInfo = fragment.commonInfo
        val curUid = commonInfo?.userProfileInfo?.uid
        if ((LazySetting6090.value as Boolean) && blockUserID != curUid) {
            ComponentLogger.log("nav_bar_end_more", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("blockUserID != curUid, blockUserID: ").append(blockUserID).append(", curUid: ").append(curUid)), LogCategory3.ERROR, "block_error")
        } else {
            val navData = fragment.navData
            navData?.blockingByType = if (type == 4) 1 else 0
            if (block != null) {
                val ability = AbilityRegistry.getAbility(AbilityScopeProvider.scopeOf(fragment), UserProfileAbility::class.java, null)
                ability?.updateCounts(block.blockStatus, type)
            }
        }
        return Unit
    }

    private fun updateBioText(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val bio = second as String?
        val bioLength = (third as Number).toInt()
        val isLog = fourth as Boolean
        val n = if (bioLength != 0) 1 else 0
        val fragment = action.target as EditProfileBioCellAssem
        if (OptimizeEditProfileExperiment.isProfileEditFlagR()) {
            if (!TextUtils.isEmpty(bio)) {
                val bioTextView = fragment.bioTextView
                if (bioTextView != null) {
                    bioTextView.setText(bio)
                    bioTextView.setTuxFont(102)
                    bioTextView.setTextColorRes(R.attr.a0r)
                }
            } else {
                val bioTextView2 = fragment.bioTextView
                if (bioTextView2 != null) {
                    bioTextView2.setText(ResourceUtils.getString(R.string.m42))
                    bioTextView2.setTuxFont(41)
                    bioTextView2.setTextColorRes(R.attr.a0z)
                }
            }
            val builder = ParamsBuilder()
            builder.putInt(n, "complete_status")
            EventLogger13.trackEventAll("show_profile_bio", builder.params)
        } else {
            if (!TextUtils.isEmpty(bio)) {
                val cellView = fragment.cellView
                if (cellView != null) {
                    CellAccessoryHelper.setAccessoryHighlight(cellView, bio, false)
                }
            } else {
                val cellView2 = fragment.cellView
                if (cellView2 != null) {
                    CellAccessoryHelper.setAccessoryHighlight(cellView2, ResourceUtils.getString(R.string.i0k), false)
                }
            }
            val cellView3 = fragment.cellView
            if (cellView3 != null) {
                CellAccessoryHelper.setAccessoryHighlight(cellView3, null, isLog)
            }
            val builder2 = ParamsBuilder()
            builder2.putInt(n, "complete_status")
            EventLogger13.trackEventAll("show_profile_bio", builder2.params)
        }
        return Unit
    }

    private fun onHeaderBlockChanged(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val component = first as AssemHost
        val blockUserID = second as String?
        val block = third as BlockStruct?
        val type = (fourth as Number).toInt()
        if ((LazySetting6090.value as Boolean) && blockUserID != (action.target as HeaderCTAFollowComponent).currentUser?.uid) {
            ComponentLogger.log("BaseUIComponent", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("blockUserID != curUser?.uid, blockUserID: ").append(blockUserID).append(", curUser?.uid: ").append((action.target as HeaderCTAFollowComponent).currentUser?.uid)), LogCategory3.ERROR, "block_error")
        } else if (block != null) {
            val fragment = action.target as HeaderCTAFollowComponent
            val blockData = SocialBlockData()
            blockData.blockingByType = if (type == 4) 1 else 0
            fragment.socialBlockData = blockData
            val userProfileAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(component), UserProfileAbility::class.java, null)
            userProfileAbility?.updateCounts(block.blockStatus, type)
        }
        return Unit
    }

    private fun resetMenuState(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        (first as Number).toInt()
        (second as Number).toInt()
        (third as Number).toInt()
        (fourth as Number).toInt()
        (action.target as ProfilePageMenuFragment).stateHolder.setState(AFwS236S0000000_12.`get$arr$`(542))
        return Unit
    }

    private fun onNotificationSettingChanged(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val result = (third as Number).toInt()
        val error = (fourth as Number).toInt()
        if (second != null) {
            val fragment = action.target as NotificationDetailSettingFragment
            if (error == 0) {
                fragment.applyStatusChange(4, result)
            } else {
                fragment.showStatusMessage(null, null, false)
            }
        }
        return Unit
    }

    private fun onNotificationLiveResult(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val result = (third as Number).toInt()
        val error = (fourth as Number).toInt()
        if (second != null) {
            val fragment = action.target as NotificationLiveBottomDialog
            val popupWindow = fragment.popup
            if (popupWindow != null) {
                popupWindow.dismiss()
                DialogHelper2.dismissSafely(popupWindow)
            }
            if (error == 0) {
                fragment.setPushStatus(result)
                val rawAd = fragment.rawAd
                if (rawAd == null || rawAd.notificationConfig != 1) {
                    fragment.dismiss()
                }
                val n = result
                if (n != 1) {
                    if (n != 2) {
                        if (n == 3) {
                            val v9v = ToastBuilder2(fragment.context)
                            v9v.setMessageRes(R.string.oos)
                            v9v.show()
                        }
                    } else {
                        val v9v2 = ToastBuilder2(fragment.context)
                        v9v2.setMessageRes(R.string.ooy)
                        v9v2.show()
                    }
                } else {
                    val subscribeFormat = fragment.context?.getString(R.string.oop)
                    val nickname = fragment.user?.nickname
                    if (subscribeFormat != null && nickname != null) {
                        val v9v3 = ToastBuilder2(fragment.context)
                        v9v3.setMessage(ViewUtils5.format(subscribeFormat, *arrayOf(nickname)))
                        v9v3.show()
                    }
                }
                val scrollHost = fragment.scrollHost
                scrollHost?.setScrollState(4, result)
            } else {
                fragment.showErrorToast()
            }
        }
        return Unit
    }

    private fun onRechargeStateChanged(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val host = first as UIAssem
        val status = second as LoadingStatus3?
        val effect = third
        val force = fourth
        val stateView = (action.target as RechargeAssem).stateView
        stateView.isLoading = (status == LoadingStatus3.LOADING || force == LoadingStatus3.LOADING)
        if (status != null) {
            when (status) {
                LoadingStatus3.ERROR -> {
                    if (effect === ConsultResult.FAILED) {
                        val context = host.context
                        if (context != null) {
                            val r = TextSheetBuilder(context)
                            r.setTitleRes(R.string.mu2)
                            r.setMessageRes(R.string.mu1)
                            r.bindAction(AwS223S0300000_12(context, action.target as RechargeAssem, host, 39))
                            DialogShower3(r).show()
                        }
                    }
                }
                else -> {
                }
            }
        }
        return Unit
    }

    private fun onListStateChanged(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val info = second as AssemListState
        val action2 = fourth as Boolean
        val ability = action.target as UserCardAbility
        val state = LoadResult5(info.refreshState, info.items, if (action2) Success4(third ?: EmptyList2) else AsyncUninitialized)
        ability.listVM.stateStore().setState(state)
        UserCardLog.log(ability.tag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("new state: ").append(state)))
        ability.listVM.stateStore().dispatch(AwS574S0100000_12(state, 769))
        return Unit
    }

    private fun trackShareEvent(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val platform = first as String?
        val result = (second as Number).toInt()
        val isCancel = third as Boolean
        val body = fourth as Map<String, Any>?
        val api = InternalShareApiHolder2.getApi()
        val delegate = api.getShareDelegate()
        delegate.shareWithParams((action.target as ShareTextBoxViewHolder).shareTarget, result, platform, isCancel, body, ServiceLocator15.instance.currentUserId)
        return Unit
    }

    private fun updateNavbarAlpha(action: ActionLambda, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        (first as Number).toInt()
        var scrollY = (second as Number).toInt()
        (third as Number).toInt()
        (fourth as Number).toInt()
        val fragment = action.target as ProfileIdentifierFragment
        if (fragment.context != null) {
            try {
                val alpha = if (scrollY >= fragment.scrollThreshold) 255 else (scrollY.toFloat() / fragment.scrollThreshold * 255).toInt()
                // Past the threshold the background is only repainted while it is not yet fully opaque.
                var shouldUpdate = scrollY <= fragment.scrollThreshold
                if (!shouldUpdate) {
                    val bg = fragment.navBar?.findViewById<View>(R.id.ogk)?.background
                    val alphaValue = if (bg is ColorDrawable) bg.color.ushr(24) and 255 else 0
                    shouldUpdate = alphaValue < 255
                }
                if (shouldUpdate) {
                    val color = Color.argb(alpha, Color.red(fragment.baseColor), Color.green(fragment.baseColor), Color.blue(fragment.baseColor))
                    fragment.navBar?.setNavBackground(color)
                }
                if (scrollY > 0) {
                    if (fragment.retryCount == 0) {
                        val activity = fragment.activity
                        val res = if (activity != null && ThemeUtils.isNightMode(activity)) R.attr.yx else R.attr.yw
                        fragment.applyImmersionBar(res)
                    }
                } else if (scrollY == 0 && fragment.retryCount != 0) {
                    fragment.applyImmersionBar(R.attr.yz)
                }
                fragment.retryCount = scrollY
            } catch (t: Throwable) {
                Logger3.log("ProfileIdentifierPage", "handleNavbarAlpha error:", t)
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> applyLoadingState(this, p1, p2, p3, p4)
            1 -> onWalletDecision(this, p1, p2, p3, p4)
            2 -> onNavBlockChanged(this, p1, p2, p3, p4)
            3 -> updateBioText(this, p1, p2, p3, p4)
            4 -> onHeaderBlockChanged(this, p1, p2, p3, p4)
            5 -> resetMenuState(this, p1, p2, p3, p4)
            6 -> onNotificationSettingChanged(this, p1, p2, p3, p4)
            7 -> onNotificationLiveResult(this, p1, p2, p3, p4)
            8 -> onRechargeStateChanged(this, p1, p2, p3, p4)
            9 -> onListStateChanged(this, p1, p2, p3, p4)
            10 -> trackShareEvent(this, p1, p2, p3, p4)
            11 -> updateNavbarAlpha(this, p1, p2, p3, p4)

            else -> null
        }
    }
}

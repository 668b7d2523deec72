package app.ui

import Y.AObserverS202S0100000_15

import androidx.lifecycle.Lifecycle

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R

import compliance.ComplianceConfig

import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS28S0010000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class DuetPresenter(dic: DiContainer) : BasePrivacyPresenter(dic), DuetOptionApi {
    val geoFencingOptionApi by DiInjection.injectOptional(diContainer, CreativeModelHolder::class.java, null)
    private val permissionApi by DiInjection.inject(diContainer, PublishPermissionView::class.java, null)
    override val stateFactory: () -> SwitcherCellPublishOptionStates = AFwS191S0000000_15.`get$arr$`(130)
    override val sceneType: CellKey = PublishPolicyTypes.DUET
    val controlHolder: SwitcherCellPublishOptionActions =
        SwitcherCellPublishOptionActions(DuetSwitchCallback(this), AwS542S0100000_15(this, 197))

    override fun getContentHolder(): Any = controlHolder

    /**
     * 切换合拍开关
     */
    fun toggleReactDuet() {
        // 强制禁用
        if (!(stateOf(DuetEnabledKey).value as Boolean)) {
            if (!AudioCopyrightHelper2.isRestricted(model, false, false)) {
                return
            }
            ToastHelper7.show(fragmentActivity, 2036, CreativeToastBuilder().apply {
                isCenterToast(CenterToastConfig.isEnabled())
                messageRes(R.string.t88)
            })
            return
        }
        ServiceLocator30.get().publishSettings().onDuetSettingToggled()

        // 根据当前状态，更新配置
        val switchTo = !(stateOf(DuetCheckedKey).value as Boolean)
        setState(AwS28S0010000_15(switchTo, 24))
        model.reactDuetSetting = if (switchTo) 0 else 1
        ComplianceConfig.saveReactDuetSetting(model.reactDuetSetting)

        // 埋点
        trackEventAll("click_react_duet_control", EventParams7().apply {
            putString("creation_id", model.getCreationId())
            putString("enter_from", "video_post_page")
            putString("to_status", if (switchTo) "on" else "off")
            putString("shoot_way", trackParams()["shoot_way"])
            putInt(if (model.isDuet()) model.getDuetVideoDuration() else 0, "duet_video_duration")
            putInt(model.getDuetFromDuetButton(), "is_from_duet_button")
            putString("duet_layout", if (model.isDuet()) model.getDuetLayout() else "")
            putInt(model.getVideoLength(), "creation_duration")
        }.params)
    }

    fun initReactSetting() {
        optionRestricted = defaultOptionRestricted
        if (!optionRestricted && !DurationLimits.isSupported(model.getVideoLength()) && !PublishEditHelper3.isPhotoCreationMode(model)) {
            setState(AFwS242S0000000_15.`get$arr$`(104))
        }
        setState(AwS577S0100000_15(this, 163))
        model.reactDuetSetting = if (!currentState().checked) 1 else 0
    }

    fun applyDuetState(restricted: Boolean) {
        optionRestricted = restricted
        setState(AFwS242S0000000_15.`get$arr$`(103))
        model.reactDuetSetting = 1
    }

    override fun getScenePolicy(): PublishPolicy {
        return if (PublishEditHelper3.isPhotoCreationMode(model) && PutAwayPrivacySwitch.isPutAwayPrivacyEnabled()) {
            AiRemixEnabledPageKind
        } else {
            AiRemixDisabledPageKind
        }
    }

    override fun showToast() {
        trackEventAll("click_react_duet_control", EventParams7().apply {
            putString("creation_id", model.getCreationId())
            putString("enter_from", "video_post_page")
            putString("to_status", "disabled")
            putString("shoot_way", trackParams()["shoot_way"])
            putInt(if (model.isDuet()) model.getDuetVideoDuration() else 0, "duet_video_duration")
            putInt(model.getDuetFromDuetButton(), "is_from_duet_button")
            putString("duet_layout", if (model.isDuet()) model.getDuetLayout() else "")
            putInt(model.getVideoLength(), "creation_duration")
        }.params)
        super.showToast()
    }

    override fun setUp() {
        val switcherCompatOverlay = SettingItemState("duet").apply {
            enable = PublishEditChecks.canPublish(model)
            defaultChecked = model.reactDuetSetting == 0
            ServiceLocator30.get().getPublishService().getPublishLogger().log("publish_setting", "default duet switch: ${if (defaultChecked) "on" else "off"}, reason: init publish page")

            matureThemeLocked = PublishEditHelper3.isPhotoCreationMode(model)
            if (matureThemeLocked) {
                matureThemeResId = R.string.q9d
            }
            videoLength = model.getVideoLength()
            disabledResId = R.string.jnq
            mutedResId = R.string.yjt
            privacyLocked = ComplianceServiceProvider.complianceService().getPrivacyUserSettings()?.getSetting("duet") == 3
            forceDisabled = AudioCopyrightHelper2.isRestricted(model, false, false)
        }
        bindItem(switcherCompatOverlay)

        geoFencingOptionApi?.observe(AObserverS202S0100000_15(this, 28))
        permissionApi.getPermissionState().LJIIIZ(this, Lifecycle.State.STARTED, AwS577S0100000_15(this, 162))
    }
}

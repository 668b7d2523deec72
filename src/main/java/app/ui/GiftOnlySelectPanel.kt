package app.ui

import Y.ARunnableS79S0200000_13
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel
import com.bytedance.android.livesdk.livesetting.linkmic.EnableSpecificGiftEntranceOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostNeedCallbackWhenHasSizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSettingRepositorySetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleABTestList
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS99S0110000_13

class GiftOnlySelectPanel(val fragment: Fragment) {

    companion object {
        const val INITIAL_STATE = 0

        fun showGiftSelectPanel(isMultiMode: Boolean, listener: GuideDialog?) {
            listener?.showSettings(
                DialogType3.TYPE_MATCH_GIFT_SELECT,
                MatchPanelStateFactory.create(isMultiMode)
            )
        }
    }

    var bottomContainer: ViewGroup? = null
    var avatarView: AvatarView6? = null
    var titleView: ScalableTextView2? = null
    var bottomPanel: View? = null
    var backgroundView: View? = null
    var rootView: View? = null
    var firstOptionLayout: LinearLayout? = null
    var secondOptionLayout: LinearLayout? = null
    var secondTitleView: ScalableTextView2? = null
    var bottomBackground: View? = null

    var selectAnimator: AnimatorSet? = null
    var onSelectCallback: (() -> Unit)? = null
    var listener: GuideDialog? = null
    var lastGiftId: Long = 0

    var isShowSelectAnimator: Boolean = false
    var isInvited: Boolean = false
    var isMatchEnabled: Boolean = false
    var isEnabledState: Boolean = true

    val giftDataSource: GameplayManager? =
        ServiceLocator7.liveMatchHelper.getGameplayManager()
    val matchRepository = ServiceLocator7.liveMatchHelper.getGiftModeStore()
    var upRightIconViewModel: UpRightIconViewModel? = null

    var lastText: String? = null
    var lastValue: Int? = null

    fun bindView(view: View, fragment: GuideDialog?, onSelectCallback: () -> Unit) {
        bottomContainer = view.findViewById(R.id.ij4)
        avatarView = view.findViewById(R.id.iia)
        titleView = view.findViewById(R.id.iiz)
        bottomPanel = view.findViewById(R.id.ij5)
        backgroundView = view.findViewById(R.id.ikf)
        firstOptionLayout = view.findViewById(R.id.mtv)
        secondOptionLayout = view.findViewById(R.id.mvw)
        secondTitleView = view.findViewById(R.id.old)
        bottomBackground = view.findViewById(R.id.olc)
        rootView = view
        isShowSelectAnimator = true
        listener = fragment
        this.onSelectCallback = onSelectCallback
        app.ui.StringBuilderUtils.build(app.ui.StringBuilderUtils.newBuilder().append("findView isShowSelectAnimator = ").append(isShowSelectAnimator)).let { msg ->
            "GiftOnlySelectUtils".let { tag ->
                Logger26.logDebug(tag, msg)
            }
        }
    }

    fun createComposeView(
        owner: DataChannel,
        showPanel: Boolean,
        listener: GuideDialog?,
        isMultiMode: Boolean
    ): ComposeView? {
        val fragment = fragment
        val context = fragment.context
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        if (context == null) return null
        val composeView = ComposeView(context)
        ComposeViewHelper.setContent(
            composeView,
            ComposableLambda2(
                1380841931, UpRightIconContent(
                    lifecycleOwner = viewLifecycleOwner,
                    listener = listener,
                    panel = this,
                    channel = owner,
                    enableCohostFeature = isMultiMode,
                    enablePaVerifyFeature = showPanel
                ), true
            )
        )
        return composeView
    }

    fun refreshMatchState(cleanState: Boolean) {
        val currentState = if (cleanState) {
            val giftState = ServiceLocator7.liveMatchService.getGiftState(true)
            if (giftState?.getRoomId() == 0L && FunctionalComponent.isNotTrue(
                    ServiceLocator7.liveMatchService.getGiftState(
                        true
                    )?.getIsPunished()
                )
            ) {
                ServiceLocator7.liveMatchService.getGiftState(true)?.setRoomId(BattleResultHolder.defaultId)
            }
            ServiceLocator7.liveMatchService.getGiftState(true)
        } else {
            ServiceLocator7.liveMatchService.getGiftState(false)
        }
        currentState?.setMatchActive(false)
        isInvited =
            ServiceLocator7.liveMatchService.getBattleState(cleanState) == BattleState.INVITED
        isMatchEnabled = ServiceLocator7.matchSettingsService.isMatchEnabled()
        isEnabledState = !isMatchEnabled
        val animator = selectAnimator
        if (animator != null) animator.cancel()
        selectAnimator?.removeAllListeners()
        selectAnimator = null
        val observer = FunctionObserver3(AwS99S0110000_13(this, cleanState, 2))

        if (LiveMatchSettingRepositorySetting.isEnable) {
            matchRepository.getSelectedGiftMode().observe(this.fragment, observer)
        } else {
            giftDataSource?.getSelectedGiftLiveData()?.observe(this.fragment, observer)
        }
    }

    fun setViewsAlpha(alpha: Float) {
        backgroundView?.let { ViewUtils5.setViewAlpha(it, alpha) }
        titleView?.let { ViewUtils5.setTitleAlpha(it, alpha) }
        avatarView?.let { ViewUtils5.setAvatarAlpha(it, alpha) }
        secondTitleView?.let { ViewUtils5.setTitleAlpha(it, alpha) }
        bottomBackground?.let { ViewUtils5.setViewAlpha(it, alpha) }
    }

    fun updateSelectState(cleanState: Boolean, text: Text?, isMulti: Boolean) {
        app.ui.StringBuilderUtils.build(
            app.ui.StringBuilderUtils.newBuilder()
                .append("isMulti = ")
                .append(isMulti)
        )
            .let { msg ->
                "GiftOnlySelectUtils".let { tag ->
                    Logger26.logDebug(
                        tag,
                        msg
                    )
                }
            }
        val giftState = ServiceLocator7.liveMatchService.getGiftState(cleanState)
        val roomId = giftState?.getRoomId()
        val defaultId = BattleResultHolder.defaultId
        lastGiftId = if (giftState != null) {
            if (roomId == 0L || roomId == defaultId) {
                if (lastGiftId != 0L) {
                    "lastGiftId".let { msg -> "GiftOnlySelectUtils".let { tag -> Logger26.logDebug(tag, msg) } }
                    giftState.setRoomId(lastGiftId)
                    lastGiftId
                } else {
                    if (giftState == null) 0L else giftState.getRoomId()
                }
            } else {
                giftState.getRoomId()
            }
        } else {
            0L
        }
        titleView?.setText(ResUtils.getStringResource(R.string.vrr))
        val giftDataSource = giftDataSource
        val isRoundDuration =
            FunctionalComponent.isTrue(giftDataSource?.isPrepared()) &&
                !LiveMatchTeamPairSetting.isEnable && !LiveCoHostIcyClashMatchSetting.isEnable
        if (isRoundDuration) {
            val list = MatchGiftHelper.getGiftModes()
            for (giftOnlyItem in list) {
                if (giftOnlyItem.giftId == MatchGiftHelper.getRoundDuration()) {
                    bottomContainer?.let { ViewUtils5.setGroupVisibility(0, it) }
                    if (LiveCoHostNeedCallbackWhenHasSizeSetting.isEnable) bottomContainer?.setEnabled(isEnabledState)
                    if (giftOnlyItem.giftId == 0L) {
                        avatarView?.let { ViewUtils5.setAvatarVisibility(it, 8) }
                        titleView?.setText(ResUtils.getStringResource(R.string.vrr))
                    } else {
                        avatarView?.let { ViewUtils5.setAvatarVisibility(it, 0) }
                        val request = ImageLoader2.getInstance().withModel(giftOnlyItem.giftIconImage)
                        val width = avatarView?.width ?: 0
                        val height = avatarView?.height ?: 0
                        request.overrideWidth = width
                        request.overrideHeight = height
                        request.into(avatarView)
                        titleView?.setText(
                            ResUtils.formatString(
                                R.string.ovn,
                                giftOnlyItem.giftName
                            )
                        )
                    }
                }
            }
            val user = UserService.getInstance().user()
            val battleUserMap = BattleResultHolder.getBattleUserMap()
            var isAllHavePlaydough = true
            if (battleUserMap != null) {
                // Only the other participants' AB test groups are considered
                for (entry in battleUserMap.entries) {
                    if (user.currentUserId != (entry.key as Number).toLong()) {
                        val item = entry.value as BattleABTestList?
                        val abTestList = item?.abTestList
                        if (abTestList != null) {
                            for (abTest in abTestList) {
                                if (abTest.abTestType == 2 && abTest.group != 1) {
                                    isAllHavePlaydough = false
                                }
                            }
                        }
                    }
                }
            }
            val noHavePlaydough = !isAllHavePlaydough
            if (noHavePlaydough) {
                bottomPanel?.let { ViewUtils5.setVisibility(0, it) }
                bottomPanel?.let {
                    FunctionalComponent.setThrottledClick(500L, it, AFwS238S0000000_13.`get$arr$`(134))
                }
                setViewsAlpha(0.5f)
            } else if (ServiceLocator7.liveMatchService.getBattleState(cleanState) == BattleState.INVITED) {
                bottomPanel?.let { ViewUtils5.setVisibility(0, it) }
                bottomPanel?.let {
                    FunctionalComponent.setThrottledClick(500L, it, AFwS238S0000000_13.`get$arr$`(133))
                }
                setViewsAlpha(0.5f)
            } else {
                bottomPanel?.let { ViewUtils5.setVisibility(8, it) }
                setViewsAlpha(1.0f)
            }
        }
        bottomContainer?.let {
            FunctionalComponent.setThrottledClick(
                500L, it,
                AwS99S0110000_13(this, cleanState, 3)
            )
        }
        if (MatchGiftHelper.getRoundDuration() == 0L && EnableSpecificGiftEntranceOptimizeSetting.value) {
            if (isInvited) {
                isShowSelectAnimator = false
                return
            }
            if (LiveCoHostNeedCallbackWhenHasSizeSetting.isEnable && isMatchEnabled) {
                isShowSelectAnimator = false
                return
            }
            val iterator2 = MatchGiftHelper.getGiftModes().iterator()
            while (true) {
                if (!iterator2.hasNext()) return
                val giftOnlyItem2 = iterator2.next()
                if (giftOnlyItem2.giftId != 0L && giftOnlyItem2.hasFlashEffect) {
                    val flashEffectStates = SettingKeys.giftFlashEffectStates
                    val stateMap = flashEffectStates?.getValue()
                    val str2: String? =
                        if (flashEffectStates != null && stateMap != null) stateMap[giftOnlyItem2.giftId.toString()] else null
                    if (str2 == "0") break
                }
            }
            bottomContainer?.let {
                HandlerHook.viewPostDelay(
                    it, ARunnableS79S0200000_13(this, text, 65), 1500L
                )
            }
        }
    }
}

/*
 * Builds and drives a match-mode chooser list: showModes fills the shared items list with mode
 * options, a tip row, a team hint row and a confirm button, then picks an initial match type and
 * selects it. selectMatchType keeps the selected option, the tip/hint show types, the button label
 * and enabled state, and the stored last match type in step with the chosen type. selectMode
 * records index values in the playbook entrance helper, which refreshView later reads to tell the
 * view which range to show. showModes must run before selectMatchType or refreshView, because
 * those read the cached option, tip, hint and button items it creates.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.launcher.CompetitionModeChooseContract
import com.bytedance.android.live.liveinteract.multimatch.event.MatchPermissionData
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostMatchAutoSelectedSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * All settings come from the config once at construction; only state changes afterward, through
 * showModes and selectMatchType.
 */
internal class CompetitionModeChoosePresenter2(
    view: CompetitionModeChooseContract.View,
    config: MatchConfigState
) : CompetitionModeChoosePresenter(view) {

    private val sourceTag: String = config.sourceTag
    private val giftInfo: BizType = config.giftInfo
    private val dataChannel: DataChannel? = config.dataChannel
    private val optimized: Boolean = config.optimized
    private val cohostInfo: InteractCallbackInfo? = config.cohostInfo
    private val confirmCallback: (MatchType, Boolean, String, Boolean) -> Unit = config.confirmCallback
    private val enabled: Boolean = config.enabled
    /**
     * Current match type; UNKNOWN means no initial type was given, and showModes then resolves it
     * from the source tag and online seat count.
     */
    private var state: MatchType = config.state

    /**
     * Shared between showModes, selectMode and refreshView; showModes resets it on every rebuild.
     */
    private val playbookEntranceHelper = MatchPlaybookEntranceHelper()
    /**
     * Cached so selectMatchType can enable the duration button only while the take-the-stage type
     * is selected.
     */
    private var takeTheStageItem: MatchModeOptionItem? = null
    private var tipItem: MatchModeGiftOnlyItem? = null
    private var bottomItem: MatchModeTeamHintItem? = null
    private var buttonItem: MatchModeConfirmButtonItem? = null
    private var defaultSelected: Boolean = false

    /**
     * Rebuilds the list from scratch on each call, so repeated calls do not duplicate rows.
     */
    override fun showModes() {
        playbookEntranceHelper.reset()
        items.clear()

        if (!isTakeStageSource() && ServiceLocator.liveMatchService.isPlaybookHintEnabled()) {
            items.add(PlaybookHintItem())
        }

        // Computed once here for the entry items; it is checked again further down before the
        // take-the-stage fallback.
        val buttonEnabled = isMatchButtonEnabled()

        val pkScene = isPkScene()
        val takeStageSource = isTakeStageSource()

        // Only seats returned with onlyMember = true are counted; a count of exactly 2 changes the
        // default type chosen below.
        val currentOnlineNum =
            ServiceLocator.multiHostService.listOnlineSeats(onlyMember = true).size

        val entryItemBuilder = AwS575S0100000_13(this, 846)
        val teamBattleEntry = TakeStageModeItem(pkScene, dataChannel, view, items, entryItemBuilder, sourceTag)
        val takeStageEntry =
            IndividualModeItem(buttonEnabled, pkScene, takeStageSource, entryItemBuilder)
        val teamEntry = TeamModeItem(buttonEnabled, pkScene, takeStageSource, entryItemBuilder)
        val catchBeansEntry = CatchBeansModeItem(entryItemBuilder, buttonEnabled, pkScene)
        // Display order differs from the availability priority list below, so the rows shown first
        // need not be the entry that gets the default selection.
        val entries = listOf(
            takeStageEntry,
            teamEntry,
            teamBattleEntry,
            catchBeansEntry
        )

        entries.forEach {
            if (it.shouldShow()) {
                val optionItem = it.toItem()

                // 缓存takeTheStageItem
                if (optionItem.type == MatchType.MATCH_TYPE_TAKE_THE_STAGE) {
                    takeTheStageItem = optionItem
                }

                items.add(optionItem)
            }
        }

        // 按优先级取第一个可用的玩法入口
        val availableEntry = listOf(
            teamBattleEntry,
            catchBeansEntry,
            teamEntry,
            takeStageEntry
        ).firstOrNull { it.isAvailable() }
        if (availableEntry != null) {
            if (availableEntry.shouldSelectDefault()) {
                availableEntry.selectDefault()
                // Finds the row by the entry's match type, so nothing is marked if that entry was
                // not added because shouldShow returned false.
                val item = items.filterIsInstance<MatchModeOptionItem>()
                    .firstOrNull { it.type == availableEntry.getMatchType() }
                item?.isNewTagVisible = true
            }
        } else {
            // 没有可用入口时，抢镜选项的小红点最多展示 3 次
            val newTagItem = items.filterIsInstance<MatchModeOptionItem>()
                .firstOrNull { it.type == MatchType.MATCH_TYPE_TAKE_THE_STAGE }
            newTagItem?.run {
                // The stored count only rises while it is below 3, so values 0, 1 and 2 show the
                // tag and bump the count, and from 3 on the tag stays hidden.
                val count = CohostPrefs.hintShowCount
                if (count.get() < 3) {
                    count.set(count.get() + 1)
                    isNewTagVisible = true
                }
            }
        }

        // Starting tip type is 2 only outside a PK scene from a take-stage source; selectMatchType
        // overwrites it right away when selecting.
        tipItem = MatchModeGiftOnlyItem(if (!pkScene && takeStageSource) 2 else 0)
        items.add(tipItem!!)

        bottomItem = MatchModeTeamHintItem()
        items.add(bottomItem!!)

        buttonItem = MatchModeConfirmButtonItem(
            AwS540S0100000_13(
                this,
                766
            )
        )
        items.add(buttonItem!!)

        // 未指定初始玩法时，按来源和在线人数选择默认玩法
        if (state == MatchType.UNKNOWN) {
            // Example: with auto-select on, source "plaza_icon", 2 online members and no stored
            // type, the result is CATCH_BEANS; with 3 online members it is TAKE_THE_STAGE whatever
            // was stored.
            if (!pkScene && sourceTag != "playbook_match") {
                if (LiveCoHostMatchAutoSelectedSetting.isEnable()) {
                    val last = MatchTypeResolver.matchTypeOf(CohostPrefs.lastMatchType.get())
                    val lastType = if (currentOnlineNum == 2) {
                        if (last != MatchType.UNKNOWN) {
                            last
                        } else {
                            MatchType.MATCH_TYPE_CATCH_BEANS
                        }
                    } else {
                        MatchType.MATCH_TYPE_TAKE_THE_STAGE
                    }
                    state = lastType
                } else {
                    state = MatchType.MATCH_TYPE_TAKE_THE_STAGE
                }
            } else {
                // Reached in a PK scene or from "playbook_match": exactly 2 online members gives
                // 1V1, any other count gives INDIVIDUAL.
                state = if (currentOnlineNum == 2) MatchType.MATCH_TYPE_1V1 else MatchType.MATCH_TYPE_INDIVIDUAL
            }
        }
        // 匹配按钮不可用且非PK场景时，固定选中抢镜
        if (!isMatchButtonEnabled() && !isPkScene()) {
            // Runs after the default resolution, so it also replaces a type passed in through the
            // config.
            state = MatchType.MATCH_TYPE_TAKE_THE_STAGE
        }

        // The playbook entrance is attached only after all other rows are added, so it sees the
        // complete list.
        if (isPkScene() || sourceTag == "playbook_match") {
            playbookEntranceHelper.attachTo(items)
        }

        // Passing true for defaultSelected skips the early return for an unchanged type and keeps
        // this choice out of the stored last match type.
        selectMatchType(state, true)
        view.showLoading()

        cohostInfo?.interactionPageCallback?.get()?.onInvite()
        // Logged after selection, so the reported state and button flag reflect the final resolved
        // type.
        EventReporter8.logPkInvitePopupShow(
            state,
            sourceTag,
            buttonItem?.isEnabled == true
        )
    }

    /**
     * Only stores the indexes; nothing is redrawn until refreshView reads currentStartIndex.
     */
    override fun selectMode(selectIndex: Int, smoothStartIndex: Int) {
        playbookEntranceHelper.apply {
            insertIndex = selectIndex
            removeIndex = smoothStartIndex
            currentStartIndex = smoothStartIndex
        }
    }

    /**
     * The two guide-trigger sources count as a PK scene only when giftInfo is MATCH_INDIVIDUAL.
     */
    private fun isPkScene(): Boolean {
        return sourceTag == "pk_icon" || sourceTag == "pk_guide" || sourceTag == "1v1v1_guide" ||
            sourceTag == "lynx_fallback" || ((sourceTag == GuideTrigger.CANCEL_AFTER_INVITE.source || sourceTag == GuideTrigger.INVITE_REQUEST_FAILED.source) && giftInfo == BizType.MATCH_INDIVIDUAL)
    }

    /**
     * The four guide-trigger sources count only when giftInfo is CATCH_BEANS or TAKE_THE_STAGE.
     */
    private fun isTakeStageSource(): Boolean {
        return sourceTag == "plaza_icon" || sourceTag == "take_stage_guide" || sourceTag == "catch_bean_guide" || ((sourceTag == GuideTrigger.CANCEL_AFTER_INVITE.source || sourceTag == GuideTrigger.INVITER_TIMEOUT.source || sourceTag == GuideTrigger.INVITEE_REJECT_BUTTON_CLICK.source || sourceTag == GuideTrigger.INVITEE_TIMEOUT.source) && (giftInfo == BizType.CATCH_BEANS || giftInfo == BizType.TAKE_THE_STAGE))
    }

    /**
     * 开启匹配按钮优化时，需要有匹配权限且 optimized 为 true 才可用
     */
    private fun isMatchButtonEnabled(): Boolean {
        // With the optimization setting off the button is always enabled; with it on, it needs the
        // data channel's permission value to be true and optimized to be true, and a null channel
        // gives false.
        return !LiveMatchTakeStageOptSetting.isEnableOptMatchButton() ||
            (dataChannel?.cd0(MatchPermissionData::class.java)
                ?.isTrue() == true &&
                optimized)
    }

    /**
     * Used both for the initial default pick and for later selections; defaultSelected tells the
     * two apart.
     */
    private fun selectMatchType(matchType: MatchType, defaultSelected: Boolean) {
        Logger.d(
            "CompetitionModeChoosePresenter",
            "onItemSelected: matchType $matchType, defaultSelected $defaultSelected"
        )
        this.defaultSelected = defaultSelected
        // A repeated user pick of the current type does nothing, but a default pick always
        // reapplies the full UI state.
        if (this.state == matchType && !defaultSelected) {
            return
        }
        this.state = matchType

        // 自动选中开关
        if (!LiveCoHostMatchAutoSelectedSetting.isEnable()) {
            Logger.i(
                "CompetitionModeChoosePresenter",
                "recordChooseItemSelected return for switch is disable."
            )
        } else if (matchType == MatchType.UNKNOWN || defaultSelected) {
            Logger.i(
                "CompetitionModeChoosePresenter",
                "recordChooseItemSelected return, matchType:$matchType defaultSelected:$defaultSelected"
            )
        } else {
            // The type is remembered only for user picks from a take-stage source with auto-select
            // on; showModes reads it back for the 2-member default.
            if (isTakeStageSource()) {
                CohostPrefs.lastMatchType.set(matchType.type)
            }
        }

        // The button is enabled or disabled from this type alone, with null passed as the second
        // argument.
        updateButtonDisabled(
            this,
            CompetitionAvailableHelper.isDisabledFor(matchType, null)
        )

        // Exactly the rows whose type equals matchType end up selected; all other option rows are
        // cleared.
        for (modeItem in this.items) {
            if (modeItem is MatchModeOptionItem) {
                val isSelectedItem = matchType == modeItem.type
                modeItem.isSelected = isSelectedItem
            }
        }

        // Types not listed leave the tip, hint and button label unchanged from the previous
        // selection.
        when (matchType) {
            MatchType.MATCH_TYPE_1V1 -> {
                this.bottomItem?.showType = 0
                this.tipItem?.showType = 0
                this.buttonItem?.text = ResourceUtils.getStringResource(R.string.uun)
            }
            MatchType.MATCH_TYPE_INDIVIDUAL -> {
                this.bottomItem?.showType = 0
                this.tipItem?.showType = 0
                this.buttonItem?.text = ResourceUtils.getStringResource(R.string.vt6)
            }
            MatchType.MATCH_TYPE_2V2, MatchType.MATCH_TYPE_1VN -> {
                this.bottomItem?.showType = 0
                this.tipItem?.showType = 0
                this.buttonItem?.text = ResourceUtils.getStringResource(R.string.vt4)
            }
            MatchType.MATCH_TYPE_TAKE_THE_STAGE -> {
                this.bottomItem?.showType = 0
                this.tipItem?.showType = 2
                this.buttonItem?.text = if (TakeTheStageV2Utils.isV2Enabled()) {
                    ResourceUtils.getStringResource(R.string.wo1)
                } else {
                    ResourceUtils.getStringResource(R.string.vt4)
                }
            }
            MatchType.MATCH_TYPE_CATCH_BEANS -> {
                this.bottomItem?.showType = 0
                this.tipItem?.showType = 2
                if (LivePlazaPanelSimplifiedInfo.isEnable()) {
                    this.buttonItem?.text = ResourceUtils.getStringResource(R.string.wo1)
                } else {
                    this.buttonItem?.text = ResourceUtils.getStringResource(R.string.uun)
                }
            }
            else -> Unit
        }

        // Either setting forces tip type 2 for every match type, overriding the value set in the
        // branch above.
        if (LiveMatchTeamPairSetting.isEnable() || LiveCoHostIcyClashMatchSetting.isEnable()) {
            this.tipItem?.showType = 2
        }

        // Assigned on every selection, so the duration button is switched off again when the user
        // leaves take-the-stage.
        this.takeTheStageItem?.isDurationBtnEnabled =
            matchType == MatchType.MATCH_TYPE_TAKE_THE_STAGE

        AnchorMatchEntranceMonitor().logModelPanelClick(matchType, defaultSelected)

        // "plaza" only for take-the-stage or catch-beans types that are not match types;
        // everything else, unknown included, gives "match".
        val defaultTab = if (matchType.isMatch() || (!matchType.isTakeTheStage() && (!matchType.isCatchBeans()))) "match" else "plaza"

        // Same precedence as defaultTab: a type that reports isMatch maps to LIVE_MATCH even if
        // another check would also be true.
        val tab = when {
            matchType.isMatch() -> TabType.LIVE_MATCH.idx
            matchType.isTakeTheStage() -> TabType.TAKE_STAGE.idx
            matchType.isCatchBeans() -> TabType.CATCH_BEAN.idx
            else -> TabType.LIVE_MATCH.idx
        }
        view?.showInitiateError(tab, defaultTab)
    }

    /**
     * Does nothing unless the helper has showPlaybooksFirst set, so the tracking log is only
     * written in that mode.
     */
    override fun refreshView() {
        if (!playbookEntranceHelper.showPlaybooksFirst) {
            return
        }
        val isInvite = cohostInfo?.isCoHostInvitePKGestBtn == true
        val isExpand = !playbookEntranceHelper.isFolded
        val competitionUi =
            ServiceLocator.liveMatchHelper.competitionUi
        val playbookSize = competitionUi?.playbooks?.size
        PlaybookListTracker.logPlaybookPanel(
            isInvite,
            "match_panel",
            isExpand,
            playbookSize ?: 0,
            "click",
            1000,
            dataChannel
        )
        // 确定展示的item范围
        val (startIndex, endIndex) = playbookEntranceHelper.computeRange(items)
        // Gives -1 when there is no playbook state or it is not in the list, the same value
        // showTeamCount receives through the fallback.
        val index = playbookEntranceHelper.playbookState?.let { items.indexOf(it) }
        view.apply {
            showCompetitionMode(playbookEntranceHelper.currentStartIndex)
            showTeamCount(index ?: -1)
            // startIndex and endIndex come from the helper's range over the current items, so they
            // follow the latest showModes rebuild.
            showTeamSelection(startIndex, endIndex, isFolded = playbookEntranceHelper.isFolded)
        }
    }

    companion object {
        /**
         * 更新确认按钮的可点击状态，禁用时仍允许点击
         *
         * @param disabled 确认按钮是否禁用
         */
        private fun updateButtonDisabled(
            presenter: CompetitionModeChoosePresenter2,
            disabled: Boolean
        ) {
            // Always true, so a disabled button is still made clickable instead of fully blocked.
            val enable = true
            Logger.d(
                "CompetitionModeChoosePresenter",
                "updateButtonDisabled: disabled $disabled, allowClickWhenDisabled $enable"
            )
            // Nothing happens if showModes has not yet created the button item.
            if (disabled) {
                presenter.buttonItem?.apply {
                    isEnabled = false
                    allowClickWhenDisabled = true
                }
            } else {
                presenter.buttonItem?.isEnabled = true
            }
        }
    }
}

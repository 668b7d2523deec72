/*
 * Keeps a last-in-first-out stack of interaction dialog views and builds new ones on request.
 * handleInviteAction first checks that the host has a data channel and that the broadcast page is
 * not at its end. It then hands that channel to the parameter object and switches on the requested
 * LinkDialogType. Each case builds the matching fragment, copies settings from the parameter onto
 * it, and often attaches a presenter and the host as lifecycle holder; only a fully built view is
 * pushed. The other methods read or trim the same stack: the top is the primary view, the entry
 * beneath it the secondary view. Every build path needs the host to be a GuideDialog, and each
 * type accepts one or two specific parameter classes, returning false otherwise.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.connection.invitee.CatchBeansInviteeFragment;
import com.bytedance.android.live.liveinteract.competition.game.connection.inviter.CatchBeansInviterFragment;
import com.bytedance.android.live.liveinteract.competition.game.guide.CatchBeansModeGuideFragment;
import com.bytedance.android.live.liveinteract.competition.game.panel.CatchBeansManagementPanelFragment;
import com.bytedance.android.live.liveinteract.competition.launcher.CompetitionModeChooseFragment;
import com.bytedance.android.live.liveinteract.competition.launcher.CompetitionModeChooseFragmentV2;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.invitee.TakeStageInviteeFragment;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter.TakeStageInviterSelectFragment;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter.TakeStageInviterWaitingFragment;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageAudienceFragment;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageFragment;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.punish.TakeStagePunishManageFragment;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.settlement.TakeStageSettlementManageFragment;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract;
import com.bytedance.android.live.liveinteract.matchv2.connection.guide.LiveMatchModeGuideFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.invitee.view.IndividualMatchInviteeFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.inviter.view.IndividualMatchInviterFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view.IndividualMatchQuitRequestFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.MatchOptionSettingFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.matchoption.aihistory.MatchOptionAIHistoryFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.invitee.view.TeamMatchInviteeFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.inviter.view.TeamMatchInviterFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.invitee.view.TwoMatchInviteeFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view.TwoMatchInviterFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view.TwoMatchInviterFragmentV2;
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.coordinator.inviter.view.TwoMatchInviterSimpleFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.settingdialog.MultiGuestModeratorSettingDialog;
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.CoHostTakeTheStageGuideFragment;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostAuxStreamSwitchListFragment;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSelectInterestTagListFragment;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostEOYInviteListFragment;
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.MatchOnlyGiftSelectFragment;
import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContent;
import com.bytedance.android.livesdk.dataChannel.BroadcastPageChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchPanelRVRefactorSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Implements CohostInviteListView over one mutable stack; besides that stack, the only state is
 * the host it was built with.
 */
public final class FragmentStackDispatcher implements CohostInviteListView {

    /**
     * Host dialog given at construction and never replaced. It supplies the data channel and, once
     * cast to GuideDialog, becomes the lifecycle holder or dialog reference of the views built
     * below.
     */
    public final DataChannelProvider5 host;
    /**
     * Views built by handleInviteAction, newest on top. Within this class, entries are added only
     * by a successful handleInviteAction and removed only by popStack or clearStack.
     */
    public final Stack<InteractDialogFragmentBaseContract.AbsView<?>> stack = new Stack<>();

    /**
     * The LinkDialog is kept as the DataChannelProvider5 host. The GuideDialog check happens
     * later, on each call, so construction succeeds even for a host that can never build a view.
     */
    public FragmentStackDispatcher(LinkDialog addressType) {
        super();
        this.host = addressType;
    }

    @Override
    public final void clearStack() {
        stack.clear();
    }

    @Override
    public final boolean popStack() {
        if (stack.isEmpty()) {
            return false;
        }

        stack.pop();
        return true;
    }

    @Override
    public final InteractDialogFragmentBaseContract.AbsView<?> getPrimaryContractView() {
        return stack.isEmpty() ? null : stack.peek();
    }

    @Override
    public final InteractDialogFragmentBaseContract.AbsView<?> getSecondaryContractView() {
        return ListUtils10.getElement(stack.size() - 2, stack);
    }

    @Override
    public final boolean handleInviteAction(final LinkDialogType type, final ChannelHolder param) {
        // Checked first so no view is built without a channel to talk through; the same channel is
        // handed to the parameter just below.
        if (host.getDataChannel() == null) {
            return false;
        }
        // The broadcast page state comes from the global data channel, not from the host's own
        // channel. When no state is registered, the Boolean passed on is null and the decision is
        // left to ViewUtils.isTrue.
        BroadcastPageState pageState = (BroadcastPageState) DataChannelGlobal.INSTANCE.get(BroadcastPageChannel.class);
        if (ViewUtils.isTrue(pageState != null ? Boolean.valueOf(pageState.isEndPage()) : null)) {
            return false;
        }

        // Runs before the host and type checks, so the parameter's channel is overwritten even
        // when the call later returns false. A null parameter gets past this line and fails at the
        // first instanceof check below, since instanceof is false for null.
        if (param != null) {
            param.channel = host.getDataChannel();
        }

        // Raw-typed holder filled by exactly one case. Each case either assigns it and breaks, or
        // returns false; the factory case checks its own result for null.
        InteractDialogFragmentBaseContract.AbsView contractViewInstance = null;

        // Every view built below takes the host as a GuideDialog, so a host of another class
        // cannot build any type and the call stops here.
        if (!(host instanceof GuideDialog)) {
            return false;
        }

        final GuideDialog addressType = (GuideDialog) host;

        switch (type) {
            // Multi-Host Cohost Chain
            case MULTI_CO_HOST_RANDOM_LINK_SELECT_INTEREST_TAG_FRAGMENT: {
                if (!(param instanceof QuickCohostParams)) {
                    return false;
                }
                QuickCohostParams param1 = (QuickCohostParams) param;
                MultiCoHostSelectInterestTagListFragment fragmentView = new MultiCoHostSelectInterestTagListFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.advancedCloseBtnTitle = param1.title;
                fragmentView.advancedCloseBtnSubtitle = param1.subtitle;
                // Copies the entries into a fresh ArrayList, so later changes to the
                // param1.contents list do not alter the fragment's list; the QuickCohostContent
                // objects themselves are shared. addAll throws NullPointerException if contents is
                // null.
                ArrayList<QuickCohostContent> contentWrapper = new ArrayList<>();
                contentWrapper.addAll(param1.contents);
                fragmentView.centerImageViews = contentWrapper;
                break;
            }

            // Needs PanelState18. Rank items, extra info and the channel are copied onto the
            // fragment.
            case INVITE_MULTI_CO_HOST_EOY_RANK_LIST_FRAGMENT: {
                if (!(param instanceof PanelState18)) {
                    return false;
                }
                PanelState18 param1 = (PanelState18) param;
                MultiHostEOYInviteListFragment fragmentView = new MultiHostEOYInviteListFragment();
                contractViewInstance = fragmentView;
                // The presenter gets both the fragment and param1.channel; the fragment also keeps
                // its own reference to that same channel two lines below.
                contractViewInstance.presenter = new EoyInviteListPresenter(fragmentView, param1.channel);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.rankItems = param1.rankItems;
                fragmentView.dataChannel = param1.channel;
                fragmentView.extraInfo = param1.extraInfo;

                break;
            }

            // Needs ItemListState2. Only the switch callback is carried over, so the fragment gets
            // no channel or items from the parameter.
            case MULTI_CO_HOST_SHARE_SCREEN_SWITCH_LIST_FRAGMENT: {
                if (!(param instanceof ItemListState2)) {
                    return false;
                }
                ItemListState2 config = (ItemListState2) param;
                MultiCoHostAuxStreamSwitchListFragment fragmentView = new MultiCoHostAuxStreamSwitchListFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new AuxStreamSwitchListener(fragmentView);
                fragmentView.switchCallback = config.switchCallback;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                break;
            }

            // Needs MatchAnchorHolder; the guide fragment receives the guide title and subtitle.
            case TAKE_THE_STAGE_GUIDE: {
                if (!(param instanceof MatchAnchorHolder)) {
                    return false;
                }
                MatchAnchorHolder config = (MatchAnchorHolder) param;
                CoHostTakeTheStageGuideFragment fragmentView = new CoHostTakeTheStageGuideFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new CoHostTakeTheStageGuidePresenterImpl(fragmentView);
                fragmentView.title = config.guideTitle;
                fragmentView.subtitle = config.guideSubtitle;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                break;
            }

            // Multi-Host Dialog
            case MULTI_LIVE_ANCHOR_SETTING_FRAGMENT: {
                if (!(param instanceof BaseStateParams)) {
                    return false;
                }
                BaseStateParams config = (BaseStateParams) param;
                contractViewInstance = MultiLiveSettingDialogFactory.createScreenMirrorDialog(addressType, config);

                // A null from the factory means no view exists. Returning false keeps a null entry
                // off the stack, where getPrimaryContractView would report it as if nothing were
                // stacked.
                if (contractViewInstance == null) {
                    return false;
                }

                break;
            }

            // Needs ModeratorSettingParams; copies the channel, the enabled flag and the setting
            // source onto the moderator setting dialog.
            case MULTI_LIVE_MODERATOR_SETTING_FRAGMENT: {
                if (!(param instanceof ModeratorSettingParams)) {
                    return false;
                }
                ModeratorSettingParams config = (ModeratorSettingParams) param;
                MultiGuestModeratorSettingDialog settingDialog = new MultiGuestModeratorSettingDialog();
                contractViewInstance = settingDialog;
                contractViewInstance.presenter = new ModeratorSettingPresenter(settingDialog);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                settingDialog.dataChannel = config != null ? config.channel : null;
                settingDialog.settingEnabled = config != null ? config.settingEnabled : true;
                settingDialog.settingSource = config != null ? config.settingSource : null;
                break;
            }

            // CompetitionPanel Dialog
            case COMPETITION_MODE_CHOOSE_FRAGMENT: {
                if (!(param instanceof MatchConfigState)) {
                    return false;
                }
                if (LiveMatchPanelRVRefactorSetting.INSTANCE.isEnable()) {
                    // Reads the page id; the value itself is not used
                    String pageId = CompetitionModeChooseFragmentV2._pnsPageId;
                    MatchConfigState config = (MatchConfigState) param;
                    CompetitionModeChooseFragmentV2 fragmentView = new CompetitionModeChooseFragmentV2();
                    contractViewInstance = fragmentView;
                    contractViewInstance.presenter = new CompetitionModeChoosePresenter2(fragmentView, config);
                    // V2 takes the whole cohostInfo and giftInfo plus the channel. The older
                    // fragment below takes only the page callback out of cohostInfo and receives
                    // no channel.
                    fragmentView.resultCallback = config.resultCallback;
                    fragmentView.modes = config.modes;
                    contractViewInstance.lifecycleHolderWrapper = addressType;
                    fragmentView.isFromHost = config.isFromHost;
                    fragmentView.cohostInfo = config.cohostInfo;
                    fragmentView.sourceTag = config.sourceTag;
                    fragmentView.giftInfo = config.giftInfo;
                    fragmentView.dataChannel = config.channel;
                } else {
                    // Reads the page id; the value itself is not used
                    String pageId = CompetitionModeChooseFragment._pnsPageId;
                    MatchConfigState config = (MatchConfigState) param;
                    CompetitionModeChooseFragment fragmentView = new CompetitionModeChooseFragment();
                    contractViewInstance = fragmentView;
                    contractViewInstance.presenter = new CompetitionModeChoosePresenter2(fragmentView, config);
                    // Here the result callback lands in onModeSelected, while V2 stores it as
                    // resultCallback.
                    fragmentView.onModeSelected = config.resultCallback;
                    fragmentView.modes = config.modes;
                    contractViewInstance.lifecycleHolderWrapper = addressType;
                    fragmentView.isFromHost = config.isFromHost;
                    // Only a known match type overrides the fragment's selection; with
                    // MatchType.UNKNOWN the fragment keeps whatever selectedMatchType it starts
                    // with.
                    if (config.state != MatchType.UNKNOWN) {
                        fragmentView.selectedMatchType = config.state;
                    }

                    fragmentView.enabled = config.enabled;
                    // Several fields take values whose names differ, such as permissionGranted
                    // from config.optimized and matchConfig from config.giftInfo, so trace each
                    // one by its source field, not by the target name.
                    fragmentView.permissionGranted = config.optimized;
                    final InteractCallbackInfo callback = config.cohostInfo;
                    // A null cohostInfo leaves the fragment with no interaction page callback
                    // instead of throwing.
                    fragmentView.interactionPageCallback = callback != null ? callback.interactionPageCallback : null;
                    fragmentView.sourceTag = config.sourceTag;
                    fragmentView.matchConfig = config.giftInfo;
                }
            }
            // The break sits after the case block, so both branches above end the switch and reach
            // the push.
            break;
            // Needs MatchOptionSettingParams. No presenter is attached, and the parameter's
            // onSelected callback is stored as the fragment's dismiss callback.
            case MATCH_OPTION_SETTING: {
                if (!(param instanceof MatchOptionSettingParams)) {
                    return false;
                }
                final MatchOptionSettingParams params = (MatchOptionSettingParams) param;
                MatchOptionSettingFragment fragmentView = new MatchOptionSettingFragment();
                contractViewInstance = fragmentView;
                fragmentView.showTip = params.showTip;
                fragmentView.showHint = params.showHint;
                fragmentView.selectedMode = params.selectedMode;
                fragmentView.dataChannel = params.dataChannel;
                fragmentView.onDismissCallback = params.onSelected;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.isSelected = params.isSelected;
                break;
            }
            // Needs InteractionPanelState; hands over the history items, the loading flag, the
            // channel and the result callback.
            case MATCH_AI_HISTORY: {
                if (!(param instanceof InteractionPanelState)) {
                    return false;
                }
                final InteractionPanelState params = (InteractionPanelState) param;
                MatchOptionAIHistoryFragment fragmentView = new MatchOptionAIHistoryFragment();
                contractViewInstance = fragmentView;
                // No presenter for this fragment
                fragmentView.historyItems = params.historyItems;
                fragmentView.isLoading = params.isLoading;
                fragmentView.dataChannel = params.dataChannel;
                fragmentView.onResult = params.onResult;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                break;
            }

            // Needs MatchWidgetTextAction. The view model is fetched from config.widget by class,
            // so widget must be non-null here or the call throws. isRematch is taken from
            // config.enabled.
            case TAKE_THE_STAGE_INVITER_SELECT: {
                if (!(param instanceof MatchWidgetTextAction)) {
                    return false;
                }
                MatchWidgetTextAction config = (MatchWidgetTextAction) param;
                TakeStageInviterSelectFragment fragmentView = new TakeStageInviterSelectFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new TakeStageInviterSelectPresenterImpl(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.dataChannel = config.dataChannel;
                fragmentView.viewModel = config.widget.getViewModel5(TakeStageInviterViewModel.class);
                fragmentView.isRematch = config.enabled;
                break;
            }

            // Needs MatchTextPrompt. It has the same non-null widget requirement as the case
            // above, and the waiting text and channel are copied over.
            case TAKE_THE_STAGE_INVITER_WAITING: {
                if (!(param instanceof MatchTextPrompt)) {
                    return false;
                }
                MatchTextPrompt config = (MatchTextPrompt) param;
                TakeStageInviterWaitingFragment fragmentView = new TakeStageInviterWaitingFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new TakeStageInviterWaitingPresenterImpl(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.viewModel = config.widget.getViewModel5(TakeStageInviterViewModel.class);
                fragmentView.dataChannel = config.channel;
                fragmentView.text = config.text;
                break;
            }

            // Needs MatchWidgetAction. The view model is requested from the widget, which must be
            // non-null, using TakeStagePresenter.class as the key.
            case TAKE_THE_STAGE_INVITEE: {
                if (!(param instanceof MatchWidgetAction)) {
                    return false;
                }
                MatchWidgetAction config = (MatchWidgetAction) param;
                TakeStageInviteeFragment fragmentView = new TakeStageInviteeFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new TakeStageInviteePresenterImpl(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.showTip = config.showTip;
                fragmentView.title =  config.title;
                fragmentView.viewModel = config.widget.getViewModel5(TakeStagePresenter.class);
                break;
            }

            // Needs PerformanceSettingsParams; the anchor-side playing panel gets a countdown
            // callback, title, subtitle and icon type.
            case TAKE_THE_STAGE_PLAYING_MANAGE_ANCHOR: {
                if (!(param instanceof PerformanceSettingsParams)) {
                    return false;
                }
                PerformanceSettingsParams config = (PerformanceSettingsParams) param;
                TakeStagePlayingManageFragment fragmentView = new TakeStagePlayingManageFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new TakeStagePlayingManagePresenterImpl(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.countdownCallback = config.countdownCallback;
                fragmentView.title =  config.title;
                fragmentView.subtitle = config.subtitle;
                fragmentView.iconType = config.iconType;
                break;
            }

            // Needs TakeTheStageAudienceParams. This is the audience counterpart of the anchor
            // playing panel and carries a score callback instead of a countdown one.
            case TAKE_THE_STAGE_PLAYING_MANAGE_AUDIENCE: {
                if (!(param instanceof TakeTheStageAudienceParams)) {
                    return false;
                }
                TakeTheStageAudienceParams config = (TakeTheStageAudienceParams) param;
                TakeStagePlayingManageAudienceFragment fragmentView = new TakeStagePlayingManageAudienceFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new PlayingManageAudienceDefaultPresenter(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.scoreCallback = config.scoreCallback;
                fragmentView.title =  config.title;
                fragmentView.subtitle = config.subtitle;
                break;
            }

            // Needs SwitchIconConfigSecond; the settlement panel gets its title, its switch icon
            // and a default presenter.
            case TAKE_THE_STAGE_SETTLEMENT_MANAGE_ANCHOR: {
                if (!(param instanceof SwitchIconConfigSecond)) {
                    return false;
                }
                SwitchIconConfigSecond config = (SwitchIconConfigSecond) param;
                TakeStageSettlementManageFragment fragmentView = new TakeStageSettlementManageFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new SettlementManageDefaultPresenter(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.settlementTitle = config.settlementTitle;
                fragmentView.switchIcon = config.switchIcon;
                break;
            }

            // Needs LinkDialogConfig. The punish panel follows the settlement case, with its own
            // title field.
            case TAKE_THE_STAGE_PUNISH_MANAGE_ANCHOR: {
                if (!(param instanceof LinkDialogConfig)) {
                    return false;
                }
                LinkDialogConfig config = (LinkDialogConfig) param;
                TakeStagePunishManageFragment fragmentView = new TakeStagePunishManageFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new PunishManageDefaultPresenter(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.punishTitle = config.punishTitle;
                fragmentView.switchIcon = config.switchIcon;
                break;
            }

            // Needs MatchTextInviteParams. Copies invite timing, source and button settings, and
            // reads TwoMatchViewModel from the widget, which must be non-null.
            case TYPE_TWO_MATCH_INVITEE: {
                if (!(param instanceof MatchTextInviteParams)) {
                    return false;
                }
                MatchTextInviteParams params = (MatchTextInviteParams) param;
                TwoMatchInviteeFragment fragmentView = new TwoMatchInviteeFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new TwoMatchInviteePresenterImpl(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.isEnabled = params.isEnabled;
                fragmentView.durationSec = params.durationSec;
                fragmentView.inviteSource = params.inviteSource;
                fragmentView.enterFrom = params.enterFrom;
                fragmentView.viewModel = params.widget.getViewModel5(TwoMatchViewModel.class);
                fragmentView.buttonType = params.buttonType;
                fragmentView.count = params.count;
                break;
            }

            // Accepts two parameter classes. MatchWidgetConfig is tested first, so a parameter
            // that is also a MatchWidgetRequest takes this path; the case returns false only when
            // neither class matches.
            case TYPE_TWO_MATCH_INVITER: {
                if (param instanceof MatchWidgetConfig) {
                    MatchWidgetConfig config = (MatchWidgetConfig) param;
                    // With the refactor setting on, V2 gets two binder parameter objects built
                    // from the same config, one for the inviter side and one for the pairing
                    // entrance, each holding the host and the channel. Unlike most cases, a null
                    // widget is tolerated here: each view model lookup becomes null.
                    if (LiveMatchPanelRVRefactorSetting.INSTANCE.isEnable()) {
                        TwoMatchInviterFragmentV2 fragmentView = new TwoMatchInviterFragmentV2();
                        contractViewInstance = fragmentView;
                        contractViewInstance.presenter = new TwoMatchInviterPresenterImpl(fragmentView);
                        contractViewInstance.lifecycleHolderWrapper = addressType;
                        fragmentView.panelShown = config.isRematch;
                        // getViewModel5 is called separately for this field and for each binder,
                        // always with TwoMatchInviteInfo.class on the same widget.
                        fragmentView.viewModel = config.widget != null ? config.widget.getViewModel5(TwoMatchInviteInfo.class) : null;
                        fragmentView.dataChannel = config.channel;
                        // Arguments are positional: isRematch, view model, null, result callback,
                        // enterFrom, model param, label, host and channel. Any change to the
                        // constructor's order means rechecking these slots here and in the simple
                        // case below.
                        fragmentView.inviterParams = new TwoMatchInviterViewBinderFragmentParams(
                                config.isRematch,
                                config.widget != null ? config.widget.getViewModel5(TwoMatchInviteInfo.class) : null,
                                null,
                                config.onResult,
                                config.enterFrom,
                                config.modelParam,
                                config.label,
                                addressType,
                                config.channel
                        );
                        fragmentView.inviteeParams = new TeamPairEntranceViewBinderFragmentParams(
                                config.isRematch,
                                config.widget != null ? config.widget.getViewModel5(TwoMatchInviteInfo.class) : null,
                                config.onConfirm,
                                config.onCancel,
                                addressType,
                                config.channel
                        );
                        fragmentView.extraParam = config.extraParam;
                        // This break leaves the switch directly and skips the older fragment built
                        // below.
                        break;
                    }
                    // Older inviter fragment for when the refactor setting is off. The same config
                    // fields are set one by one, but the channel comes from the widget instead of
                    // config.channel, and is null when the widget is null.
                    TwoMatchInviterFragment fragmentView = new TwoMatchInviterFragment();
                    contractViewInstance = fragmentView;
                    contractViewInstance.presenter = new TwoMatchInviterPresenterImpl(fragmentView);
                    contractViewInstance.lifecycleHolderWrapper = addressType;
                    fragmentView.inviteViewModel = config.widget != null ? config.widget.getViewModel5(TwoMatchInviteInfo.class) : null;
                    fragmentView.isSelfHost = config.isRematch;
                    fragmentView.onResult = config.onResult;
                    fragmentView.onConfirm = config.onConfirm;
                    fragmentView.onCancel = config.onCancel;
                    fragmentView.eventHelper = config.enterFrom;
                    fragmentView.pkIconState = config.label;
                    fragmentView.dataChannel = config.widget != null ? config.widget.dataChannel : null;
                    break;
                }
                // MatchWidgetRequest gets the simple inviter. Its binder params put the
                // MatchInviterViewModel in the third slot and leave the TwoMatchInviteInfo slot
                // null, the reverse of how V2 fills those two slots.
                if (param instanceof MatchWidgetRequest) {
                    MatchWidgetRequest config = (MatchWidgetRequest) param;
                    TwoMatchInviterSimpleFragment fragmentView = new TwoMatchInviterSimpleFragment();
                    contractViewInstance = fragmentView;
                    contractViewInstance.presenter = new TwoMatchInviterSimplePresenterImpl(fragmentView);
                    contractViewInstance.lifecycleHolderWrapper = addressType;
                    // Here config.enterFrom goes in the seventh slot, where V2 passes
                    // config.label, and the fifth and sixth slots are null.
                    fragmentView.inviterParams = new TwoMatchInviterViewBinderFragmentParams(
                            config.isRematch,
                            null,
                            config.widget != null ? config.widget.getViewModel5(MatchInviterViewModel.class) : null,
                            config.callback,
                            null,
                            null,
                            config.enterFrom,
                            addressType,
                            config.channel
                    );
                    break;
                }
                // Reached only when the parameter is neither class, including when it is null.
                return false;
            }

            // Needs MatchWidgetHolder2. The presenter gets the whole config, while the fragment
            // copies only the avatar URL and the checked listener.
            case TYPE_INDIVIDUAL_MATCH_QUIT_REQUEST: {
                if (!(param instanceof MatchWidgetHolder2)) {
                    return false;
                }
                final MatchWidgetHolder2 config = (MatchWidgetHolder2) param;
                IndividualMatchQuitRequestFragment fragmentView = new IndividualMatchQuitRequestFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new IndividualMatchQuitPresenterImpl(fragmentView, config);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.avatarUrl = config.avatarUrl;
                fragmentView.checkedListener = config.checkedListener;

                break;
            }

            // Needs MultiMatchWidgetConfig. The view model is read from the widget, which must be
            // non-null, using IndividualMatchPresenter.class as the key.
            case TYPE_INDIVIDUAL_MATCH_INVITEE:
            {
                if (!(param instanceof MultiMatchWidgetConfig)) {
                    return false;
                }
                final MultiMatchWidgetConfig config = (MultiMatchWidgetConfig) param;
                IndividualMatchInviteeFragment fragmentView = new IndividualMatchInviteeFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new IndividualMatchInviteePresenter(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.isSelfInvite = config.isSelfInvite;
                fragmentView.headerText = config.headerText;
                fragmentView.text = config.text;
                fragmentView.callback = config.callback;
                fragmentView.inviteeViewModel = config.widget.getViewModel5(IndividualMatchPresenter.class);
                break;
            }

            // Needs MatchTextInviteConfig. The fragment's matchType is taken from
            // config.buttonType.
            case TYPE_TEAM_MATCH_INVITEE:
            {
                if (!(param instanceof MatchTextInviteConfig)) {
                    return false;
                }
                final MatchTextInviteConfig config = (MatchTextInviteConfig) param;
                TeamMatchInviteeFragment fragmentView = new TeamMatchInviteeFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new TeamMatchInviteePresenter(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.isSelected = config.isSelected;
                fragmentView.durationSec = config.durationSec;
                fragmentView.showTip = config.showTip;
                fragmentView.enterFrom = config.enterFrom;
                fragmentView.onClick = config.onClick;
                fragmentView.viewModel = config.widget.getViewModel5(TeamMatchInviteeViewModel.class);
                fragmentView.matchType = config.buttonType;

                break;
            }
            // Needs MatchGiftConfig. The fragment gets two view models from the same widget,
            // InviteeViewModel and MatchInviterViewModel, plus flags taken from showGift and
            // showBadge.
            case TYPE_TEAM_MATCH_INVITER:
            {
                if (!(param instanceof MatchGiftConfig)) {
                    return false;
                }
                final MatchGiftConfig config = (MatchGiftConfig) param;
                TeamMatchInviterFragment fragmentView = new TeamMatchInviterFragment();
                contractViewInstance = fragmentView;
                TeamMatchInviterListener presenter = new TeamMatchInviterListener(fragmentView);
                contractViewInstance.presenter = presenter;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.enterFrom = config.enterFrom;
                fragmentView.inviterViewModel = config.widget.getViewModel5(InviteeViewModel.class);
                fragmentView.matchViewModel = config.widget.getViewModel5(MatchInviterViewModel.class);
                fragmentView.isLinkMicMode = config.showGift;
                fragmentView.onResult = config.onResult;
                fragmentView.isInvitePending = config.showBadge;
                fragmentView.dataChannel = config.channel;
                fragmentView.isReadOnly = config.isReadOnly;

                break;
            }

            // Needs MatchGiftModeState. As in the team inviter, two view models come from one
            // widget, here TeamMatchInviterViewModel2 and MatchInviterViewModel.
            case TYPE_INDIVIDUAL_MATCH_INVITE:
            {
                if (!(param instanceof MatchGiftModeState)) {
                    return false;
                }

                final MatchGiftModeState config = (MatchGiftModeState) param;
                IndividualMatchInviterFragment fragmentView = new IndividualMatchInviterFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new IndividualMatchInviterPresenter(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.matchType = config.matchType;
                fragmentView.soloViewModel = config.widget.getViewModel5(TeamMatchInviterViewModel2.class);
                fragmentView.matchViewModel = config.widget.getViewModel5(MatchInviterViewModel.class);
                fragmentView.dataChannel = config.channel;
                fragmentView.isHostLinked = config.isHostLinked;
                fragmentView.isMuted = config.isMuted;

                break;
            }

            // Needs DesignatedGiftParams. Apart from the factory case, this is the only case that
            // sets no lifecycleHolderWrapper; it stores the host in the fragment's dialog field
            // and attaches no presenter.
            case TYPE_MATCH_GIFT_SELECT:
            {
                if (!(param instanceof DesignatedGiftParams)) {
                    return false;
                }
                final DesignatedGiftParams config = (DesignatedGiftParams) param;
                MatchOnlyGiftSelectFragment fragmentView = new MatchOnlyGiftSelectFragment();
                contractViewInstance = fragmentView;
                fragmentView.dialog = addressType;
                fragmentView.isPreview = config.isPreview;
                fragmentView.isAutoPlay = config.isAutoPlay;
                fragmentView.playbook = config.playbook;
                fragmentView.dataChannel = config.channel;
                fragmentView.timedToken = config.playMode;
                fragmentView.hasInitialized = config.isSilent;
                fragmentView.onCloseAction = config.onDone;
                break;
            }

            // Needs MatchStateHolder; the guide fragment gets a state callback, title and
            // subtitle.
            case TYPE_MATCH_MODE_GUIDE: {
                if (!(param instanceof MatchStateHolder)) {
                    return false;
                }
                final MatchStateHolder config = (MatchStateHolder) param;
                LiveMatchModeGuideFragment fragmentView = new LiveMatchModeGuideFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new LiveMatchModeGuidePresenter(fragmentView);
                fragmentView.stateCallback = config.stateCallback;
                fragmentView.title = config.title;
                fragmentView.subtitle = config.subtitle;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                break;
            }

            // Needs MatchResultHolder; the guide gets only a title and subtitle, and no presenter
            // is attached.
            case CATCH_BEANS_MODE_GUIDE: {
                if (!(param instanceof MatchResultHolder)) {
                    return false;
                }
                MatchResultHolder config = (MatchResultHolder) param;
                CatchBeansModeGuideFragment fragmentView = new CatchBeansModeGuideFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.title = config.title;
                fragmentView.subtitle = config.subtitle;
                break;
            }

            // Needs MatchWidgetParams. No presenter is attached, and the widget must be non-null
            // for the view model lookup.
            case CATCH_BEANS_INVITER: {
                if (!(param instanceof MatchWidgetParams)) {
                    return false;
                }
                MatchWidgetParams config = (MatchWidgetParams) param;
                CatchBeansInviterFragment fragmentView = new CatchBeansInviterFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.enterFrom = config.enterFrom;
                fragmentView.viewModel = config.widget.getViewModel5(CatchBeansInviteViewModel.class);
                fragmentView.prompt = config.prompt;
                fragmentView.isEnabled = config.isEnabled;
                fragmentView.dataChannel = config.channel;
                break;
            }

            // Needs MatchWidgetToggleAction. Like the inviter case, it attaches no presenter and
            // reads InvitationViewModel from the widget.
            case CATCH_BEANS_INVITEE: {
                if (!(param instanceof MatchWidgetToggleAction)) {
                    return false;
                }
                MatchWidgetToggleAction config = (MatchWidgetToggleAction) param;
                CatchBeansInviteeFragment fragmentView = new CatchBeansInviteeFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.title = config.title;
                fragmentView.dismissCallback = config.dismissCallback;
                fragmentView.viewModel = config.widget.getViewModel5(InvitationViewModel.class);
                break;
            }

            // Needs CatchBeansPanelParams. The fragment keeps the whole widget instead of a view
            // model taken from it.
            case CATCH_BEANS_MANAGEMENT_PANEL_ANCHOR: {
                if (!(param instanceof CatchBeansPanelParams)) {
                    return false;
                }
                CatchBeansPanelParams config = (CatchBeansPanelParams) param;
                CatchBeansManagementPanelFragment fragmentView = new CatchBeansManagementPanelFragment();
                contractViewInstance = fragmentView;
                contractViewInstance.presenter = new CatchBeansManagementDefaultPresenter(fragmentView);
                contractViewInstance.lifecycleHolderWrapper = addressType;
                fragmentView.widget = config.widget;
                break;
            }

            // Types without a case build nothing, so a new LinkDialogType value with no case here
            // always makes the call return false.
            default:
                return false;
        }

        // The single push point, reached only after a case breaks with a built view. Each
        // successful call adds exactly one entry, which becomes the new primary view, and the
        // previous top becomes the secondary view.
        stack.push(contractViewInstance);
        return true;
    }
}

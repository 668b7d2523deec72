/*
 * Builds chat-room view models and a few other values on demand, with the integer kind choosing
 * one of 31 bodies in invoke (kinds 0 to 30; any other kind yields null). Most bodies cast the
 * receiver to an assem type and ask a scope host it exposes for abilities by class. When a host
 * exists, they run ScopeChecker.checkAbility on each result, then pass the results to a view model
 * constructor or to ServiceLocator36.createSingleChatInputVM. Other bodies read a player position,
 * forward two ids to a search delegate, call a static knitGetData, or wrap the receiver. Kind and
 * receiver class must agree, because each case casts the receiver; kinds 21 and 30 also cache
 * resolved scope data on their receiver.
 */
package app.lambda;

import app.ui.AlphaVideoAbility;
import app.ui.AbilityHost2;
import app.ui.AiMojiState;
import app.ui.CameraButtonConfig;
import app.ui.ChatAbilityB;
import app.ui.ChatMessageObserver;
import app.ui.ChatMessageSender;
import app.ui.ChatStateListener2;
import app.ui.CoverStateStore;
import app.ui.DeferredValue2;
import app.ui.EffectListProvider2;
import app.ui.PayloadMatcher;
import app.ui.ScopeChecker;
import app.ui.SearchServiceDelegate;
import app.ui.SearchTreeEntry;
import app.ui.ServiceLocator36;
import app.ui.StickerPanelController2;
import app.ui.StickerPanelListener3;
import app.ui.ViewModelWrapper;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeAssem;
import com.ss.android.ugc.aweme.chatroom.GroupChatAssem;
import com.ss.android.ugc.aweme.chatroom.GroupChatroomInputAssem;
import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.group.MockedConvVM;
import com.ss.android.ugc.aweme.im.ai.impl.bot.chat.BotChatroomInputAssem;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.chatroom.SmartReplyChatRoomAbilityAssem;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.entrance.SmartReplyIntroBannerViewModel;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.SmartReplySuggestedReplyViewModel;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.protocol.IMSuggestedReplyMsgAssem;
import com.ss.android.ugc.aweme.im.b2c.autoreply.BusinessAutoReplyLocalAssem;
import com.ss.android.ugc.aweme.im.b2c.input.BusinessSingleChatroomInputAssem;
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM;
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessLandingMsgAssem;
import com.ss.android.ugc.aweme.im.b2c.singlechat.BusinessSingleChatAssem;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.lightinteract.api.assem.ChatRoomAlphaVideoCommonVM;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM;
import com.ss.android.ugc.aweme.im.messagelist.protocols.GroupChatTypingBubbleAssem;
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputAssem;
import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoCommonAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.StreakAlphaVideoAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem;
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel;
import com.ss.android.ugc.aweme.im.sticker.impl.giphy.cache.DefaultTypingRecommendationCache;
import com.ss.android.ugc.aweme.im.sticker.impl.repo.UserScopeStickersRepository;
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

import kotlin.jvm.functions.Function0;

/**
 * One instance pairs a receiver with a kind, and every invoke call reruns the selected body from
 * scratch. Nothing in this class stores the result, so two calls for a view-model kind construct
 * two separate objects.
 */
public class AssemLambda implements Function0 {
    /**
     * Selects the switch branch in invoke. For example, kind 13 with a SingleChatAssem receiver
     * runs the body that resolves eight abilities through getChatScopeBus. A value outside 0 to
     * 30, including a negative one, falls to default and returns null without touching the
     * receiver.
     */
    public final int kind;
    /**
     * Read by every case except default, and each case casts it to the one class that case
     * expects. A receiver of the wrong class fails with ClassCastException only when invoke runs,
     * not when this object is built. A null receiver passes the cast and then fails on the first
     * member access, except in case 26, which passes it straight to the ViewModelWrapper
     * constructor.
     */
    public Object receiver;

    /**
     * Stores both values without checking that they match, so a mistake in pairing kind and
     * receiver is deferred until invoke.
     */
    public AssemLambda(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    /**
     * Implements the Kotlin Function0 contract, so callers receive an untyped Object and must cast
     * it to the view model or value that their kind produces.
     */
    @Override
    public final Object invoke() {
        // The cases fall into a few shapes. The eight-ability input view model is built by kinds
        // 0, 4, 12, 13, 18, 22 and 25. Kinds 1, 14, 20, 28 and 29 build
        // ChatRoomAlphaVideoViewModel, and kinds 3, 15, 19 and 30 build ChatRoomStreakViewModel.
        // The remaining kinds each do something of their own.
        switch (kind) {
            // Group chat input view model: the eight abilities are all taken from the group
            // assem's parent scope, in a fixed order that ends in a single createSingleChatInputVM
            // call.
            case 0: {
                GroupChatAssem recv0 = (GroupChatAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                AbilityHost2 host3;
                AbilityHost2 host4;
                IInputFieldAbility inputFieldAbility;
                ChatMessageSender sessionVM;
                ChatAbilityB basicChatAbility;
                ChatStateListener2 chatStateListener;
                SessionInfo sessionInfo;
                StickerPanelController2 stickerPanelController;
                CameraButtonConfig aiMojiConfig;
                EffectListProvider2 effectListProvider;
                // If the parent scope is null, every lookup in this case yields null and no check
                // runs, so the factory receives eight nulls.
                host = recv0.getParentScope();
                // The null guard on the host is what keeps a missing scope from throwing here. The
                // cast applies to whatever getAbility returns for the given class key.
                IInputFieldAbility availableAbility = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                // The check runs only when a host was found, so a null ability caused by a missing
                // host is never passed to ScopeChecker. A null ability from an existing host is
                // passed to it.
                if (host != null) {
                    ScopeChecker.checkAbility(
                            availableAbility, IInputFieldAbility.class);
                }
                // The scope is fetched again before each lookup instead of reusing host. With the
                // four host variables each reused twice, getParentScope is called eight times for
                // eight abilities.
                host2 = ((GroupChatAssem) receiver)
                        .getParentScope();
                ChatMessageSender sendMessage = host2 != null
                        ? (ChatMessageSender) host2
                                .getAbility(ChatMessageSender.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            sendMessage, ChatMessageSender.class);
                }
                host3 = ((GroupChatAssem) receiver)
                        .getParentScope();
                ChatAbilityB basicAbility = host3 != null
                        ? (ChatAbilityB) host3
                                .getAbility(ChatAbilityB.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            basicAbility, ChatAbilityB.class);
                }
                host4 = ((GroupChatAssem) receiver)
                        .getParentScope();
                chatStateListener = host4 != null
                        ? (ChatStateListener2) host4.getAbility(
                                ChatStateListener2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            chatStateListener, ChatStateListener2.class);
                }
                // host is overwritten here, which is harmless because the input-field ability it
                // produced is already held in availableAbility and is copied at the next line.
                host = ((GroupChatAssem) receiver)
                        .getParentScope();
                // These three copies move the results of the first three lookups into the
                // variables that the factory call reads. Their position between lookups does not
                // change any value.
                inputFieldAbility = availableAbility;
                sessionVM = sendMessage;
                basicChatAbility = basicAbility;
                sessionInfo = host != null
                        ? (SessionInfo) host.getAbility(SessionInfo.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            sessionInfo, SessionInfo.class);
                }
                host2 = ((GroupChatAssem) receiver)
                        .getParentScope();
                stickerPanelController = host2 != null
                        ? (StickerPanelController2) host2.getAbility(
                                StickerPanelController2.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            stickerPanelController, StickerPanelController2.class);
                }
                host3 = ((GroupChatAssem) receiver)
                        .getParentScope();
                aiMojiConfig = host3 != null
                        ? (CameraButtonConfig) host3.getAbility(
                                CameraButtonConfig.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            aiMojiConfig, CameraButtonConfig.class);
                }
                host4 = ((GroupChatAssem) receiver)
                        .getParentScope();
                effectListProvider = host4 != null
                        ? (EffectListProvider2) host4.getAbility(
                                EffectListProvider2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            effectListProvider, EffectListProvider2.class);
                }
                // The argument order is input field, sender, basic chat ability, state listener,
                // session info, sticker panel, camera config, effect list. Cases 4, 12, 13, 18, 22
                // and 25 repeat it exactly, differing only in which scope getter they use.
                return ServiceLocator36.createSingleChatInputVM(
                        inputFieldAbility,
                        sessionVM,
                        basicChatAbility,
                        chatStateListener,
                        sessionInfo,
                        stickerPanelController,
                        aiMojiConfig,
                        effectListProvider);
            }
            // Alpha-video view model for the group assem. It resolves a single AlphaVideoAbility
            // from the parent scope with the same null guard and check pattern as case 0.
            case 1: {
                GroupChatAssem recv1 = (GroupChatAssem) receiver;
                AbilityHost2 host;
                AlphaVideoAbility alphaVideoAbility;
                host = recv1.getParentScope();
                alphaVideoAbility = host != null
                        ? (AlphaVideoAbility) host.getAbility(
                                AlphaVideoAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            alphaVideoAbility, AlphaVideoAbility.class);
                }
                // Receives null when the parent scope is missing; this body adds no further
                // fallback.
                return new ChatRoomAlphaVideoViewModel(alphaVideoAbility);
            }
            // Group chat view model built from a value held on the assem itself. No scope lookup
            // and no ScopeChecker call happen in this case.
            case 2: {
                GroupChatAssem recv2 = (GroupChatAssem) receiver;
                MockedConvVM mockedConvVM;
                // Whatever getMockedConvVM2 returns, null included, goes to the constructor
                // unchanged.
                mockedConvVM = recv2.getMockedConvVM2();
                return new GroupChatVM(mockedConvVM);
            }
            // Same lookup as case 1, but the AlphaVideoAbility feeds the streak view model
            // instead. Kinds 1 and 3 resolve the ability independently, so each call does its own
            // getParentScope and getAbility.
            case 3: {
                GroupChatAssem recv3 = (GroupChatAssem) receiver;
                AbilityHost2 host;
                AlphaVideoAbility alphaVideoAbility;
                host = recv3.getParentScope();
                alphaVideoAbility = host != null
                        ? (AlphaVideoAbility) host.getAbility(
                                AlphaVideoAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            alphaVideoAbility, AlphaVideoAbility.class);
                }
                // Case 15 (single chat), case 19 (business single chat) and case 30 build the same
                // streak view model.
                return new ChatRoomStreakViewModel(alphaVideoAbility);
            }
            // Same eight-ability sequence as case 0, but every lookup goes through the input
            // assem's getChatScopeAbilityHost rather than a parent scope.
            case 4: {
                GroupChatroomInputAssem recv4 = (GroupChatroomInputAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                AbilityHost2 host3;
                AbilityHost2 host4;
                IInputFieldAbility inputFieldAbility;
                ChatMessageSender sessionVM;
                ChatAbilityB basicChatAbility;
                ChatStateListener2 chatStateListener;
                SessionInfo sessionInfo;
                StickerPanelController2 stickerPanelController;
                CameraButtonConfig aiMojiConfig;
                EffectListProvider2 effectListProvider;
                // This getter is called eight times in the case. A host that is null on the first
                // call still lets the later lookups run against whatever the getter returns next.
                host = recv4.getChatScopeAbilityHost();
                IInputFieldAbility availableAbility = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            availableAbility, IInputFieldAbility.class);
                }
                host2 = ((GroupChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                ChatMessageSender sendMessage = host2 != null
                        ? (ChatMessageSender) host2
                                .getAbility(ChatMessageSender.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            sendMessage, ChatMessageSender.class);
                }
                host3 = ((GroupChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                ChatAbilityB basicAbility = host3 != null
                        ? (ChatAbilityB) host3
                                .getAbility(ChatAbilityB.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            basicAbility, ChatAbilityB.class);
                }
                host4 = ((GroupChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                chatStateListener = host4 != null
                        ? (ChatStateListener2) host4.getAbility(
                                ChatStateListener2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            chatStateListener, ChatStateListener2.class);
                }
                // As in case 0, reusing host here is fine because the first lookup's result was
                // already saved.
                host = ((GroupChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                inputFieldAbility = availableAbility;
                sessionVM = sendMessage;
                basicChatAbility = basicAbility;
                sessionInfo = host != null
                        ? (SessionInfo) host.getAbility(SessionInfo.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            sessionInfo, SessionInfo.class);
                }
                host2 = ((GroupChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                stickerPanelController = host2 != null
                        ? (StickerPanelController2) host2.getAbility(
                                StickerPanelController2.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            stickerPanelController, StickerPanelController2.class);
                }
                host3 = ((GroupChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                aiMojiConfig = host3 != null
                        ? (CameraButtonConfig) host3.getAbility(
                                CameraButtonConfig.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            aiMojiConfig, CameraButtonConfig.class);
                }
                host4 = ((GroupChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                effectListProvider = host4 != null
                        ? (EffectListProvider2) host4.getAbility(
                                EffectListProvider2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            effectListProvider, EffectListProvider2.class);
                }
                // Built by the same factory and with the same argument order as cases 0, 12, 13,
                // 18, 22 and 25.
                return ServiceLocator36.createSingleChatInputVM(
                        inputFieldAbility,
                        sessionVM,
                        basicChatAbility,
                        chatStateListener,
                        sessionInfo,
                        stickerPanelController,
                        aiMojiConfig,
                        effectListProvider);
            }
            // Returns the player's current position as the result. If getCurrentPosition returns a
            // primitive, it is boxed to satisfy the Object return type.
            case 5: {
                return ((PlayerController) receiver).getCurrentPosition();
            }
            // Body is identical to case 5; the two kinds give the same result for the same
            // receiver.
            case 6: {
                return ((PlayerController) receiver).getCurrentPosition();
            }
            // Acts as a side-effecting callback rather than a factory: it reports the receiver's
            // two ids and yields no value.
            case 7: {
                Aweme recv7 = (Aweme) receiver;
                // The group id is passed first and the aid second, each read from the receiver at
                // call time.
                SearchServiceDelegate.INSTANCE.handleAweme(
                        recv7.getGroupId(), recv7.getAid());
                // Callers of this kind always get null back.
                return null;
            }
            // Quick-message input view model, built from four values that the assem already holds
            // rather than from scope lookups. No ScopeChecker call runs in this case.
            case 8: {
                IMQuickMessageInputAssem recv8 = (IMQuickMessageInputAssem) receiver;
                InputFieldVM inputFieldVM;
                PanelStateViewModel panelStateViewModel;
                DeferredValue2<AiMojiState> aiMojiState;
                // The deferred holder is passed itself, not its contents, so the view model sees
                // whatever value the holder carries when it is later read.
                DeferredValue2<StickerPanelListener3> placeholderPanelHelper = recv8.placeholderPanelHelper;
                // The input field view model comes from a getter on the assem, read after the
                // placeholder holder but before the panel state.
                inputFieldVM = recv8.getInputFieldVM2();
                AssemVMLazy panelStateLazy = recv8.panelStateViewModelLazy;
                // Reading the lazy's value here obtains the panel state view model at the moment
                // this view model is built. The cast assumes the lazy produces a
                // PanelStateViewModel.
                panelStateViewModel = (PanelStateViewModel) panelStateLazy.getValue();
                // Like the placeholder helper, the AI-emoji state is handed over as its deferred
                // holder.
                aiMojiState = recv8.aiMojiState;
                // Argument order: placeholder holder, input field view model, panel state view
                // model, AI-emoji state holder.
                return new IMQuickMessageInputVM(
                        placeholderPanelHelper,
                        inputFieldVM,
                        panelStateViewModel,
                        aiMojiState);
            }
            // Delegates entirely to the static knitGetData with the cast receiver; any result or
            // exception comes from that method.
            case 9: {
                DefaultTypingRecommendationCache recv9 = (DefaultTypingRecommendationCache) receiver;
                // The receiver is passed as the argument rather than used as the call target.
                return DefaultTypingRecommendationCache.knitGetData(recv9);
            }
            // Same delegation shape as case 9, applied to the user-scope stickers repository.
            case 10: {
                UserScopeStickersRepository recv10 = (UserScopeStickersRepository) receiver;
                // Result is returned unchanged as the Object value of invoke.
                return UserScopeStickersRepository.knitGetData(recv10);
            }
            // Business landing message view model for the auto-reply assem. It takes two abilities
            // from getChatRoomScope, and only one of them is checked.
            case 11: {
                BusinessAutoReplyLocalAssem recv11 = (BusinessAutoReplyLocalAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                ChatroomEventAbility chatroomEventAbility;
                PayloadMatcher availableCallback;
                // The scope is fetched separately for each of the two lookups below.
                host = recv11.getChatRoomScope();
                // The PayloadMatcher result is never passed to ScopeChecker, so whatever the host
                // returns, null included, reaches the constructor as is.
                availableCallback = host != null
                        ? (PayloadMatcher) host.getAbility(
                                PayloadMatcher.class)
                        : null;
                // Second fetch of the same scope, used only for the chatroom event ability.
                host2 = recv11.getChatRoomScope();
                chatroomEventAbility = host2 != null
                        ? (ChatroomEventAbility) host2.getAbility(
                                ChatroomEventAbility.class)
                        : null;
                // Only the event ability is checked, and only when the second scope fetch returned
                // a host.
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            chatroomEventAbility, ChatroomEventAbility.class);
                }
                // Case 27 repeats this exact construction for the business landing message assem.
                return new BusinessChatLandingMsgVM(
                        availableCallback, chatroomEventAbility);
            }
            // Eight-ability input view model again, this time for the single-chat input assem
            // through getChatScopeAbilityHost.
            case 12: {
                SingleChatroomInputAssem recv12 = (SingleChatroomInputAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                AbilityHost2 host3;
                AbilityHost2 host4;
                IInputFieldAbility inputFieldAbility;
                ChatMessageSender sessionVM;
                ChatAbilityB basicChatAbility;
                ChatStateListener2 chatStateListener;
                SessionInfo sessionInfo;
                StickerPanelController2 stickerPanelController;
                CameraButtonConfig aiMojiConfig;
                EffectListProvider2 effectListProvider;
                // The eight lookups follow the same order as case 0, so only this getter
                // distinguishes the case.
                host = recv12.getChatScopeAbilityHost();
                IInputFieldAbility availableAbility = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            availableAbility, IInputFieldAbility.class);
                }
                host2 = ((SingleChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                ChatMessageSender sendMessage = host2 != null
                        ? (ChatMessageSender) host2
                                .getAbility(ChatMessageSender.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            sendMessage, ChatMessageSender.class);
                }
                host3 = ((SingleChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                ChatAbilityB basicAbility = host3 != null
                        ? (ChatAbilityB) host3
                                .getAbility(ChatAbilityB.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            basicAbility, ChatAbilityB.class);
                }
                host4 = ((SingleChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                chatStateListener = host4 != null
                        ? (ChatStateListener2) host4.getAbility(
                                ChatStateListener2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            chatStateListener, ChatStateListener2.class);
                }
                host = ((SingleChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                inputFieldAbility = availableAbility;
                sessionVM = sendMessage;
                basicChatAbility = basicAbility;
                sessionInfo = host != null
                        ? (SessionInfo) host.getAbility(SessionInfo.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            sessionInfo, SessionInfo.class);
                }
                host2 = ((SingleChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                stickerPanelController = host2 != null
                        ? (StickerPanelController2) host2.getAbility(
                                StickerPanelController2.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            stickerPanelController, StickerPanelController2.class);
                }
                host3 = ((SingleChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                aiMojiConfig = host3 != null
                        ? (CameraButtonConfig) host3.getAbility(
                                CameraButtonConfig.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            aiMojiConfig, CameraButtonConfig.class);
                }
                host4 = ((SingleChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                effectListProvider = host4 != null
                        ? (EffectListProvider2) host4.getAbility(
                                EffectListProvider2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            effectListProvider, EffectListProvider2.class);
                }
                // Same factory and argument order as case 0; a missing host yields all-null
                // arguments.
                return ServiceLocator36.createSingleChatInputVM(
                        inputFieldAbility,
                        sessionVM,
                        basicChatAbility,
                        chatStateListener,
                        sessionInfo,
                        stickerPanelController,
                        aiMojiConfig,
                        effectListProvider);
            }
            // Eight-ability input view model for the single-chat assem, whose abilities come from
            // getChatScopeBus.
            case 13: {
                SingleChatAssem recv13 = (SingleChatAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                AbilityHost2 host3;
                AbilityHost2 host4;
                IInputFieldAbility inputFieldAbility;
                ChatMessageSender sessionVM;
                ChatAbilityB basicChatAbility;
                ChatStateListener2 chatStateListener;
                SessionInfo sessionInfo;
                StickerPanelController2 stickerPanelController;
                CameraButtonConfig aiMojiConfig;
                EffectListProvider2 effectListProvider;
                // getChatScopeBus is read eight times in this body, and kinds 14 and 15 call it
                // again for the alpha-video ability.
                host = recv13.getChatScopeBus();
                IInputFieldAbility availableAbility = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            availableAbility, IInputFieldAbility.class);
                }
                host2 = ((SingleChatAssem) receiver)
                        .getChatScopeBus();
                ChatMessageSender sendMessage = host2 != null
                        ? (ChatMessageSender) host2
                                .getAbility(ChatMessageSender.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            sendMessage, ChatMessageSender.class);
                }
                host3 = ((SingleChatAssem) receiver)
                        .getChatScopeBus();
                ChatAbilityB basicAbility = host3 != null
                        ? (ChatAbilityB) host3
                                .getAbility(ChatAbilityB.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            basicAbility, ChatAbilityB.class);
                }
                host4 = ((SingleChatAssem) receiver)
                        .getChatScopeBus();
                chatStateListener = host4 != null
                        ? (ChatStateListener2) host4.getAbility(
                                ChatStateListener2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            chatStateListener, ChatStateListener2.class);
                }
                host = ((SingleChatAssem) receiver)
                        .getChatScopeBus();
                inputFieldAbility = availableAbility;
                sessionVM = sendMessage;
                basicChatAbility = basicAbility;
                sessionInfo = host != null
                        ? (SessionInfo) host.getAbility(SessionInfo.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            sessionInfo, SessionInfo.class);
                }
                host2 = ((SingleChatAssem) receiver)
                        .getChatScopeBus();
                stickerPanelController = host2 != null
                        ? (StickerPanelController2) host2.getAbility(
                                StickerPanelController2.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            stickerPanelController, StickerPanelController2.class);
                }
                host3 = ((SingleChatAssem) receiver)
                        .getChatScopeBus();
                aiMojiConfig = host3 != null
                        ? (CameraButtonConfig) host3.getAbility(
                                CameraButtonConfig.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            aiMojiConfig, CameraButtonConfig.class);
                }
                host4 = ((SingleChatAssem) receiver)
                        .getChatScopeBus();
                effectListProvider = host4 != null
                        ? (EffectListProvider2) host4.getAbility(
                                EffectListProvider2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            effectListProvider, EffectListProvider2.class);
                }
                // Identical factory call to the other input cases, fed from the chat scope bus.
                return ServiceLocator36.createSingleChatInputVM(
                        inputFieldAbility,
                        sessionVM,
                        basicChatAbility,
                        chatStateListener,
                        sessionInfo,
                        stickerPanelController,
                        aiMojiConfig,
                        effectListProvider);
            }
            // Alpha-video view model for the single-chat assem, resolved through getChatScopeBus.
            case 14: {
                SingleChatAssem recv14 = (SingleChatAssem) receiver;
                AbilityHost2 host;
                AlphaVideoAbility alphaVideoAbility;
                host = recv14.getChatScopeBus();
                alphaVideoAbility = host != null
                        ? (AlphaVideoAbility) host.getAbility(
                                AlphaVideoAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            alphaVideoAbility, AlphaVideoAbility.class);
                }
                // Gets null when the bus is missing, as in cases 1 and 20.
                return new ChatRoomAlphaVideoViewModel(alphaVideoAbility);
            }
            // Streak view model for the single-chat assem. It resolves the same AlphaVideoAbility
            // as case 14, in a separate lookup.
            case 15: {
                SingleChatAssem recv15 = (SingleChatAssem) receiver;
                AbilityHost2 host;
                AlphaVideoAbility alphaVideoAbility;
                host = recv15.getChatScopeBus();
                alphaVideoAbility = host != null
                        ? (AlphaVideoAbility) host.getAbility(
                                AlphaVideoAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            alphaVideoAbility, AlphaVideoAbility.class);
                }
                // Paired with case 14 in the same way that case 3 is paired with case 1.
                return new ChatRoomStreakViewModel(alphaVideoAbility);
            }
            // Suggested-reply view model for the suggested-reply message assem, built from three
            // abilities looked up through getChatRoomScope.
            case 16: {
                IMSuggestedReplyMsgAssem recv16 = (IMSuggestedReplyMsgAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                AbilityHost2 host3;
                IInputFieldAbility suggestedReplyRepository;
                ChatroomEventAbility chatRoomEventAbility;
                MessagePowerListAbility messagePowerListAbility;
                // A null scope leaves all three abilities null and skips every check.
                host = recv16.getChatRoomScope();
                // The IInputFieldAbility lookup result is stored in suggestedReplyRepository and
                // becomes the first constructor argument.
                suggestedReplyRepository = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            suggestedReplyRepository, IInputFieldAbility.class);
                }
                // The scope is fetched again for the chatroom event ability.
                host2 = ((IMSuggestedReplyMsgAssem) receiver)
                        .getChatRoomScope();
                chatRoomEventAbility = host2 != null
                        ? (ChatroomEventAbility) host2
                                .getAbility(ChatroomEventAbility.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            chatRoomEventAbility, ChatroomEventAbility.class);
                }
                // Third fetch of the scope, for the message power list ability.
                host3 = ((IMSuggestedReplyMsgAssem) receiver)
                        .getChatRoomScope();
                messagePowerListAbility = host3 != null
                        ? (MessagePowerListAbility) host3
                                .getAbility(MessagePowerListAbility.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            messagePowerListAbility, MessagePowerListAbility.class);
                }
                // Argument order is input field ability, chatroom event ability, message power
                // list ability. Case 24 builds the same type in the same order from a different
                // source.
                return new SmartReplySuggestedReplyViewModel(
                        suggestedReplyRepository,
                        chatRoomEventAbility,
                        messagePowerListAbility);
            }
            // Typing indicator view model built from two lazies on the assem. There is no scope
            // lookup and no ScopeChecker call in this case.
            case 17: {
                GroupChatTypingBubbleAssem recv17 = (GroupChatTypingBubbleAssem) receiver;
                ChatRoomFakeMsgOperatorAbility fakeMsgOperatorAbility;
                SessionInfo sessionCache;
                // Reading the lazy's value obtains the fake message operator ability now; the cast
                // assumes it yields a ChatRoomFakeMsgOperatorAbility.
                fakeMsgOperatorAbility = (ChatRoomFakeMsgOperatorAbility) recv17.fakeMsgOperatorAbilityLazy.getValue();
                // The session info lazy is read after the fake message ability, and both values
                // are passed straight to the constructor.
                sessionCache = (SessionInfo) recv17.sessionInfoLazy.getValue();
                // Argument order is fake message operator first, session info second.
                return new GroupChatTypingIndicatorBubbleVM(
                        fakeMsgOperatorAbility,
                        sessionCache);
            }
            // Eight-ability input view model for the business single-chat assem, looked up through
            // getChatRoomScopeCache.
            case 18: {
                BusinessSingleChatAssem recv18 = (BusinessSingleChatAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                AbilityHost2 host3;
                AbilityHost2 host4;
                IInputFieldAbility inputFieldAbility;
                ChatMessageSender sessionVM;
                ChatAbilityB basicChatAbility;
                ChatStateListener2 chatStateListener;
                SessionInfo sessionInfo;
                StickerPanelController2 stickerPanelController;
                CameraButtonConfig aiMojiConfig;
                EffectListProvider2 effectListProvider;
                // The same getter also serves cases 19 and 20 for the alpha-video ability.
                host = recv18.getChatRoomScopeCache();
                IInputFieldAbility availableAbility = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            availableAbility, IInputFieldAbility.class);
                }
                host2 = ((BusinessSingleChatAssem) receiver)
                        .getChatRoomScopeCache();
                ChatMessageSender sendMessage = host2 != null
                        ? (ChatMessageSender) host2
                                .getAbility(ChatMessageSender.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            sendMessage, ChatMessageSender.class);
                }
                host3 = ((BusinessSingleChatAssem) receiver)
                        .getChatRoomScopeCache();
                ChatAbilityB basicAbility = host3 != null
                        ? (ChatAbilityB) host3
                                .getAbility(ChatAbilityB.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            basicAbility, ChatAbilityB.class);
                }
                host4 = ((BusinessSingleChatAssem) receiver)
                        .getChatRoomScopeCache();
                chatStateListener = host4 != null
                        ? (ChatStateListener2) host4.getAbility(
                                ChatStateListener2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            chatStateListener, ChatStateListener2.class);
                }
                host = ((BusinessSingleChatAssem) receiver)
                        .getChatRoomScopeCache();
                inputFieldAbility = availableAbility;
                sessionVM = sendMessage;
                basicChatAbility = basicAbility;
                sessionInfo = host != null
                        ? (SessionInfo) host.getAbility(SessionInfo.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            sessionInfo, SessionInfo.class);
                }
                host2 = ((BusinessSingleChatAssem) receiver)
                        .getChatRoomScopeCache();
                stickerPanelController = host2 != null
                        ? (StickerPanelController2) host2.getAbility(
                                StickerPanelController2.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            stickerPanelController, StickerPanelController2.class);
                }
                host3 = ((BusinessSingleChatAssem) receiver)
                        .getChatRoomScopeCache();
                aiMojiConfig = host3 != null
                        ? (CameraButtonConfig) host3.getAbility(
                                CameraButtonConfig.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            aiMojiConfig, CameraButtonConfig.class);
                }
                host4 = ((BusinessSingleChatAssem) receiver)
                        .getChatRoomScopeCache();
                effectListProvider = host4 != null
                        ? (EffectListProvider2) host4.getAbility(
                                EffectListProvider2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            effectListProvider, EffectListProvider2.class);
                }
                // Same factory and argument order as the other input cases.
                return ServiceLocator36.createSingleChatInputVM(
                        inputFieldAbility,
                        sessionVM,
                        basicChatAbility,
                        chatStateListener,
                        sessionInfo,
                        stickerPanelController,
                        aiMojiConfig,
                        effectListProvider);
            }
            // Streak view model for the business single-chat assem. Here the streak case comes
            // before the alpha-video case, the reverse of kinds 14 and 15.
            case 19: {
                BusinessSingleChatAssem recv19 = (BusinessSingleChatAssem) receiver;
                AbilityHost2 host;
                AlphaVideoAbility alphaVideoAbility;
                host = recv19.getChatRoomScopeCache();
                alphaVideoAbility = host != null
                        ? (AlphaVideoAbility) host.getAbility(
                                AlphaVideoAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            alphaVideoAbility, AlphaVideoAbility.class);
                }
                // Null when getChatRoomScopeCache returned null.
                return new ChatRoomStreakViewModel(alphaVideoAbility);
            }
            // Alpha-video view model for the business single-chat assem, resolved through the same
            // cached-scope getter as case 19.
            case 20: {
                BusinessSingleChatAssem recv20 = (BusinessSingleChatAssem) receiver;
                AbilityHost2 host;
                AlphaVideoAbility alphaVideoAbility;
                host = recv20.getChatRoomScopeCache();
                alphaVideoAbility = host != null
                        ? (AlphaVideoAbility) host.getAbility(
                                AlphaVideoAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            alphaVideoAbility, AlphaVideoAbility.class);
                }
                // Same constructor as kinds 1, 14, 28 and 29.
                return new ChatRoomAlphaVideoViewModel(alphaVideoAbility);
            }
            // Group chat view model for the notice assem. The chat room scope is found by
            // searching a scope tree, and both the tree entry and the scope are stored on the
            // assem for later calls.
            case 21: {
                GroupChatNoticeAssem recv21 = (GroupChatNoticeAssem) receiver;
                // When this field is already set, the search is skipped and the observer is read
                // directly from the stored host.
                AbilityHost2 host = recv21.chatRoomScopeHost;
                ChatMessageObserver observer = null;
                // On this fast path no ScopeChecker call runs, so a null observer from the host
                // goes to the view model unchecked.
                if (host != null) {
                    // Lookup on the host that an earlier call stored.
                    observer = (ChatMessageObserver) host
                            .getAbility(ChatMessageObserver.class);
                } else {
                    // Resolve the chat room scope once and cache it on the assem
                    SearchTreeEntry tree = recv21.scopeTreeEntry;
                    // The tree entry is fetched from ScopeChecker only on the first call and
                    // reused afterwards.
                    if (tree == null) {
                        // Trace of the first invoke with both fields null: getTreeEntry runs once
                        // here, then findScope. If findScope succeeds, the second invoke takes the
                        // fast path at the top without touching the tree.
                        tree = ScopeChecker.getTreeEntry(recv21);
                        // Stored before the scope search, so the entry is kept even if no scope is
                        // found.
                        recv21.scopeTreeEntry = tree;
                    }
                    // Searches the tree for a scope of type ChatRoomScope; the array lists the
                    // single scope class being sought.
                    host =
                            ScopeChecker.findScope(tree, new Class[]{ChatRoomScope.class});
                    // Stored even when null. With a null result the next invoke repeats findScope,
                    // reusing the cached tree entry.
                    recv21.chatRoomScopeHost = host;
                    // With no chat room scope the observer stays null, and the view model is still
                    // constructed.
                    if (host != null) {
                        observer = (ChatMessageObserver) host.getAbility(
                                ChatMessageObserver.class);
                    }
                }
                // The same GroupChatVM type that case 2 builds, here given a ChatMessageObserver
                // as its argument.
                return new GroupChatVM(observer);
            }
            // Eight-ability input view model for the bot chatroom input assem, resolved through
            // getChatScopeAbilityHost.
            case 22: {
                BotChatroomInputAssem recv22 = (BotChatroomInputAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                AbilityHost2 host3;
                AbilityHost2 host4;
                IInputFieldAbility inputFieldAbility;
                ChatMessageSender sessionVM;
                ChatAbilityB basicChatAbility;
                ChatStateListener2 chatStateListener;
                SessionInfo sessionInfo;
                StickerPanelController2 stickerPanelController;
                CameraButtonConfig aiMojiConfig;
                EffectListProvider2 effectListProvider;
                // The same getter name as cases 4 and 12, called on a different assem class.
                host = recv22.getChatScopeAbilityHost();
                IInputFieldAbility availableAbility = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            availableAbility, IInputFieldAbility.class);
                }
                host2 = ((BotChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                ChatMessageSender sendMessage = host2 != null
                        ? (ChatMessageSender) host2
                                .getAbility(ChatMessageSender.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            sendMessage, ChatMessageSender.class);
                }
                host3 = ((BotChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                ChatAbilityB basicAbility = host3 != null
                        ? (ChatAbilityB) host3
                                .getAbility(ChatAbilityB.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            basicAbility, ChatAbilityB.class);
                }
                host4 = ((BotChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                chatStateListener = host4 != null
                        ? (ChatStateListener2) host4.getAbility(
                                ChatStateListener2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            chatStateListener, ChatStateListener2.class);
                }
                host = ((BotChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                inputFieldAbility = availableAbility;
                sessionVM = sendMessage;
                basicChatAbility = basicAbility;
                sessionInfo = host != null
                        ? (SessionInfo) host.getAbility(SessionInfo.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            sessionInfo, SessionInfo.class);
                }
                host2 = ((BotChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                stickerPanelController = host2 != null
                        ? (StickerPanelController2) host2.getAbility(
                                StickerPanelController2.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            stickerPanelController, StickerPanelController2.class);
                }
                host3 = ((BotChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                aiMojiConfig = host3 != null
                        ? (CameraButtonConfig) host3.getAbility(
                                CameraButtonConfig.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            aiMojiConfig, CameraButtonConfig.class);
                }
                host4 = ((BotChatroomInputAssem) receiver)
                        .getChatScopeAbilityHost();
                effectListProvider = host4 != null
                        ? (EffectListProvider2) host4.getAbility(
                                EffectListProvider2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            effectListProvider, EffectListProvider2.class);
                }
                // Same factory and argument order as case 0.
                return ServiceLocator36.createSingleChatInputVM(
                        inputFieldAbility,
                        sessionVM,
                        basicChatAbility,
                        chatStateListener,
                        sessionInfo,
                        stickerPanelController,
                        aiMojiConfig,
                        effectListProvider);
            }
            // Intro banner view model for the smart-reply assem. Its one ability comes from the
            // assem's own finder method, with no null guard or ScopeChecker call in this body.
            case 23: {
                SmartReplyChatRoomAbilityAssem recv23 = (SmartReplyChatRoomAbilityAssem) receiver;
                ChatroomEventAbility chatroomEventAbility;
                // Any null handling for a missing ability belongs to findChatroomEventAbility,
                // since this body passes the result straight through.
                chatroomEventAbility = recv23
                        .findChatroomEventAbility();
                // Case 24 uses the same finder for its event ability.
                return new SmartReplyIntroBannerViewModel(chatroomEventAbility);
            }
            // Suggested-reply view model for the smart-reply assem. It mixes container lookups for
            // two abilities with the assem's finder for the event ability.
            case 24: {
                SmartReplyChatRoomAbilityAssem recv24 = (SmartReplyChatRoomAbilityAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                IInputFieldAbility inputFieldAbility;
                MessagePowerListAbility messagePowerListAbility;
                ChatroomEventAbility chatroomEventAbility;
                // A null container leaves the input field ability null and unchecked.
                host = recv24.getAbilityContainer();
                inputFieldAbility = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            inputFieldAbility, IInputFieldAbility.class);
                }
                // The event ability is fetched between the two container lookups, but it is the
                // second constructor argument, so the lookup order does not match the argument
                // order.
                chatroomEventAbility = recv24
                        .findChatroomEventAbility();
                // The container is fetched again for the message power list ability.
                host2 = recv24.getAbilityContainer();
                messagePowerListAbility = host2 != null
                        ? (MessagePowerListAbility) host2.getAbility(
                                MessagePowerListAbility.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            messagePowerListAbility, MessagePowerListAbility.class);
                }
                // Same constructor and argument order as case 16: input field, chatroom event,
                // message power list.
                return new SmartReplySuggestedReplyViewModel(
                        inputFieldAbility,
                        chatroomEventAbility,
                        messagePowerListAbility);
            }
            // Eight-ability input view model for the business single chatroom input assem, looked
            // up through getAbilityHost.
            case 25: {
                BusinessSingleChatroomInputAssem recv25 = (BusinessSingleChatroomInputAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                AbilityHost2 host3;
                AbilityHost2 host4;
                IInputFieldAbility inputFieldAbility;
                ChatMessageSender sessionVM;
                ChatAbilityB basicChatAbility;
                ChatStateListener2 chatStateListener;
                SessionInfo sessionInfo;
                StickerPanelController2 stickerPanelController;
                CameraButtonConfig aiMojiConfig;
                EffectListProvider2 effectListProvider;
                // getAbilityHost is called eight times in this body, once before each ability
                // lookup.
                host = recv25.getAbilityHost();
                IInputFieldAbility availableAbility = host != null
                        ? (IInputFieldAbility) host
                                .getAbility(IInputFieldAbility.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            availableAbility, IInputFieldAbility.class);
                }
                host2 = ((BusinessSingleChatroomInputAssem) receiver)
                        .getAbilityHost();
                ChatMessageSender sendMessage = host2 != null
                        ? (ChatMessageSender) host2
                                .getAbility(ChatMessageSender.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            sendMessage, ChatMessageSender.class);
                }
                host3 = ((BusinessSingleChatroomInputAssem) receiver)
                        .getAbilityHost();
                ChatAbilityB basicAbility = host3 != null
                        ? (ChatAbilityB) host3
                                .getAbility(ChatAbilityB.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            basicAbility, ChatAbilityB.class);
                }
                host4 = ((BusinessSingleChatroomInputAssem) receiver)
                        .getAbilityHost();
                chatStateListener = host4 != null
                        ? (ChatStateListener2) host4.getAbility(
                                ChatStateListener2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            chatStateListener, ChatStateListener2.class);
                }
                host = ((BusinessSingleChatroomInputAssem) receiver)
                        .getAbilityHost();
                inputFieldAbility = availableAbility;
                sessionVM = sendMessage;
                basicChatAbility = basicAbility;
                sessionInfo = host != null
                        ? (SessionInfo) host.getAbility(SessionInfo.class)
                        : null;
                if (host != null) {
                    ScopeChecker.checkAbility(
                            sessionInfo, SessionInfo.class);
                }
                host2 = ((BusinessSingleChatroomInputAssem) receiver)
                        .getAbilityHost();
                stickerPanelController = host2 != null
                        ? (StickerPanelController2) host2.getAbility(
                                StickerPanelController2.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            stickerPanelController, StickerPanelController2.class);
                }
                host3 = ((BusinessSingleChatroomInputAssem) receiver)
                        .getAbilityHost();
                aiMojiConfig = host3 != null
                        ? (CameraButtonConfig) host3.getAbility(
                                CameraButtonConfig.class)
                        : null;
                if (host3 != null) {
                    ScopeChecker.checkAbility(
                            aiMojiConfig, CameraButtonConfig.class);
                }
                host4 = ((BusinessSingleChatroomInputAssem) receiver)
                        .getAbilityHost();
                effectListProvider = host4 != null
                        ? (EffectListProvider2) host4.getAbility(
                                EffectListProvider2.class)
                        : null;
                if (host4 != null) {
                    ScopeChecker.checkAbility(
                            effectListProvider, EffectListProvider2.class);
                }
                // The seventh case to share this factory call and its argument order.
                return ServiceLocator36.createSingleChatInputVM(
                        inputFieldAbility,
                        sessionVM,
                        basicChatAbility,
                        chatStateListener,
                        sessionInfo,
                        stickerPanelController,
                        aiMojiConfig,
                        effectListProvider);
            }
            // Wraps the receiver directly; no ability lookup takes place.
            case 26: {
                // The receiver itself is passed to the constructor, so a null receiver passes the
                // cast and reaches the wrapper.
                return new ViewModelWrapper((CoverStateStore) receiver);
            }
            // Business landing message view model for the landing message assem. It is built
            // exactly as in case 11: the PayloadMatcher is unchecked and the event ability is
            // checked.
            case 27: {
                BusinessLandingMsgAssem recv27 = (BusinessLandingMsgAssem) receiver;
                AbilityHost2 host;
                AbilityHost2 host2;
                ChatroomEventAbility chatroomEventAbility;
                PayloadMatcher availableCallback;
                // A missing scope leaves the PayloadMatcher null.
                host = recv27.getChatRoomScope();
                availableCallback = host != null
                        ? (PayloadMatcher) host.getAbility(
                                PayloadMatcher.class)
                        : null;
                // Fetched again for the event ability, and only this lookup goes through
                // ScopeChecker.
                host2 = ((BusinessLandingMsgAssem) receiver)
                        .getChatRoomScope();
                chatroomEventAbility = host2 != null
                        ? (ChatroomEventAbility) host2.getAbility(
                                ChatroomEventAbility.class)
                        : null;
                if (host2 != null) {
                    ScopeChecker.checkAbility(
                            chatroomEventAbility, ChatroomEventAbility.class);
                }
                // Argument order is payload matcher, then chatroom event ability.
                return new BusinessChatLandingMsgVM(
                        availableCallback, chatroomEventAbility);
            }
            // Alpha-video view model whose ability comes from the assem's own resolveAbility
            // method instead of a scope lookup in this body.
            case 28: {
                ChatRoomAlphaVideoAssem recv28 = (ChatRoomAlphaVideoAssem) receiver;
                AlphaVideoAbility availableAbility;
                // The result is passed on without a null guard or ScopeChecker call here.
                availableAbility = recv28
                        .resolveAbility();
                return new ChatRoomAlphaVideoViewModel(availableAbility);
            }
            // Alpha-video view model built from the assem's common alpha-video view model instead
            // of a scope ability.
            case 29: {
                ChatRoomAlphaVideoCommonAssem recv29 = (ChatRoomAlphaVideoCommonAssem) receiver;
                ChatRoomAlphaVideoCommonVM videoController;
                // Reading vm's value obtains the common view model now, and the cast assumes it is
                // a ChatRoomAlphaVideoCommonVM.
                videoController = (ChatRoomAlphaVideoCommonVM) recv29.vm.getValue();
                // Passes the common view model to the same constructor that kinds 1, 14, 20 and 28
                // give an AlphaVideoAbility.
                return new ChatRoomAlphaVideoViewModel(videoController);
            }
            // Streak view model for the streak alpha-video assem. It uses the same
            // search-and-store scheme as case 21, but the fields are extraHelper for the host and
            // lifecycleHelper for the tree entry, and checks run on both paths.
            case 30: {
                StreakAlphaVideoAssem recv30 = (StreakAlphaVideoAssem) receiver;
                // A non-null stored host skips the tree search entirely.
                AbilityHost2 host = recv30.extraHelper;
                // Stays null if no host is found in either branch, and the view model is then
                // built with null.
                AlphaVideoAbility availableAbility = null;
                // Fast path: the ability is read from the stored host and checked at once.
                if (host != null) {
                    availableAbility = (AlphaVideoAbility) host
                            .getAbility(AlphaVideoAbility.class);
                    // Unlike case 21, the fast path here still runs ScopeChecker on the ability.
                    ScopeChecker.checkAbility(
                            availableAbility, AlphaVideoAbility.class);
                } else {
                    // Resolve the chat room scope once and cache it on the assem
                    SearchTreeEntry tree = recv30.lifecycleHelper;
                    // The tree entry is fetched only when lifecycleHelper is still empty, then
                    // reused on later calls.
                    if (tree == null) {
                        tree = ScopeChecker.getTreeEntry(recv30);
                        recv30.lifecycleHelper = tree;
                    }
                    // The search looks for a ChatRoomScope only, the same as case 21.
                    host =
                            ScopeChecker.findScope(tree, new Class[]{ChatRoomScope.class});
                    // Written even when null, so a failed search is repeated on the next invoke
                    // while the stored tree entry is kept.
                    recv30.extraHelper = host;
                    // Lookup and check run only if the search found a scope.
                    if (host != null) {
                        availableAbility = (AlphaVideoAbility) host
                                .getAbility(AlphaVideoAbility.class);
                        ScopeChecker.checkAbility(
                                availableAbility, AlphaVideoAbility.class);
                    }
                }
                // Fourth builder of the streak view model, next to kinds 3, 15 and 19.
                return new ChatRoomStreakViewModel(availableAbility);
            }
            // Reached for any kind outside 0 to 30; the receiver is never cast or read on this
            // path.
            default:
                return null;
        }
    }
}

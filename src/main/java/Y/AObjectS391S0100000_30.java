/*
 * Serves twenty-one unrelated no-argument lambdas from one Function0 class, chosen by the integer
 * tag and the single captured object passed to the constructor. invoke() switches on the tag and
 * forwards to the matching static invoke$N helper. That helper casts the captured object to the
 * type its case expects and then does one of four things: builds a view model from abilities
 * looked up on it, finds a child view, wraps it in a new callback object, or runs a panel action
 * and returns Unit. The tag and the captured object must match, or the cast throws
 * ClassCastException.
 */
package Y;

import X.AbilityHost;
import X.AbstractMediaBinder;
import X.ChannelResultDispatcher;
import X.ChatListAbility;
import X.ChatPanelAbility;
import X.ChatStateAbility;
import X.CoverStateListener;
import X.CurrencyQueryTask;
import X.CustomRechargeUseCase;
import X.DisplayUtils3;
import X.ExchangeListMapper;
import X.ExchangeListMapperLite;
import X.FetchPackagesTask;
import X.FetchV3PackagesTask;
import X.KeyboardAbility;
import X.LegacyCoverUiPresenter;
import X.MessageSendAbility;
import X.OptionPanel;
import X.OptionPanelListener;
import X.PackageAnalyticsWriter;
import X.PaymentFlowTracker2;
import X.PhoneBindCallback2;
import X.PlaceholderHolder;
import X.QueryWalletProduct;
import X.RechargeListBuilder;
import X.RechargePackageLoader;
import X.RechargePackageRepository;
import X.RechargeRepository3;
import X.RechargeRepositoryAdapter;
import X.RechargeTracker2;
import X.ReleaseCallback2;
import X.ScopeChecker;
import X.ServiceLocator26;
import X.ServiceLocator36;
import X.StateController;
import X.StoreCacheHandler;
import X.StoreProvider;
import X.ViewModel;
import X.ViewUtils5;
import X.VoiceInputAbility;
import X.WalletDelegateFactory;
import X.WalletPackageFetcher;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.walletclean.presentation.assem.body.view.WalletPanelBodyAssem;
import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PanelHostAbility;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalAssem;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalViewModel;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListAssem;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListViewModel;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnAssem;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnViewModel;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.banner.RechargeBannerAssem;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.banner.RechargeBannerViewModel;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.banner.TaskProgressBannerAssem;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.banner.TaskProgressViewModel;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.panels.RechargeTaskPanel;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS391S0100000_30 implements Function0 {
    /**
     * Fixed at construction and read only by invoke(); a value outside 0 to 20 makes invoke()
     * return null instead of failing.
     */
    public final int $t;
    /**
     * The one captured value every helper reads, cast at call time rather than at construction; it
     * is public and not final, so a reassignment before invoke() changes what the helper acts on.
     */
    public Object l0;

    /**
     * Stores the tag and captured object without checking either, so a wrong pairing only shows up
     * when invoke() runs.
     */
    public AObjectS391S0100000_30(Object l0, int i) {
        $t = i;
        this.l0 = l0;
    }

    /**
     * Builds a fresh TaskProgressViewModel on each call from the touch point ability the banner
     * assem supplies; nothing is cached here.
     */
    public static final Object invoke$0(AObjectS391S0100000_30 self) {
        TouchPointAbility touchPointAbility = ((TaskProgressBannerAssem) self.l0).provideTouchPointAbility3();
        return new TaskProgressViewModel(touchPointAbility);
    }

    /**
     * Same view model type as tag 0, but the touch point ability comes from the task panel's own
     * getter instead of a banner assem.
     */
    public static final Object invoke$1(AObjectS391S0100000_30 self) {
        RechargeTaskPanel rechargeTaskPanel = (RechargeTaskPanel) self.l0;
        String pageId = RechargeTaskPanel._pnsPageId;
        TouchPointAbility touchPointAbility = rechargeTaskPanel.getTouchPointAbility();
        return new TaskProgressViewModel(touchPointAbility);
    }

    /**
     * Wires the recharge panel body view model by hand: every collaborator that needs a recharge
     * repository asks ServiceLocator36 for one, always wrapping a brand-new
     * ChannelResultDispatcher in a WalletDelegateFactory, for ten requests in total. Both a legacy
     * package repository and a V3 package fetcher are fully built before one of them is picked, so
     * both construction paths run on every call.
     */
    public static final Object invoke$10(AObjectS391S0100000_30 self) {
        WalletPanelBodyAssem assem = (WalletPanelBodyAssem) self.l0;
        ChannelResultDispatcher channelResultDispatcher = new ChannelResultDispatcher();
        // Each repository request uses the same three locator values and the assem's wallet
        // service; only the dispatcher differs between requests.
        RechargeRepository3 provideRechargeSingleton = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        FetchPackagesTask fetchPackagesTask = new FetchPackagesTask(provideRechargeSingleton);
        ChannelResultDispatcher channelResultDispatcher2 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton2 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher2), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        QueryWalletProduct queryWalletProduct = new QueryWalletProduct(provideRechargeSingleton2);
        ExchangeListMapperLite exchangeListMapperLite = new ExchangeListMapperLite();
        // The first CurrencyQueryTask goes straight into the legacy repository, while the second
        // is handed to the package loader below, so the two never share an instance.
        CurrencyQueryTask currencyQueryTask = new CurrencyQueryTask();
        CurrencyQueryTask currencyQueryTask2 = new CurrencyQueryTask();
        ChannelResultDispatcher channelResultDispatcher3 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton3 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher3), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        RechargePackageLoader rechargePackageLoader = new RechargePackageLoader(currencyQueryTask2, provideRechargeSingleton3, assem.getWalletService2());
        ChannelResultDispatcher channelResultDispatcher4 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton4 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher4), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        // Legacy package source, assembled from the fetch task, wallet product query, lite
        // exchange mapper, currency query, loader, store cache handler and fresh tracking helpers,
        // in that argument order.
        RechargePackageRepository createRechargePackageRepository = ServiceLocator36.createRechargePackageRepository(fetchPackagesTask, queryWalletProduct, exchangeListMapperLite, currencyQueryTask, rechargePackageLoader, new StoreCacheHandler(provideRechargeSingleton4), new PaymentFlowTracker2(), new PackageAnalyticsWriter());
        ChannelResultDispatcher channelResultDispatcher5 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton5 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher5), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        FetchPackagesTask fetchPackagesTask2 = new FetchPackagesTask(provideRechargeSingleton5);
        ChannelResultDispatcher channelResultDispatcher6 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton6 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher6), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        // The V3 chain mirrors the legacy one, except that FetchV3PackagesTask replaces
        // QueryWalletProduct and ExchangeListMapper replaces the lite mapper.
        FetchV3PackagesTask fetchV3PackagesTask = new FetchV3PackagesTask(provideRechargeSingleton6);
        ExchangeListMapper exchangeListMapper = new ExchangeListMapper();
        CurrencyQueryTask currencyQueryTask3 = new CurrencyQueryTask();
        CurrencyQueryTask currencyQueryTask4 = new CurrencyQueryTask();
        ChannelResultDispatcher channelResultDispatcher7 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton7 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher7), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        RechargePackageLoader rechargePackageLoader2 = new RechargePackageLoader(currencyQueryTask4, provideRechargeSingleton7, assem.getWalletService2());
        ChannelResultDispatcher channelResultDispatcher8 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton8 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher8), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        // Argument order matches the legacy factory call, so the two package sources differ only
        // in the pieces built just above.
        WalletPackageFetcher createWalletPackageFetcher = ServiceLocator36.createWalletPackageFetcher(fetchPackagesTask2, fetchV3PackagesTask, exchangeListMapper, currencyQueryTask3, rechargePackageLoader2, new StoreCacheHandler(provideRechargeSingleton8), new PaymentFlowTracker2(), new PackageAnalyticsWriter());
        // Picks the package source. For example, when canRedirectRechargeV3() returns false, the
        // V3 fetcher just built is dropped and the legacy repository is passed on. The flag is
        // read from the wallet service in ServiceLocator26, not from the assem's
        // getWalletService2().
        if (!ServiceLocator26.getService(IWalletService.class).canRedirectRechargeV3()) {
            createWalletPackageFetcher = createRechargePackageRepository;
        }
        ChannelResultDispatcher channelResultDispatcher9 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton9 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher9), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        RechargeRepositoryAdapter rechargeRepositoryAdapter = new RechargeRepositoryAdapter(provideRechargeSingleton9);
        // The store view model for the custom recharge use case comes from StoreProvider keyed on
        // the application context of the host context, not from the assem.
        ViewModel viewModel = StoreProvider.get(ViewUtils5.toAppContext(DisplayUtils3.getHostContext()));
        CurrencyQueryTask currencyQueryTask5 = new CurrencyQueryTask();
        ChannelResultDispatcher channelResultDispatcher10 = new ChannelResultDispatcher();
        RechargeRepository3 provideRechargeSingleton10 = ServiceLocator36.provideRechargeSingleton(new WalletDelegateFactory(channelResultDispatcher10), ServiceLocator36.getRechargeApi(), ServiceLocator36.getWalletRechargeService(), assem.getWalletService2());
        // The custom recharge path gets its own loader, currency query and repository, separate
        // from those inside the chosen package source.
        RechargePackageLoader rechargePackageLoader3 = new RechargePackageLoader(currencyQueryTask5, provideRechargeSingleton10, assem.getWalletService2());
        CustomRechargeUseCase customRechargeUseCase = new CustomRechargeUseCase(viewModel, rechargePackageLoader3);
        RechargeListBuilder rechargeListBuilder = new RechargeListBuilder(assem.getWalletService2());
        // The tracker passed to the view model is whatever the assem's getStateHolder() returns.
        RechargeTracker2 rechargeTracker2 = assem.getStateHolder();
        IWalletService walletService = assem.getWalletService2();
        // Constructor order is package source, repository adapter, custom recharge use case, list
        // builder, tracker and then wallet service.
        return new RechargePanelBodyViewModel(createWalletPackageFetcher, rechargeRepositoryAdapter, customRechargeUseCase, rechargeListBuilder, rechargeTracker2, walletService);
    }

    /**
     * When the legal assem has no ability host, the view model receives a null touch point
     * ability. The looked-up ability is not passed through ScopeChecker here, unlike the panel
     * host ability in tags 12 and 13.
     */
    public static final Object invoke$11(AObjectS391S0100000_30 self) {
        AbilityHost abilityHost = ((LegalAssem) self.l0).getAbilityHost();
        return new LegalViewModel(abilityHost != null ? (TouchPointAbility) abilityHost.getAbility(TouchPointAbility.class) : null);
    }

    /**
     * Builds the package list view model from two abilities on the campaign scope host. The host
     * is fetched separately for each ability, and if it is null both abilities become null.
     */
    public static final Object invoke$12(AObjectS391S0100000_30 self) {
        PackageListAssem packageListAssem = (PackageListAssem) self.l0;
        AbilityHost abilityHost = packageListAssem.getCampaignScopeAbility();
        PanelHostAbility panelHostAbility;
        if (abilityHost != null) {
            panelHostAbility = (PanelHostAbility) abilityHost.getAbility(PanelHostAbility.class);
            // Only the panel host ability goes through ScopeChecker.checkAbility; the touch point
            // ability looked up below is passed on unchecked.
            ScopeChecker.checkAbility(panelHostAbility, PanelHostAbility.class);
        } else {
            panelHostAbility = null;
        }
        AbilityHost abilityHost2 = packageListAssem.getCampaignScopeAbility();
        return new PackageListViewModel(panelHostAbility, abilityHost2 != null ? (TouchPointAbility) abilityHost2.getAbility(TouchPointAbility.class) : null);
    }

    /**
     * Same pattern as tag 12, but reads the recharge button's panel scope. The panel host ability
     * is scope-checked and the touch point ability is not, and a null scope yields nulls for both.
     */
    public static final Object invoke$13(AObjectS391S0100000_30 self) {
        RechargeBtnAssem rechargeBtnAssem = (RechargeBtnAssem) self.l0;
        AbilityHost abilityHost = rechargeBtnAssem.getPanelScope();
        PanelHostAbility panelHostAbility;
        if (abilityHost != null) {
            panelHostAbility = (PanelHostAbility) abilityHost.getAbility(PanelHostAbility.class);
            ScopeChecker.checkAbility(panelHostAbility, PanelHostAbility.class);
        } else {
            panelHostAbility = null;
        }
        AbilityHost abilityHost2 = rechargeBtnAssem.getPanelScope();
        return new RechargeBtnViewModel(panelHostAbility, abilityHost2 != null ? (TouchPointAbility) abilityHost2.getAbility(TouchPointAbility.class) : null);
    }

    public static final Object invoke$14(AObjectS391S0100000_30 self) {
        // Looks the view up again on every call from the binder's item view; Android's
        // findViewById returns null if no descendant has that id.
        return ((AbstractMediaBinder) self.l0).getItemView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.q7z);
    }

    public static final Object invoke$15(AObjectS391S0100000_30 self) {
        // Same lookup as tag 14 but on the legacy cover presenter's item view, so it has the same
        // null result when the id is absent.
        return ((LegacyCoverUiPresenter) self.l0).getItemView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.bte);
    }

    public static final Object invoke$16(AObjectS391S0100000_30 self) {
        // A new listener bound to the presenter is created on each call, so repeated invokes give
        // distinct instances.
        return new CoverStateListener((LegacyCoverUiPresenter) self.l0);
    }

    public static final Object invoke$17(AObjectS391S0100000_30 self) {
        // Creates a new runnable each call, capturing the presenter with the fixed tag 116.
        return new ARunnableS115S0100000_30((LegacyCoverUiPresenter) self.l0, 116);
    }

    public static final Object invoke$18(AObjectS391S0100000_30 self) {
        // Like tags 16 and 17, it returns a new object tied to the presenter and performs no
        // action itself.
        return new ReleaseCallback2((LegacyCoverUiPresenter) self.l0);
    }

    /**
     * Tolerates a null captured callback: onDismiss is skipped and Unit is still returned.
     */
    public static final Object invoke$19(AObjectS391S0100000_30 self) {
        PhoneBindCallback2 phoneBindCallback2 = (PhoneBindCallback2) self.l0;
        if (phoneBindCallback2 != null) {
            phoneBindCallback2.onDismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the panel's confirm action before notifying the optional listener, so the action
     * happens even when no listener is set.
     */
    public static final Object invoke$2(AObjectS391S0100000_30 self) {
        OptionPanel optionPanel = (OptionPanel) self.l0;
        optionPanel.actions.confirm();
        OptionPanelListener listener = optionPanel.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        return Unit.INSTANCE;
    }

    /**
     * The touch point ability is looked up without a scope check, and it is null when the banner
     * has no touch point host.
     */
    public static final Object invoke$20(AObjectS391S0100000_30 self) {
        AbilityHost abilityHost = ((RechargeBannerAssem) self.l0).getTouchPointHost();
        return new RechargeBannerViewModel(abilityHost != null ? (TouchPointAbility) abilityHost.getAbility(TouchPointAbility.class) : null);
    }

    public static final Object invoke$3(AObjectS391S0100000_30 self) {
        ((OptionPanel) self.l0).actions.cancel();
        return Unit.INSTANCE;
    }

    /**
     * Same order as confirm: the action runs first, then the listener's onRetry if a listener is
     * present.
     */
    public static final Object invoke$4(AObjectS391S0100000_30 self) {
        OptionPanel optionPanel = (OptionPanel) self.l0;
        optionPanel.actions.retry();
        OptionPanelListener listener = optionPanel.listener;
        if (listener != null) {
            listener.onRetry();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AObjectS391S0100000_30 self) {
        OptionPanel optionPanel = (OptionPanel) self.l0;
        optionPanel.actions.select();
        OptionPanelListener listener = optionPanel.listener;
        if (listener != null) {
            // The value 2 is always passed to onSelect, whatever the panel's state.
            listener.onSelect(2);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AObjectS391S0100000_30 self) {
        OptionPanel optionPanel = (OptionPanel) self.l0;
        optionPanel.actions.unselect();
        OptionPanelListener listener = optionPanel.listener;
        if (listener != null) {
            // Mirrors tag 5, passing the same fixed value 2 to onUnselect after the unselect
            // action.
            listener.onUnselect(2);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AObjectS391S0100000_30 self) {
        ((OptionPanel) self.l0).actions.close();
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AObjectS391S0100000_30 self) {
        // Calls the static changeState helper with the controller as its first argument and the
        // fixed values 6, null and 2.
        StateController.changeState((StateController) self.l0, 6, null, 2);
        return Unit.INSTANCE;
    }

    /**
     * Collects eight abilities from the voice assem's ability host, fetching the host again before
     * each lookup. Every ability is scope-checked when the host is present and left null when the
     * host is absent. SessionInfo is looked up through the same getAbility mechanism as the
     * others.
     */
    public static final Object invoke$9(AObjectS391S0100000_30 self) {
        VoiceAssem voiceAssem = (VoiceAssem) self.l0;
        PlaceholderHolder placeholderHolder = VoiceAssem.placeholderHolder;
        AbilityHost abilityHost = voiceAssem.getAbilityHost();
        // Pre-set to null so the final lookup needs no else branch; the other seven variables get
        // null explicitly when the host is missing.
        VoiceInputAbility voiceInputAbility = null;
        IInputFieldAbility inputFieldAbility;
        if (abilityHost != null) {
            inputFieldAbility = (IInputFieldAbility) abilityHost.getAbility(IInputFieldAbility.class);
            ScopeChecker.checkAbility(inputFieldAbility, IInputFieldAbility.class);
        } else {
            inputFieldAbility = null;
        }
        AbilityHost abilityHost2 = voiceAssem.getAbilityHost();
        MessageSendAbility messageSendAbility;
        if (abilityHost2 != null) {
            messageSendAbility = (MessageSendAbility) abilityHost2.getAbility(MessageSendAbility.class);
            ScopeChecker.checkAbility(messageSendAbility, MessageSendAbility.class);
        } else {
            messageSendAbility = null;
        }
        AbilityHost abilityHost3 = voiceAssem.getAbilityHost();
        ChatPanelAbility chatPanelAbility;
        if (abilityHost3 != null) {
            chatPanelAbility = (ChatPanelAbility) abilityHost3.getAbility(ChatPanelAbility.class);
            ScopeChecker.checkAbility(chatPanelAbility, ChatPanelAbility.class);
        } else {
            chatPanelAbility = null;
        }
        AbilityHost abilityHost4 = voiceAssem.getAbilityHost();
        ChatListAbility chatListAbility;
        if (abilityHost4 != null) {
            chatListAbility = (ChatListAbility) abilityHost4.getAbility(ChatListAbility.class);
            ScopeChecker.checkAbility(chatListAbility, ChatListAbility.class);
        } else {
            chatListAbility = null;
        }
        AbilityHost abilityHost5 = voiceAssem.getAbilityHost();
        SessionInfo sessionInfo;
        if (abilityHost5 != null) {
            sessionInfo = (SessionInfo) abilityHost5.getAbility(SessionInfo.class);
            ScopeChecker.checkAbility(sessionInfo, SessionInfo.class);
        } else {
            sessionInfo = null;
        }
        AbilityHost abilityHost6 = voiceAssem.getAbilityHost();
        ChatStateAbility chatStateAbility;
        if (abilityHost6 != null) {
            chatStateAbility = (ChatStateAbility) abilityHost6.getAbility(ChatStateAbility.class);
            ScopeChecker.checkAbility(chatStateAbility, ChatStateAbility.class);
        } else {
            chatStateAbility = null;
        }
        AbilityHost abilityHost7 = voiceAssem.getAbilityHost();
        KeyboardAbility keyboardAbility;
        if (abilityHost7 != null) {
            keyboardAbility = (KeyboardAbility) abilityHost7.getAbility(KeyboardAbility.class);
            ScopeChecker.checkAbility(keyboardAbility, KeyboardAbility.class);
        } else {
            keyboardAbility = null;
        }
        AbilityHost abilityHost8 = voiceAssem.getAbilityHost();
        if (abilityHost8 != null) {
            voiceInputAbility = (VoiceInputAbility) abilityHost8.getAbility(VoiceInputAbility.class);
            ScopeChecker.checkAbility(voiceInputAbility, VoiceInputAbility.class);
        }
        // The order is input field, message send, chat panel, chat list, session info, chat state,
        // keyboard and then voice input, which must match the factory's parameter order.
        return ServiceLocator36.createVoiceViewModel(inputFieldAbility, messageSendAbility, chatPanelAbility, chatListAbility, sessionInfo, chatStateAbility, keyboardAbility, voiceInputAbility);
    }

    @Override
    public final Object invoke() {
        // Each case forwards to the helper with the same number; unmatched tags fall through to
        // default and return null.
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            case 13:
                return invoke$13(this);
            case 14:
                return invoke$14(this);
            case 15:
                return invoke$15(this);
            case 16:
                return invoke$16(this);
            case 17:
                return invoke$17(this);
            case 18:
                return invoke$18(this);
            case 19:
                return invoke$19(this);
            case 20:
                return invoke$20(this);
            default:
                return null;
        }
    }
}

/*
 * Keeps a large set of startup flags and numeric settings as public static DeferredValue2 fields,
 * each built by LazyFactory2.createLazy from a zero-argument supplier. Many of these suppliers,
 * such as the ConstantSource providers, copy a config class's value field as a Long, or compare it
 * with a fixed number and return a Boolean. Callers read a field through getValue() and cast the
 * result; the is... and get... methods do that cast for a few of the fields. Static fields are
 * assigned in textual order when the class is first initialized, so touching any one of them
 * constructs every wrapper. Whether the suppliers run at that point depends on LazyFactory2.
 */
package app.ui;

/**
 * Lazily evaluated feature flags and configuration values.
 */
public final class FeatureFlags17 {
    /**
     * Of the lettered fields A to J, only C, E, F and G have getters in this class; the others are
     * read directly through getValue().
     */
    public static final DeferredValue2 lazyFlagA = LazyFactory2.createLazy(new FlagSupplierA());

    public static final DeferredValue2 lazyFlagB = LazyFactory2.createLazy(new FlagSupplierB());

    public static final DeferredValue2 lazyFlagC = LazyFactory2.createLazy(new FlagSupplierC());

    public static final DeferredValue2 lazyFlagD = LazyFactory2.createLazy(new FlagSupplierD());

    public static final DeferredValue2 lazyFlagE = LazyFactory2.createLazy(new FlagSupplierE());

    public static final DeferredValue2 lazyFlagF = LazyFactory2.createLazy(new FlagSupplierF());

    public static final DeferredValue2 lazyFlagG = LazyFactory2.createLazy(new FlagSupplierG());

    public static final DeferredValue2 lazyFlagH = LazyFactory2.createLazy(new FlagSupplierH());

    public static final DeferredValue2 lazyFlagI = LazyFactory2.createLazy(new FlagSupplierI());

    /**
     * Reads lazyFirstFeedDowngradeCommitPlayTime, not a lettered flag. The cast unboxes a Boolean,
     * so a null result throws NullPointerException and a non-Boolean result throws
     * ClassCastException here.
     */
    public static boolean isSpecialEnabled() {
        return (Boolean) lazyFirstFeedDowngradeCommitPlayTime.getValue();
    }

    /**
     * Unlike its neighbours, lazyFlagJ has no getter here.
     */
    public static final DeferredValue2 lazyFlagJ = LazyFactory2.createLazy(new FlagSupplierJ());

    /**
     * The four lettered getters share one shape: they cast getValue() to Boolean and unbox it, and
     * they keep no state of their own.
     */
    public static boolean isFlagCEnabled() {
        return (Boolean) lazyFlagC.getValue();
    }

    public static boolean isFlagEEnabled() {
        return (Boolean) lazyFlagE.getValue();
    }

    public static boolean isFlagGEnabled() {
        return (Boolean) lazyFlagG.getValue();
    }

    public static boolean isFlagFEnabled() {
        return (Boolean) lazyFlagF.getValue();
    }

    public static final DeferredValue2 lazyColdBootPreloadVideoCover = LazyFactory2.createLazy(new ColdBootPreloadVideoCoverSupplier());

    public static final DeferredValue2 lazyCommitDisableBeforeFlag = LazyFactory2.createLazy(new CommitDisableBeforeFlagSupplier());

    /**
     * Wraps FirstFeedDowngradeProvider, so its value is FirstFeedDowngradeFlag2.enabled, a setting
     * read once when that class is initialized.
     */
    public static final DeferredValue2 lazyFirstFeedDowngrade = LazyFactory2.createLazy(new FirstFeedDowngradeProvider());

    public static boolean isFirstFeedDowngradeEnabled() {
        return (Boolean) lazyFirstFeedDowngrade.getValue();
    }

    /**
     * isSpecialEnabled above reads this field, which is declared after that method. No field
     * initializer in this class calls the method, so the field is already assigned whenever the
     * method runs.
     */
    public static final DeferredValue2 lazyFirstFeedDowngradeCommitPlayTime = LazyFactory2.createLazy(new FirstFeedDowngradeCommitPlayTimeFlagSupplier());

    public static boolean isColdBootPreloadVideoCoverEnabled() {
        return (Boolean) lazyColdBootPreloadVideoCover.getValue();
    }

    public static final DeferredValue2 lazyDefaultFlag = LazyFactory2.createLazy(new DefaultFlagSupplier());

    public static final DeferredValue2 lazyFirstFeedDowngradeCommitMovePlayerMsg = LazyFactory2.createLazy(new FirstFeedDowngradeCommitMovePlayerMsgFlagSupplier());

    public static final DeferredValue2 lazyFirstFeedDowngradeCommitFromBootCache = LazyFactory2.createLazy(new FirstFeedDowngradeCommitFromBootCacheFlagSupplier());

    public static final DeferredValue2 lazyFirstFeedDowngradeCommitOnlyTextureview = LazyFactory2.createLazy(new FirstFeedDowngradeCommitOnlyTextureviewFlagSupplier());

    public static final DeferredValue2 lazyViewStrategy = LazyFactory2.createLazy(new ViewStrategyProvider());

    public static final DeferredValue2 lazySecondFeedBindDowngrade = LazyFactory2.createLazy(new SecondFeedBindDowngradeFlagSupplier());

    public static final DeferredValue2 lazyPerformanceOptService = LazyFactory2.createLazy(new PerformanceOptServiceSupplier());

    public static final DeferredValue2 lazyColdBootFriendsTabCommit = LazyFactory2.createLazy(new ColdBootFriendsTabCommitSupplier());

    public static final DeferredValue2 lazyMainTabAsyncRunnable = LazyFactory2.createLazy(new MainTabAsyncRunnableSupplier());

    public static final DeferredValue2 lazyColdBootNujPerfMonitorOpt = LazyFactory2.createLazy(new ColdBootNujPerfMonitorOptFlagSupplier());

    public static final DeferredValue2 lazyColdBootImManagerOpt = LazyFactory2.createLazy(new ColdBootImManagerOptFlagSupplier());

    public static final DeferredValue2 lazyAsyncSystemOpt = LazyFactory2.createLazy(new AsyncSystemOptSupplier());

    public static final DeferredValue2 lazyDelaySystemOpt = LazyFactory2.createLazy(new DelaySystemOptSupplier());

    public static final DeferredValue2 lazyAsyncNpthSecondInit = LazyFactory2.createLazy(new AsyncNpthSecondInitSupplier());

    /**
     * Its value is SysOptBgTaskFlag.enabled boxed as a Boolean, obtained through
     * ConstantSourceSysOptBgTaskProvider.
     */
    public static final DeferredValue2 lazySysOptBgTask = LazyFactory2.createLazy(new ConstantSourceSysOptBgTaskProvider());

    public static final DeferredValue2 lazyRemoveAccountSessionReceiver = LazyFactory2.createLazy(new RemoveAccountSessionReceiverSupplier());

    /**
     * V2 here and V31 and V32 below each come with their own boolean getter placed right after the
     * field.
     */
    public static final DeferredValue2 lazyDelaySysOptBgTaskV2 = LazyFactory2.createLazy(new DelaySysOptBgTaskV2WrappedSupplier());

    public static boolean isDelaySysOptBgTaskV2Enabled() {
        return (Boolean) lazyDelaySysOptBgTaskV2.getValue();
    }

    public static final DeferredValue2 lazyDelaySysBgTaskV31 = LazyFactory2.createLazy(new DelaySysBgTaskV31Gate());

    public static boolean isDelaySysBgTaskV31Enabled() {
        return (Boolean) lazyDelaySysBgTaskV31.getValue();
    }

    public static final DeferredValue2 lazyDelaySysBgTaskV32 = LazyFactory2.createLazy(new DelaySysBgTaskV32Gate());

    public static boolean isDelaySysBgTaskV32Enabled() {
        return (Boolean) lazyDelaySysBgTaskV32.getValue();
    }

    public static final DeferredValue2 lazyDelayAssemSpecBind = LazyFactory2.createLazy(new DelayAssemSpecBindFlagSupplier());

    public static final DeferredValue2 lazyDelayMainPageFragAssem = LazyFactory2.createLazy(new DelayMainPageFragAssemWrappedSupplier());

    public static final DeferredValue2 lazyDelayMainFragAssem = LazyFactory2.createLazy(new DelayMainFragAssemFlagSupplier());

    public static final DeferredValue2 lazyDowngradeFeedQuestAdd = LazyFactory2.createLazy(new DowngradeFeedQuestAddFlagSupplier());

    /**
     * This field backs isFeedQuestEnabled. The three tier fields that follow have no getters in
     * this class.
     */
    public static final DeferredValue2 lazyFeedQuestAnyTier = LazyFactory2.createLazy(new TierAnyCheck());

    public static boolean isFeedQuestEnabled() {
        return (Boolean) lazyFeedQuestAnyTier.getValue();
    }

    public static final DeferredValue2 lazyFeedQuestTierOne = LazyFactory2.createLazy(new TierOneCheck());

    public static final DeferredValue2 lazyFeedQuestTierTwo = LazyFactory2.createLazy(new TierTwoCheck());

    public static final DeferredValue2 lazyFeedQuestTierThree = LazyFactory2.createLazy(new TierThreeCheck());

    /**
     * These two fields hold Longs copied from FeedRequestDelayConfig.value and
     * FeedRequestAfterFirstFeedConfig.value. Reading them as a Number and calling longValue, as
     * getSpecActStatusValue does, avoids depending on the exact box type.
     */
    public static final DeferredValue2 lazyFeedRequestDelay = LazyFactory2.createLazy(new ConstantSourceFeedRequestDelayProvider());

    public static final DeferredValue2 lazyFeedRequestAfterFirstFeed = LazyFactory2.createLazy(new ConstantSourceFeedRequestAfterFirstFeedProvider());

    public static final DeferredValue2 lazyDelayGetAid = LazyFactory2.createLazy(new DelayGetAidFlagSupplier());

    public static final DeferredValue2 lazyDelayGetAidButCache = LazyFactory2.createLazy(new DelayGetAidButCacheFlagSupplier());

    public static final DeferredValue2 lazyFeedCacheExpired = LazyFactory2.createLazy(new FeedCacheExpiredGate());

    public static final DeferredValue2 lazyPreloadVcpOpt = LazyFactory2.createLazy(new PreloadVcpOptSupplier());

    public static final DeferredValue2 lazyPreloadTsOpt = LazyFactory2.createLazy(new PreloadTsOptGate());

    public static final DeferredValue2 lazyPreloadTypeConfigList = LazyFactory2.createLazy(new PreloadTypeConfigListSupplier());

    public static final DeferredValue2 lazyDowngradeMlinitOpt = LazyFactory2.createLazy(new DowngradeMlinitOptGate());

    public static final DeferredValue2 lazyRemoveSplashAd = LazyFactory2.createLazy(new RemoveSplashAdSupplier());

    public static final DeferredValue2 lazyDowngradeCheckMandatory = LazyFactory2.createLazy(new DowngradeCheckMandatoryGate());

    public static final DeferredValue2 lazyDowngradeDmtsecInitOpt = LazyFactory2.createLazy(new DowngradeDmtsecInitOptWrappedSupplier());

    /**
     * The three share coin option fields hold whatever SettingsReader.createGate returns for the
     * tier-one-or-two, user-quest-downgrade and tier-three-equals checks, each paired with false.
     */
    public static final DeferredValue2 lazyShareCoinOptionTierOneOrTwo = LazyFactory2.createLazy(new ShareCoinOptionTierOneOrTwoProvider());

    public static final DeferredValue2 lazyShareCoinOptionDowngrade = LazyFactory2.createLazy(new ShareCoinOptionDowngradeProvider());

    public static final DeferredValue2 lazyShareCoinOption = LazyFactory2.createLazy(new ShareCoinOptionProvider());

    /**
     * Holds TtnetListenerDelayConfig.value as a Long.
     */
    public static final DeferredValue2 lazyTtnetListenerDelay = LazyFactory2.createLazy(new ConstantSourceTtnetListenerDelayProvider());

    public static final DeferredValue2 lazyDowngradeTtnetServerConfigOpt = LazyFactory2.createLazy(new DowngradeTtnetServerConfigOptFlagSupplier());

    public static final DeferredValue2 lazyDowngradeTtnetStoreIdcOpt = LazyFactory2.createLazy(new DowngradeTtnetStoreIdcOptFlagSupplier());

    /**
     * Holds LoadProfileUserDataDelayConfig.value as a Long, through
     * ConstantSourceLoadProfileDelayProvider.
     */
    public static final DeferredValue2 lazyLoadProfileDelay = LazyFactory2.createLazy(new ConstantSourceLoadProfileDelayProvider());

    /**
     * Returns the number held by lazyLoadProfileDelay. The Number cast followed by longValue
     * accepts any numeric box, so a stored Long 300 comes back as 300.
     */
    public static long getSpecActStatusValue() {
        return ((Number) lazyLoadProfileDelay.getValue()).longValue();
    }

    public static final DeferredValue2 lazyDowngradeLoadProfileUserDataOpt = LazyFactory2.createLazy(new DowngradeLoadProfileUserDataOptFlagSupplier());

    /**
     * Holds MallTrackUploadDelayTimeConfig.value as a Long.
     */
    public static final DeferredValue2 lazyMallTrackUploadDelay = LazyFactory2.createLazy(new ConstantSourceMallTrackUploadDelayProvider());

    public static final DeferredValue2 lazyDowngradeMallTrackUpload = LazyFactory2.createLazy(new DowngradeMallTrackUploadSupplier());

    /**
     * From here on, many fields come in pairs. The value field holds a config's number as a Long,
     * and the ...Set field is true when that number differs from a fixed one: -1 for FeedAppLog,
     * 2500 for RestorePublish, -1 for ToolsAssemOpt and 10000 for PreloadInbox.
     */
    public static final DeferredValue2 lazyFeedAppLog = LazyFactory2.createLazy(new ConstantSourceFeedAppLogProvider());

    /**
     * For example, a FeedAppLogOptConfig.value of -1 makes this false, while 0 makes it true.
     */
    public static final DeferredValue2 lazyFeedAppLogSet = LazyFactory2.createLazy(new ConstantSourceFeedAppLogNotDefaultCheck());

    public static final DeferredValue2 lazyRestorePublish = LazyFactory2.createLazy(new ConstantSourceRestorePublishProvider());

    public static final DeferredValue2 lazyRestorePublishSet = LazyFactory2.createLazy(new ConstantSourceRestorePublishNotDefaultCheck());

    public static final DeferredValue2 lazyToolsAssemOpt = LazyFactory2.createLazy(new ConstantSourceToolsAssemOptProvider());

    public static final DeferredValue2 lazyToolsAssemOptSet = LazyFactory2.createLazy(new ConstantSourceToolsAssemOptNotDefaultCheck());

    public static final DeferredValue2 lazyPreloadInbox = LazyFactory2.createLazy(new ConstantSourcePreloadInboxProvider());

    public static final DeferredValue2 lazyPreloadInboxSet = LazyFactory2.createLazy(new ConstantSourcePreloadInboxNotDefaultCheck());

    public static final DeferredValue2 lazyLongValue = LazyFactory2.createLazy(new LongValueGetter());

    public static final DeferredValue2 lazyLongLoadingThreshold = LazyFactory2.createLazy(new LongLoadingThresholdCheck());

    /**
     * Both lazyMfugAssem and lazyDowngradeMfugAssem read
     * ColdBootIncentiveConfigHolder.mfugAssemLazy. The first copies its number as a Long. The
     * second is true only when that number is strictly above
     * DEFAULT_INCENTIVE_CONFIG.downgradeMFUGAssemValue.
     */
    public static final DeferredValue2 lazyMfugAssem = LazyFactory2.createLazy(new LongValueMfugAssemProvider());

    public static final DeferredValue2 lazyDowngradeMfugAssem = LazyFactory2.createLazy(new DowngradeMFUGAssemCheck());

    /**
     * This is the same pairing over specActAssemLazy and downgradeSpecActAssemValue; a value equal
     * to the threshold gives false.
     */
    public static final DeferredValue2 lazySpecActAssem = LazyFactory2.createLazy(new LongValueSpecActAssemProvider());

    public static final DeferredValue2 lazyDowngradeSpecActAssem = LazyFactory2.createLazy(new DowngradeSpecActAssemCheck());

    /**
     * This is the same pairing over shareCoinLazy and downgradeShareCoinIncentiveComponentValue,
     * using the same strict greater-than test.
     */
    public static final DeferredValue2 lazyShareCoin = LazyFactory2.createLazy(new LongValueShareCoinProvider());

    public static final DeferredValue2 lazyDowngradeShareCoin = LazyFactory2.createLazy(new DowngradeShareCoinCheck());

    /**
     * Holds ToolsActAssem3770Config.value as a Long. Its companion, lazyToolsActAssemSet, is true
     * when that value is not -1.
     */
    public static final DeferredValue2 lazyToolsActAssem = LazyFactory2.createLazy(new ConstantSourceToolsActAssemProvider());

    /**
     * Reads lazyToolsActAssemSet, which is declared just below. No initializer calls this method,
     * so the field is assigned by the time it runs.
     */
    public static boolean isToolsActAssemSet() {
        return (Boolean) lazyToolsActAssemSet.getValue();
    }

    public static final DeferredValue2 lazyToolsActAssemSet = LazyFactory2.createLazy(new ConstantSourceToolsActAssemNotDefaultCheck());

    /**
     * Both of these fields read ToolsEntryAssemConfig.value. The Set field is true when the value
     * is not 5000, so 5000 gives false and 4000 gives true.
     */
    public static final DeferredValue2 lazyConstantSource = LazyFactory2.createLazy(new ConstantSourceProvider());

    public static final DeferredValue2 lazyConstantSourceSet = LazyFactory2.createLazy(new ConstantSourceNotDefaultCheck());

    /**
     * The PublishService pair compares PublishServiceImplConfig.value with 5000; 5000 gives false.
     */
    public static final DeferredValue2 lazyPublishService = LazyFactory2.createLazy(new ConstantSourcePublishServiceProvider());

    public static final DeferredValue2 lazyPublishServiceSet = LazyFactory2.createLazy(new ConstantSourcePublishServiceNotDefaultCheck());

    /**
     * The publish tab logic, set-publish tab logic, MfPubAssem and push show message fields are
     * interleaved. Each of their ...Set fields compares its own config value with -1.
     */
    public static final DeferredValue2 lazyPublishTabLogic = LazyFactory2.createLazy(new ConstantSourcePublishTabLogicProvider());

    public static final DeferredValue2 lazyMfPubAssem = LazyFactory2.createLazy(new ConstantSourceMfPubAssemProvider());

    public static final DeferredValue2 lazyPublishTabLogicSet = LazyFactory2.createLazy(new ConstantSourcePublishTabLogicNotDefaultCheck());

    public static final DeferredValue2 lazySetPublishTabLogic = LazyFactory2.createLazy(new ConstantSourceSetPublishTabLogicProvider());

    public static final DeferredValue2 lazySetPublishTabLogicSet = LazyFactory2.createLazy(new ConstantSourceSetPublishTabLogicNotDefaultCheck());

    public static final DeferredValue2 lazyMfPubAssemSet = LazyFactory2.createLazy(new ConstantSourceMfPubAssemNotDefaultCheck());

    public static final DeferredValue2 lazyPushShowMsg = LazyFactory2.createLazy(new ConstantSourcePushShowMsgProvider());

    public static final DeferredValue2 lazyPushShowMsgSet = LazyFactory2.createLazy(new ConstantSourcePushShowMsgNotDefaultCheck());

    /**
     * None of the remaining fields has a getter here except isTeamArmiesEnabled, which reads a
     * field declared earlier.
     */
    public static final DeferredValue2 lazyColdBootRemoveLock = LazyFactory2.createLazy(new ColdBootRemoveLockSupplier());

    public static final DeferredValue2 lazyColdBootPreloadLayoutAsync = LazyFactory2.createLazy(new ColdBootPreloadLayoutAsyncSupplier());

    /**
     * Its value is ColdBootAdaptationFlag.enabled, read once by that class's static initializer.
     */
    public static final DeferredValue2 lazyColdBootAdaptation = LazyFactory2.createLazy(new ColdBootAdaptationProvider());

    /**
     * Reads lazyDelayMainFragAssem and unboxes it. If that supplier yields null, the unboxing
     * throws NullPointerException.
     */
    public static boolean isTeamArmiesEnabled() {
        return (Boolean) lazyDelayMainFragAssem.getValue();
    }

    public static final DeferredValue2 lazyColdBootCoverHideOpt = LazyFactory2.createLazy(new ColdBootCoverHideOptFlagSupplier());

    public static final DeferredValue2 lazyColdBootDelayScrollEnd = LazyFactory2.createLazy(new ColdBootDelayScrollEndFlagSupplier());

    public static final DeferredValue2 lazyFirstFeedHideCover = LazyFactory2.createLazy(new FirstFeedHideCoverFlagSupplier());

    public static final DeferredValue2 lazyFirstFeedHideCoverOnlySurface = LazyFactory2.createLazy(new FirstFeedHideCoverOnlySurfaceFlagSupplier());

    public static final DeferredValue2 lazySurfaceViewDotFix = LazyFactory2.createLazy(new SurfaceViewDotFixSupplier());

    public static final DeferredValue2 lazySurveyOpt = LazyFactory2.createLazy(new SurveyOptSupplier());

    public static final DeferredValue2 lazyHasPlayerMsgRemoveLog = LazyFactory2.createLazy(new HasPlayerMsgRemoveLogSupplier());

    public static final DeferredValue2 lazyPreloadHybridOpt2 = LazyFactory2.createLazy(new PreloadHybridOpt2FlagSupplier());

    public static final DeferredValue2 lazyPreloadThreadPoolInject = LazyFactory2.createLazy(new PreloadThreadPoolInjectSupplier());
}

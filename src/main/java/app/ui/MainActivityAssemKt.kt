/*
 * Builds the main activity's assems by passing binders and service-provided assems to
 * Assembler.RF2 for one lifecycle owner. assembleAssem is the entry point and wraps everything in
 * a main_act_assemble trace section. Under the preload refactor it runs setAttachTraceName,
 * assembleBaseAssem, resetPreloadCounters and assembleDelayedTasks in that order. Otherwise it
 * attaches the shared MainActivityPreloadTask and then runs assembleDelayedTasks.
 * assembleBaseAssem adds pieces immediately, while assembleDelayedTasks checks many of the same
 * flags with the opposite condition. For example, ToolsActivityAssemBinder is added either in the
 * base pass or later through DelayedExecutor, never both.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.IHomeTabService
import com.ss.android.ugc.aweme.ab.TopGifterColdStartConfig
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.ecommerce.mall.MallServiceManager
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.IEcUgBackButtonServiceOfficial
import com.ss.android.ugc.aweme.ecommerce.ug.coldbootdowngrade.service.IEcUgColdBootDowngradeService
import com.ss.android.ugc.aweme.ecommerce.ug.common.service.IEcUgCommonService
import com.ss.android.ugc.aweme.experiment.ColdBootDegradeAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.main.MainActivity
import com.ss.android.ugc.aweme.main.assems.tabs.TabAbilityAssem
import com.ss.android.ugc.aweme.main.preload.ShopDotAssemPreloader
import com.ss.android.ugc.aweme.series.filterbubble.serviceimpl.SeriesFilterBubbleServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService

/**
 * Adds the immediate assems in a fixed order. Several of its conditions have exact complements in
 * assembleDelayedTasks, so a condition changed here usually needs its partner changed there too.
 */
fun assembleBaseAssem(assembler: Assembler, owner: LifecycleOwner) {
    assembler.RF2(owner, MainActivityAssemBinder())
    assembler.RF2(owner, PerformanceOptAssemBinder())
    assembler.RF2(owner, OwnershipServiceInitializer())
    // The config value is cast to TopGifterColdStartConfig, and only its mainEnable decides
    // whether the live cold-start injector is added.
    if ((NotificationColdStartConfig.INSTANCE.value as TopGifterColdStartConfig).mainEnable) {
        assembler.RF2(owner, LiveMainActivityColdStartAssemInjector())
    }
    // When ColdBootDegradeAssem.LIZIZ() is true, nothing is added here; assembleDelayedTasks adds
    // AssemblerKt344 through DowngradeUtils instead.
    if (!(ColdBootDegradeAssem.LIZIZ()))
        assembler.RF2(owner, AssemblerKt342())
    val ecUgColdBootDowngradeService = pluggableSpi(IEcUgColdBootDowngradeService::class.java)
    // A missing downgrade service counts as not downgraded, so the common assem is added. This is
    // the negation of the lazy-load condition in assembleDelayedTasks, so AssemblerLazyLoadTask is
    // scheduled only when this block is skipped.
    if (ecUgColdBootDowngradeService == null || !ecUgColdBootDowngradeService.LIZIZ() || ColdStartChecker.isDowngradeBypassed()) {
        val ecUgCommonService = pluggableSpi(IEcUgCommonService::class.java)
        if (ecUgCommonService != null) {
            val commonAssem = ecUgCommonService.LIZJ()
            if (commonAssem != null) {
                // A non-null result is cast to AssemType; a value of another type fails the cast
                // instead of being skipped.
                val assem = commonAssem as AssemType
                assembler.RF2(owner) { +assem }
            }
        }
    }
    val ecUgColdBootDowngradeService2 = pluggableSpi(IEcUgColdBootDowngradeService::class.java)
    // Complement of the MainActivityAssemLoader scheduling in assembleDelayedTasks. With no
    // service, or with LIZLLL() false, the mall binder is added now; otherwise the loader is
    // scheduled later.
    if (ecUgColdBootDowngradeService2 == null || !ecUgColdBootDowngradeService2.LIZLLL()) {
        val iECommerceMallService = ServiceManager.get().getService(IECommerceMallService::class.java)
        if (iECommerceMallService != null) {
            val mallPageProvider = iECommerceMallService.LJIIIZ()
            if (mallPageProvider != null) {
                assembler.RF2(owner, MallAssemBinder(mallPageProvider))
            }
        }
    }
    // Any null along the live service chain simply leaves the hot swap scope out.
    val liveOuterService = ServiceManager.get().getService(ILiveOuterService::class.java)
    if (liveOuterService != null) {
        val liveAssemProvider = liveOuterService.V3()
        if (liveAssemProvider != null) {
            val hotSwapScope = liveAssemProvider.getHotSwapScope()
            if (hotSwapScope != null) {
                assembler.RF2(owner) { +hotSwapScope }
            }
        }
    }
    // -1 adds FollowFeedAssemBinder now. Any other value, say 300, becomes the delay given to
    // DelayedExecutor.schedule for an AssembleTask that adds AssemblerKt343 instead.
    val value = FollowingFeedAssemOptConfig.value
    if (value != -1L) {
        DelayedExecutor.schedule(
            value,
            AssembleTask(assembler, owner)
        )
    } else {
        assembler.RF2(owner, FollowFeedAssemBinder())
    }
    assembler.RF2(owner, AccountServiceInjector())
    // When delayed init is on, assembleDelayedTasks schedules this binder after
    // FeatureFlags17.delayedInitDelay instead.
    if (!FeatureFlags17.isDelayedInitEnabled()) {
        assembler.RF2(owner, ToolsActivityAssemBinder())
    }
    assembler.RF2(owner, SocialActivityAssemBinder())
    // Same pairing for AssemblerKt341, which is scheduled after delayedAssemDelay when
    // delayedAssemEnabled is true.
    if (!FeatureFlags17.delayedAssemEnabled.value)
        assembler.RF2(owner, AssemblerKt341())
    assembler.RF2(owner, AssemblerKt540())
    val complianceAssem = com.ss.android.ugc.aweme.framework.services.ServiceManager.get().getService(IComplianceBusinessService::class.java).LJJJI()
    if (complianceAssem != null)
        assembler.RF2(owner) { +complianceAssem }
    // The report assem is added only when LJJ() is non-null, and then through BoolStore2.dispatch
    // rather than inline.
    ComplianceServiceProvider.LJII().LJJ()?.let { reportAssem ->
        BoolStore2.dispatch(
            { assembler.RF2(owner) { +reportAssem } },
            true
        )
    }
    assembler.RF2(owner, AssemblerKt542())
    assembler.RF2(owner, LauncherServiceBinder())
    if (!(PrimaryFeatureFlags.bit40Set.value))
        assembler.RF2(owner, ServiceAssemBinder())
    assembler.RF2(owner, ServiceAssemBinder2())
    assembler.RF2(owner, UgCommonServiceInjector())
    assembler.RF2(owner, AssemblerKt543())
    // Negation of the condition guarding AssemblerKt546 in assembleDelayedTasks, so exactly one of
    // AssemblerKt545 and AssemblerKt546 is added.
    if (!(ColdBootDegradeAssem.LIZJ()) || ColdStartChecker.isDowngradeBypassed()) {
        assembler.RF2(owner, AssemblerKt545())
    }
    val ecUgBackButtonServiceOfficial = pluggableSpi(IEcUgBackButtonServiceOfficial::class.java)
    if (ecUgBackButtonServiceOfficial != null) {
        val backButtonAssem = ecUgBackButtonServiceOfficial.LIZ()
        if (backButtonAssem != null)
            assembler.RF2(owner) { +backButtonAssem }
    }
    if (MainContainerPreloadRefactorHolder.isEnabled()) {
        // 优先使用预加载成功的商城图标 Assem
        val pollTask = PreloadTasks.pollTask(ShopDotAssemPreloader::class.java)
        // The preloaded result is used only if a task was polled and its state is SUCCESS. A
        // missing or unfinished task gives null and falls back to the same mall service chain as
        // the else branch.
        val assem = (if (pollTask == null || pollTask.state != PreloadState2.SUCCESS) null else pollTask.result) as AssemHost?
        if (assem != null)
            assembler.RF2(owner) { +assem }
        else {
            // Any null in the LIZIZ, LIZ, LIZ chain adds no shop icon.
            MallServiceManager.LIZIZ()?.LIZ()?.LIZ()?.let { shopIcon ->
                assembler.RF2(owner) { +shopIcon }
            }
        }
    } else {
        MallServiceManager.LIZIZ()?.LIZ()?.LIZ()?.let { shopIcon ->
            assembler.RF2(owner) { +shopIcon }
        }
    }
    if (EnableChecker.isEnabledA() || EnableChecker.isEnabledB())
        assembler.RF2(owner, ExperimentAssemBinder())
    if (PhotomodePreloadAbHolder.isEnabled()) {
        assembler.RF2(owner, ServiceInjector())
    }
    assembler.RF2(owner, FollowWidgetInjector())
    assembler.RF2(owner, AssemblerKt548())
    val seriesFilterBubbleServiceImpl = SeriesFilterBubbleServiceImpl.LIZ()
    // Comparing with true treats a null service the same as a disabled experiment.
    if (seriesFilterBubbleServiceImpl?.isExperimentEnabled() == true) {
        val filterBubbleMainActivityAssem = seriesFilterBubbleServiceImpl.getFilterBubbleMainActivityAssem()
        // The is check smart-casts the result; anything that is not an AssemType is skipped.
        if (filterBubbleMainActivityAssem is AssemType)
            assembler.RF2(owner) { +filterBubbleMainActivityAssem }
    }
    assembler.RF2(owner, BackRefreshStrategyAssemInjector())

    // The level value is cast to Int, and only level 2 adds the legacy event bus injector.
    if (2 == (AssemLevelHolder.level.value as Int))
        assembler.RF2(owner, MainLegacyEventBusAssemInjector())
    // With the switch on, assembleDelayedTasks adds PipFeedServiceInjector through DowngradeUtils
    // in place of this assem.
    if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn().not()) {
        assembler.RF2(owner, AssemblerKt538())
    }
    // With search low-end downgrade on, assembleDelayedTasks adds AssemblerKt547 through
    // DowngradeUtils instead.
    if (!SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn())
        assembler.RF2(owner, AssemblerKt539())
    // -1 adds AssemblerKt340 now. Any other value, e.g. 2000, is used by assembleDelayedTasks as
    // the delay before adding it.
    if (AccountAssem4010Config.value == -1L) {
        assembler.RF2(owner, AssemblerKt340())
    }
    assembler.RF2(owner, AssemblerKt541())
}

/**
 * TabAbilityAssemHolder and AssemConfigInitializer are always added first, and both branches end
 * with assembleDelayedTasks before the trace section closes.
 */
internal fun assembleAssem(assembler: Assembler, owner: LifecycleOwner, assemLoader: AssemHost?, tabAbilityAssem: TabAbilityAssem, activity: MainActivity) {
    TraceSession.get().startSection("main_act_assemble", false)
    assembler.RF2(owner, TabAbilityAssemHolder(tabAbilityAssem))
    assembler.RF2(owner, AssemConfigInitializer())
    // The loader is handled by at most one path: it is added directly when PreloadSwitch is off,
    // and through AssemTaskLambda below when it is on.
    if (!(PreloadSwitch.isEnabled()) && assemLoader != null)
        assembler.RF2(owner) { +assemLoader }
    if (CircleSearchBlockFlag.getBlockValue() >= 1) {
        assembler.RF2(owner, AssemblerKt339())
    }
    if (PreloadSwitch.isEnabled()) {
        // The lambda gets the possibly null loader together with the activity, assembler and
        // owner; its Boolean result decides whether it is queued.
        val action = AssemTaskLambda(assemLoader, activity, assembler, owner)
        // 未能立即执行时登记为待执行任务
        if (!action()) {
            PendingTaskRegistry.list.add(PendingTask(action))
        }
    }
    // setAttachTraceName must come before assembleBaseAssem so the supervisor holder exists.
    // resetPreloadCounters runs after it to report and clear that holder's counters.
    if (MainContainerPreloadRefactorHolder.isEnabled()) {
        setAttachTraceName("MainActivity-Preload-Assem-V2", assembler, owner)
        assembleBaseAssem(assembler, owner)
        resetPreloadCounters(assembler, owner)
        assembleDelayedTasks(assembler, owner)
    } else {
        // 1. 初始化 MainActivityPreloadTask
        val initPreloadTask = MainActivityPreloadTask.instance ?: MainActivityPreloadTask()
        // Writing back into instance keeps a single shared task, and an existing instance is
        // reused rather than replaced.
        MainActivityPreloadTask.instance = initPreloadTask
        // 2. attachAssem
        val supervisor2 = assembler.YF2(owner) ?: throw AssemException("Can not find supervisor of $owner, have you call assemble {} before attach?")
        initPreloadTask.attach(owner, assembler, supervisor2, null)
        assembleDelayedTasks(assembler, owner)
    }
    TraceSession.get().endSection("main_act_assemble")
}

/**
 * Works only under the preload refactor. It reports the holder's counters, then zeroes them. With
 * count1=3 and count2=0, MonitorEvent(3, 0, holder) is reported and both become 0. With both at 0,
 * nothing is reported but they are still reset. With no supervisor or holder, nothing happens.
 */
internal fun resetPreloadCounters(assembler: Assembler, owner: LifecycleOwner) {
    if (!MainContainerPreloadRefactorHolder.isEnabled()) {
        return
    }
    val assemSupervisor = assembler.LL.LIZ[owner]
    val holder = assemSupervisor?.LLILLJJLI
    if (holder != null) {
        val count1 = holder.count1
        val count2 = holder.count2
        if (count1 != 0 || count2 != 0) {
            AssemMonitor.report(MonitorConfig.DEFAULT, MonitorEvent(count1, count2, holder))
        }
        holder.count1 = 0
        holder.count2 = 0
    }
}

/**
 * Adds the deferred assems through DelayedExecutor, DowngradeUtils or BoolStore2.dispatch, mostly
 * under the complements of conditions in assembleBaseAssem.
 */
internal fun assembleDelayedTasks(assembler: Assembler, owner: LifecycleOwner) {
    val ecUgColdBootDowngradeService = pluggableSpi(IEcUgColdBootDowngradeService::class.java)
    if (ecUgColdBootDowngradeService != null && ecUgColdBootDowngradeService.LIZIZ() && !ColdStartChecker.isDowngradeBypassed()) {
        val ecUgColdBootDowngradeService2 = pluggableSpi(IEcUgColdBootDowngradeService::class.java)
        // The delay comes from a fresh lookup's LIZ(), or 0 if that lookup returns null.
        DelayedExecutor.schedule(
            ecUgColdBootDowngradeService2?.LIZ() ?: 0L,
            AssemblerLazyLoadTask(assembler, owner)
        )
    }
    val ecUgColdBootDowngradeService2 = pluggableSpi(IEcUgColdBootDowngradeService::class.java)
    if (ecUgColdBootDowngradeService2 != null && ecUgColdBootDowngradeService2.LIZLLL()) {
        val ecUgColdBootDowngradeService3 = pluggableSpi(IEcUgColdBootDowngradeService::class.java)
        // Same delay source as the lazy-load task above.
        DelayedExecutor.schedule(
            ecUgColdBootDowngradeService3?.LIZ() ?: 0L,
            MainActivityAssemLoader(assembler, owner)
        )
    }
    if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
        DowngradeUtils.assemble(owner, assembler, AssemblerKt547())
    }
    // Besides scheduling ToolsActivityAssemBinder, this starts ColdStartTrace and runs the
    // external service's init task on a new ABSettingsTaskQueueImpl.
    if (FeatureFlags17.isDelayedInitEnabled()) {
        DelayedExecutor.schedule(
            FeatureFlags17.delayedInitDelay.value as Long,
            Runnable { assembler.RF2(owner, ToolsActivityAssemBinder()) }
        )
        ColdStartTrace.start()
        with(TaskScheduler) {
            val taskQueue = ABSettingsTaskQueueImpl()
            val initTask = ServiceManager.get().getService(IExternalService::class.java).initService().initTask(13)
            // requireNotNull throws IllegalArgumentException if no init task is returned, so the
            // queue never starts.
            taskQueue.add(requireNotNull(initTask))
            taskQueue.start()
        }
    }
    if (FeatureFlags17.delayedAssemEnabled.value)
        DelayedExecutor.schedule(
            FeatureFlags17.delayedAssemDelay.value as Long,
            Runnable { assembler.RF2(owner, AssemblerKt341()) }
        )
    if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()) {
        DowngradeUtils.assemble(owner, assembler, PipFeedServiceInjector())
    }
    DowngradeUtils.assemble(owner, assembler, MainActivityLogAssemInitializer())
    DowngradeUtils.assemble(owner, assembler, RelaunchMonitorAssemBinder())
    BoolStore2.dispatch(AssemAttachTask(assembler, owner), true)

    DowngradeUtils.assemble(owner, assembler, PaidContentServiceInjector())
    DowngradeUtils.assemble(owner, assembler, AssemblerKt544())
    if (ColdBootDegradeAssem.LIZIZ()) {
        DowngradeUtils.assemble(owner, assembler, AssemblerKt344())
    }
    if (ColdBootDegradeAssem.LIZJ() && !ColdStartChecker.isDowngradeBypassed()) {
        DowngradeUtils.assemble(owner, assembler, AssemblerKt546())
    }
    // -1 was handled in assembleBaseAssem by adding AssemblerKt340 at once; any other value is the
    // delay here.
    val accountAssem4010Config = AccountAssem4010Config.value
    if (accountAssem4010Config != -1L) {
        DelayedExecutor.schedule(accountAssem4010Config, Runnable { assembler.RF2(owner, AssemblerKt340()) })
    }
    // The two home tab flags are independent. With both on, the results of LJI() and LIZJ() are
    // each dispatched.
    if (TabCleanConfigs.getConfig().enableAssem) {
        val iHomeTabService = pluggableSpi(IHomeTabService::class.java)
        if (iHomeTabService != null) {
            val tabCleanAssem = iHomeTabService.LJI()
            if (tabCleanAssem != null) {
                BoolStore2.dispatch(
                    { assembler.RF2(owner) { +tabCleanAssem } },
                    true
                )
            }
        }
    }
    if (HomeTabBridge.enabled) {
        val iHomeTabService2 = pluggableSpi(IHomeTabService::class.java)
        if (iHomeTabService2 != null) {
            val homeTabAssem = iHomeTabService2.LIZJ()
            if (homeTabAssem != null) {
                BoolStore2.dispatch(
                    { assembler.RF2(owner) { +homeTabAssem } },
                    true
                )
            }
        }
    }
}

/**
 * Only under the preload refactor. It puts a new SupervisorExtras carrying the name on the owner's
 * supervisor and replaces any earlier one. resetPreloadCounters later reads this same LLILLJJLI
 * holder. With no supervisor, nothing is set.
 */
fun setAttachTraceName(name: String, assembler: Assembler, owner: LifecycleOwner) {
    if (!MainContainerPreloadRefactorHolder.isEnabled()) {
        return
    }
    val supervisor = assembler.LL.LIZ[owner]
    val holder = supervisor?.let { SupervisorExtras(name) }
    supervisor?.LLILLJJLI = holder
}

/**
 * Runs a PreloadJob through AssemThreadPoolManager.runTask, with ExperimentFlags24.preloadEnabled
 * as the last argument. A null result throws from requireNotNull. A true result clears
 * NewUserGuideGate.newUserFlagA and returns the social tab assem built from c and SocialTabConfig.
 * A false result returns null.
 */
fun getFriendChildTabAssem(c: HostActivity): AssemHost? {
    val runnable = PreloadJob()
    val execResult = requireNotNull(AssemThreadPoolManager.runTask("getFriendChildTabAssem_preload", runnable, PreloadJobRunnable(runnable), ExperimentFlags24.preloadEnabled.value))
    if (execResult as Boolean) {
        NewUserGuideGate.newUserFlagA = false
        return AppComponentHolder.instance.getSocialService().initSocial2TabV1Assem(c, SocialTabConfig.get())
    }
    return null
}

package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.main.MainPageFragment
import com.ss.android.ugc.feed.platform.panel.homeviewpager.EdgeSlideGuideAssem

import kotlin.jvm.internal.AFwS219S0000000_2
import kotlin.jvm.internal.AwS370S0200000_11

class MainPageAssemblerInit(private val fragment:MainPageFragment) :Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        IESApi1.dispatchIf(true, MainPageAssemblerAction(assembler, fragment))
        if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()) {
            val fragment1 = fragment
            val contentInitializer = MainPageSeekAssemInitializer(fragment1)
            ContentAssemConfig().also {
                contentInitializer.invoke(it)
                val contentConfig = it
                val contentTarget: UIContentAssem? =
                    contentConfig.getAssems(contentConfig.fragmentTarget.key).firstOrNull()
                val taskTag = if (contentTarget is TaskHandle) contentTarget.tag else null
                val isActive = (contentTarget is TaskHandle) && contentTarget.isActive

                DowngradeUtils.conclusionFor("homepage_hot", taskTag, 0, 0, isActive).also { conclusion ->
                    when (val lazyMode = conclusion.lazyMode) {
                        LazyMode.NEVER_LAZY -> {
                            assembler.assembleNow(fragment1, AwS370S0200000_11(contentConfig, contentTarget, 11))
                        }
                        LazyMode.NEVER_EXECUTE -> {}
                        else -> {
                            DowngradeUtils.assembleFragment(
                                runCatching { FragmentUtils.requireHostActivity(fragment1) }.getOrNull(),
                                lazyMode,
                                conclusion,
                                contentTarget,
                                MainPageAssemLoader(assembler, fragment1, contentConfig, contentTarget)
                            )
                        }
                    }
                }
            }
        }
        if (LimitDowngradeHelper.isSearchLowEndDowngradeOn()) {
            DowngradeUtils.assemble(fragment, assembler, AFwS219S0000000_2.`get$arr$`(535))
        }

        val assemStore = AssemStoreProvider.getOrCreateStore(assembler, fragment, "MainPageFragment")
        val task1 = MainPageAssemblerAction2(assembler, fragment)
        val deferredTask =  DeferredTask(task1)
        assemStore.store[EdgeSlideGuideAssem::class.java] = deferredTask as Any
        if (EdgeSlideSwitch.isEnabled()) {
            (assemStore.store[EdgeSlideGuideAssem::class.java] as DeferredTask?)?.run()
        }
        val mask = (ConstantHolderCedarTwo.value.toInt() and 1) == 1
        IESApi1.dispatchIf(mask, MainPageAssemblerAction3(assembler, fragment))
        if (MainPageAssemblerLoader.getFeedPreloadCount() > 0) {
            IESApi1.dispatchIf(true, FeedPreloadTask(assembler, fragment))
        }
    }
}

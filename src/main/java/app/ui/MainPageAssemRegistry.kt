package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import kotlin.jvm.internal.AFwS219S0000000_2

/**
 * 主页Assem注册表。
 */
object MainPageAssemRegistry {

    /**
     * 注册主页核心 Assem。
     *
     * @param assembler 主 Assembler
     * @param owner 当前生命周期 owner
     */
    @JvmStatic
    fun registerMainAssems(assembler: Assembler, owner: LifecycleOwner) {
        assembler.RF2(owner, MainPagePerformanceSlotConfig())

        if (FeatureFlags127.isFeatureEnabled()) {
            assembler.RF2(owner, AFwS219S0000000_2.`get$arr$`(528))
        }

        if (!FriendsDowngradeHolder.isDowngraded()) {
            assembler.RF2(owner, MainPageLazyProviderConfig())
        }

        assembler.RF2(owner, MainPageImmersiveSlotConfig())
    }

    /**
     * 注册次要 Assem。
     *
     * @param assembler 主 Assembler
     * @param owner 当前生命周期 owner
     */
    @JvmStatic
    fun registerSecondaryAssems(assembler: Assembler, owner: LifecycleOwner) {
        assembler.mG2(owner, NoticeAssemBinder())

        if (!FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn()) {
            assembler.mG2(owner, AFwS219S0000000_2.`get$arr$`(530))
        }

        assembler.mG2(owner, AFwS219S0000000_2.`get$arr$`(531))

        if (!SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
            assembler.RF2(owner, SearchWidgetInjector())
        }

        // 标志最低位未置位时才注册
        if ((UrSimpleStartHolder.urSimpleStartFlag.value as Number).toInt() and 1 != 1) {
            assembler.mG2(owner, NbnSlotConfig())
        }

        assembler.RF2(owner, BottomTabAssemInjector())

        assembler.RF2(owner, MainPageLazyConfig())

        assembler.RF2(owner, FriendsTabAssemInit())

        assembler.mG2(owner, MainPageLogAssemBinder())

        val complianceSvc = ComplianceServiceProvider.complianceModuleService()
        if (complianceSvc.isPnsConsentEnabled(true)) {
            assembler.nG2(owner, NonPersonalizedSlotConfig())
        }

        assembler.RF2(owner, AFwS219S0000000_2.`get$arr$`(529))
    }
}

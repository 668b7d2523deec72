/*
 * Decides whether the product page's bottom navigation bar is shown, builds its view model from
 * the product pack, and creates its widget. The builder methods log their usage through PdpLogger
 * before doing any work.
 */
package app.ui

import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.widget.PdpBottomNavBarWidget

/**
 * 底栏功能单元，负责底部导航栏：
 * - 支持情况判断（isPackVisible）
 * - VoModel 构建（createPackModule）
 * - Native Widget 创建（createWidget）
 */
open class PdpBottomBarFeature : AssemPresenter<PdpViewModel>(), PdpWidgetFactory {

    /**
     * 判断当前是否支持底部导航栏。
     */
    override fun isPackVisible(struct: ProductPackStruct?): Boolean {
        // A null struct or buyButton counts as not hidden, so the bar shows unless isHide is
        // exactly true.
        val hide = struct?.buyButton?.isHide == true
        return !hide
    }

    /**
     * 构建底栏 VoModel。
     * 使用 BottomBarFactory.create() 获取默认实现。
     */
    final override fun createPackModule(struct: ProductPackStruct?): BottomBarVO? {
        PdpLogger.reportCodeUsage("PdpBottomBarFeature", "getDefaultBottomBarVO")
        // Usage is logged on every call, even when struct is null and no model is built.
        if (struct != null) {
            return BottomBarFactory.create(struct, null, null, null, null, null, null, false)
        }
        return null
    }

    /**
     * 创建底栏 Native Widget。
     * 返回 PdpBottomNavBarWidget 作为默认实现。
     */
    override fun createWidget(fragment: PdpFragment): JediBaseWidget {
        PdpLogger.reportCodeUsage("PdpBottomBarFeature", "getBottomNavBarWidget")
        // Each call creates a new widget for the given fragment.
        return PdpBottomNavBarWidget(fragment)
    }
}

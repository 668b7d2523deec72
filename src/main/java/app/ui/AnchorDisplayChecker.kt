/*
 * Decides whether a template anchor on a video should be shown. With both flags on and an anchor
 * given, the action-code gate alone decides. Otherwise the shield settings are checked first. When
 * the type selector is on, the first anchor with an MV dispatch type may settle the answer.
 * Finally, the first MV_TEMPLATE anchor's subtype chooses between the CapCut and MV display
 * switches read from the AV settings.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService

/**
 * 锚点显示开关检查器
 * 职责：检查锚点显示开关（屏蔽配置 + enableShowMvAnchor/enableShowCutsameAnchor）
 */
object AnchorDisplayChecker {

    /**
     * 检查锚点是否应该显示
     *
     * 逻辑：
     * 1. 新管线开启且传入锚点时，直接按该锚点类型判断
     * 2. 检查屏蔽实验状态和屏蔽配置
     * 3. 新管线开启时，查找 dispatch_type 为 MV 的锚点，CapCut/PUGC 类型直接按类型判断
     * 4. 根据 MV 锚点的 subType 判断是 MV 还是 CapCut，分别检查对应开关
     *
     * @return true:显示，false:不显示
     */
    fun shouldShowAnchor(struct: AnchorCommonStruct?, aweme: Aweme): Boolean {
        // Only this branch uses struct; when it is taken, the shield config and display switches
        // are skipped entirely.
        if (struct != null && TemplateFeatureFlag.isEnabled()
            && TemplateAnchorTypeSelector.isEnabled() && TemplateAnchorTypeSelector.isEnabled()
        ) {
            return ActionCodeGate.isEnabledForCode(struct.type)
        }

        // 统一检查屏蔽实验状态和屏蔽配置
        val shieldConfigEnabled = TemplateShieldExp.enabled.value
        val shieldTemplateExp = ServiceManager.get()
            .getService(IExternalService::class.java).configService().avsettingsConfig()
            .shieldTemplateExp

        // A true result hides the anchor before any anchor list lookup.
        if (TemplateAnchorTypeSelector.fromTemplateTab(!shieldConfigEnabled || shieldTemplateExp, false)) {
            return false
        }

        if (TemplateAnchorTypeSelector.isEnabled()) {
            // If no anchor has an MV dispatch type, there is nothing to show.
            val commonStruct = aweme.anchors?.firstOrNull {
                val dispatchType = AnchorTypeUtils.toDispatchType(it)
                AnchorTypeUtils.isMvDispatch(dispatchType)
            } ?: return false

            // Other types, such as MV_TEMPLATE, fall through to the display switches below.
            when (commonStruct.type) {
                AnchorType.ANCHOR_TT_CC_TEMPLATE.TYPE,
                AnchorType.ANCHOR_PUGC_TEMPLATE.TYPE -> {
                    return ActionCodeGate.isEnabledForCode(commonStruct.type)
                }
            }
        }

        val enableShowMvAnchor = ServiceManager.get()
            .getService(IExternalService::class.java).configService().avsettingsConfig()
            .enableShowMvAnchor()
        val enableShowCutsameAnchor = ServiceManager.get()
            .getService(IExternalService::class.java).configService().avsettingsConfig()
            .enableShowCutsameAnchor()

        // 根据 commonStruct.subType 判断是 MV 还是 CapCut，分别检查对应开关
        val commonStruct = aweme.anchors?.firstOrNull {
            it.type == AnchorType.MV_TEMPLATE.TYPE
        } ?: return false

        // Any subtype other than the CapCut value, including null, uses the MV switch.
        return if (commonStruct.subType() == AnchorSubType.CAPCUT.value) {
            // CapCut 类型：只检查 CapCut 开关
            enableShowCutsameAnchor
        } else {
            // MV 或其他类型：只检查 MV 开关
            enableShowMvAnchor
        }
    }
}

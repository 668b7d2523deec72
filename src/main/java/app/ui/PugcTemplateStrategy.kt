/*
 * Checks whether a PUGC template anchor may be entered. It first picks the anchor type to validate
 * and then requires the creative-tools plugin to report available. Finally, IAnchorBusinessApi
 * judges that type against the page context's last click time. A null result means usable;
 * NOT_FOUND means not.
 */
package app.ui

import com.ss.android.ugc.aweme.api.IAnchorBusinessApi
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

/**
 * PUGC 模板锚点策略
 * 负责可用性检查
 */
class PugcTemplateStrategy : TemplateAnchorStrategy {

    /**
     * Kept alongside the super call so checkAvailability can read the click time and anchor type.
     */
    val pageContext: MusicPageContext
    val struct: AnchorCommonStruct

    constructor(
        pageContext: MusicPageContext,
        struct: AnchorCommonStruct
    ) : super(pageContext, struct) {
        this.pageContext = pageContext
        this.struct = struct
    }

    override fun checkAvailability(): AnchorResult? {
        // 1. 确定映射后的锚点类型
        val type = when {
            // Order matters: with both flags on, every struct maps to the PUGC type and the
            // AutoCut feature checks are skipped.
            TemplateFeatureFlag.isEnabled() && TemplateAnchorTypeSelector.isEnabled() -> AnchorType.ANCHOR_PUGC_TEMPLATE
            struct.type == AnchorType.ANCHOR_AUTO_CUT.TYPE -> {
                // An AutoCut anchor fails outright unless both AutoCut features are on.
                if (!ShowAutocutAnchorFeature.isEnabled() || !AutoCutSupport.isEnabled()) {
                    return AnchorResult.NOT_FOUND
                }
                AnchorType.ANCHOR_AUTO_CUT
            }

            struct.type == AnchorType.MV_TEMPLATE.TYPE -> AnchorType.MV_TEMPLATE
            else -> AnchorType.ANCHOR_PUGC_TEMPLATE
        }

        // 2. 检查工具服务是否可用
        val availability = pluggableSpi(CreativeToolsPluginService::class.java)
            ?.checkAvailability(
                AppContextHolder.getApplicationContext()
            )
        // A missing plugin yields null and fails the same way as false.
        if (availability != true) {
            return AnchorResult.NOT_FOUND
        }

        // 3. 由 IAnchorBusinessApi 校验当前锚点类型
        if (!ServiceManager.get().getService(IAnchorBusinessApi::class.java)
                .canEnterAleWithModel(pageContext.mLastClickTime, type)
        ) {
            return AnchorResult.NOT_FOUND
        }

        return null
    }

    override fun isAggregationPage(): Boolean {
        return TemplateCollectionScenes.isInCollectionScene("pugc")
    }
}

/*
 * Drives the AI magic anchor. A click parses the anchor's JSON extra and either opens the
 * creative-tool detail page with the resource id and sub-type or, from the panel button, starts AI
 * creation on the anchor thread. Filtering drops every such anchor when AiMagicAnchor is disabled.
 * It also drops I2V ones unless the anchor service enables them.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRouter
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.services.external.IAnchorService

class MagicAnchorMaker : AnchorMakerBase() {

    /**
     * Resolved on first need, which comes only when an I2V anchor is being filtered.
     */
    val serviceProvider = lazy(MagicAnchorServiceProvider())

    /**
     * Writes an error-level log entry on every call, including each call made inside the filtering
     * lambdas.
     */
    override fun type() = AnchorBusinessType.CT_AI_MAGIC_ANCHOR.TYPE.also {
        ToolsLog.error(LogTag.TAG, "MagicAnchorMaker type:${AnchorBusinessType.CT_AI_MAGIC_ANCHOR.TYPE}")
    }

    override fun shouldUseCustomPanel() = true

    override fun createPanelConfig(): AnchorMobConfig? = null

    override fun onAnchorClick(view: View, p: ParamsBuilder, type: String) {
        // Returns before any parsing when the panel is disabled, whatever the click type.
        if (isPanelDisabled()) return
        val struct = anchorStruct ?: return
        val params = runCatching { JsonParser().parse(struct.extra ?: "").asJsonObject }.getOrNull()
        val title = params?.get("title")?.asString ?: ""
        val imageUrl = params?.get("subtitle")?.asString ?: ""
        val thirdId = params?.get("third_id")?.asString ?: ""
        val resourceId = params?.get("resource_id")?.asString ?: ""
        // Prefers resource_type, then the extra key, then empty; e.g. with only extra set, that
        // value is sent as the extra route param.
        val subType = params?.get("resource_type")?.asString ?: params?.get("extra")?.asString ?: ""
        if (thirdId.isEmpty()) return
        when (type) {
            "anchor", "panel_item" -> {
                // Anchor and panel item clicks both go to the detail page, with no threshold and
                // no sheet.
                prepareDetail()
                val builder = SmartRouter.buildRoute(activity, "//creativetool/detail")
                builder.also {
                    it.withParam("detailPageId", thirdId)
                    it.withParam("enterFrom", enterFrom)
                    it.withParam("startTime", System.currentTimeMillis())
                    it.withParam("fromGroupId", aweme?.groupId)
                    it.withParam("anchorType", AnchorBusinessType.CT_AI_MAGIC_ANCHOR.TYPE)
                    it.withParam("resourceId", resourceId)
                    it.withParam("extra", subType)
                    it.open()
                }
                return
            }

            "panel_button" -> {
                if (thirdId.isNotEmpty()) {
                    // Creation runs on the anchor thread with this maker passed along, third_id as
                    // the anchor extra, the resource id as its extra-extra, and no pending panel.
                    runOnAnchorThread {
                        activity.onClickCreate(
                            extraInfo = subType,
                            makeAI = true,
                            enterBy = enterFrom,
                            anchorMaker = this,
                            enterFrom = enterFrom,
                            anchorInfoExtra = thirdId,
                            anchorInfoSource = "anchor",
                            anchorInfoExtraExtra = resourceId,
                            needShowPendingPanel = false
                        )
                    }
                }
            }
        }
    }

    override fun clone() = MagicAnchorMaker()
    override fun filterAnchors(anchors: MutableList<AnchorCommonStruct>): AnchorResult {
        ToolsLog.error(
            LogTag.TAG,
            "MagicAnchorMaker anchor size:${anchors.size}, anchor type${anchors.getOrNull(0)?.type}, anchor type${anchors.getOrNull(0)?.description}"
        )
        // When the feature is off, all magic anchors are removed from the given list itself before
        // reporting none found.
        if (!AiMagicAnchor.isEnabled()) {
            anchors.removeAll { it.type == type() }
            return AnchorResult.NOT_FOUND
        }
        // A filtered copy is iterated, so removing from anchors inside the loop does not disturb
        // the iteration.
        val destAnchors = anchors.filter { it.type == type() }
        destAnchors.forEach {
            val params =
                runCatching { JsonParser().parse(it.extra ?: "").asJsonObject }.getOrNull()
                    ?: return@forEach
            // Anchors whose extra does not parse to an object were skipped above and are kept;
            // only the sub-type I2V is checked.
            val subType = params.get("GamePlayResourceSubType")?.asString ?: ""
            if (subType == "I2V") {
                // I2V anchors stay only while the service reports magic async in the editor as
                // enabled; remove drops the first equal element.
                if (!(serviceProvider.value as IAnchorService).isMagicAsyncInEditorProEnabled()) {
                    anchors.remove(it)
                }
            }
        }
        // The base filter then runs over whatever anchors remain.
        return super.filterAnchors(anchors)
    }

}

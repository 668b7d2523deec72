/*
 * Registers binders for a feed bottom-area component with an Assembler, choosing them from feature
 * gates and the page's event type. The click binder is always added through iG2. The other binders
 * go through hG2 and depend on the follow flag being off, the biz flag, or the comment bubble on a
 * personal homepage.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.feed.platform.cell.interact.biz.BizBottomAreaComponent
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS573S0100000_11

class BottomAreaAssembleAction(
    private val component: BizBottomAreaComponent
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        if (!AwemeFollowGate.isFollowFlagOn()) {
            assembler.hG2(component, BizBottomAreaBinder(component))
        }
        assembler.iG2(component, BottomAreaClickBinder(component))
        if (BizFlagHelper.isBizEnabled()) {
            assembler.hG2(component, AwS573S0100000_11(component, 330))
        }
        // A null pageParams fails this comparison and skips the bubble branch.
        if (component.getItemState().pageParams?.eventType == "personal_homepage") {
            if (CommentBubbleHelper.shouldShowCommentBubble()) {
                assembler.hG2(
                    component,
                    AwS370S0200000_11(component, pluggableSpi(IPoiService::class.java), 86)
                )
            }
        }
    }
}

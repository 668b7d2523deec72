/*
 * Assembles an interaction container component. When the feed downgrade switch is on and the
 * item's aweme id is the last hot aid, the timer step is deferred to a lazy assem trigger.
 * Otherwise InteractTimerBinder is registered at once with the stored start time and the view.
 * InteractBinder is added in both cases, after that choice.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.InteractContainerComponent
import kotlin.jvm.internal.AwS370S0200000_11

class InteractContainerAssembleAction(
    private val component: InteractContainerComponent,
    private val view: View
) : (Assembler) -> Unit {
    override fun invoke(assembler: Assembler) {
        if (FeedDowngradeSwitchHolder.isFeedDowngradeSwitchOn() &&
            HomepageHotSection.isLastHotAid((ItemParamsProvider.getParams(component) as VideoItemParams).getAweme().getAid())
        ) {
            LazyAssemHelper.triggerLazyAssem(assembler, component, AwS370S0200000_11(component, view, 93))
        } else {
            assembler.hG2(component, InteractTimerBinder(component, PerfHandlerHolder.getStartTime(), view))
        }
        assembler.hG2(component, InteractBinder())
    }
}

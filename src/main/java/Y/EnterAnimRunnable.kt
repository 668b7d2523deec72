/*
 * Runs one of two deferred UI tasks, chosen by type. Type 0 plays an enter animation on a
 * BotItemView through AwS67S0301000_19, and type 1 refreshes a filter chip through
 * MiniDramaCenterNewStyleAssem.updateFilterChip. The untyped fields are cast only inside each
 * branch's try, so a wrong argument type reaches ExceptionFilter like any other failure. Each
 * branch does nothing when its view has no parent, and it runs inside a named trace section.
 */
package Y

import X.BotItemView
import X.CellSlideAnimator
import X.ChipGroupView2
import X.ExceptionFilter
import X.IntHolder
import X.MiniDramaCenterNewStyleFilterItem
import X.TraceSection
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.MiniDramaCenterNewStyleAssem
import kotlin.jvm.internal.AwS67S0301000_19

/**
 * Any type other than 0 or 1 makes run do nothing.
 */
open class EnterAnimRunnable(var index: Int, var owner: Any, var view: Any, var item: Any, val type: Int) : Runnable {
    final override fun run() {
        when (type) {
            0 -> runPlayEnterAnim(this)
            1 -> runOnViewCreated(this)
        }
    }

    override fun toString(): String {
        // The type prefix shows which branch this runnable will take when it appears in logs.
        return "${type}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runPlayEnterAnim(runnable: EnterAnimRunnable) {
            TraceSection.beginSection("TakoBottomBarAnimImpl@6e4a.playEnterAnim$2")
            try {
                // A view with no parent is skipped, so the animation never starts on a view that
                // is not in a hierarchy.
                if ((runnable.view as BotItemView).parent != null) {
                    val animation = AwS67S0301000_19(
                        runnable.index,
                        runnable.owner as CellSlideAnimator,
                        runnable.view as BotItemView,
                        runnable.item as IntHolder,
                        0,
                    )
                    // Failures of the enter animation are ignored
                    try {
                        animation.invoke()
                    } catch (e: Exception) {
                    }
                }
            } catch (exception: Throwable) {
                // Only exceptions the filter accepts as ignorable are swallowed; any other
                // exception is rethrown to the caller.
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("TakoBottomBarAnimImpl@6e4a.playEnterAnim$2")
        }

        @JvmStatic
        fun runOnViewCreated(runnable: EnterAnimRunnable) {
            TraceSection.beginSection("MiniDramaCenterNewStyleAssem@67ae.onViewCreated$8$2$1$1$1$1")
            try {
                // Uses the same parent check as runPlayEnterAnim, here guarding the chip update.
                if ((runnable.view as ChipGroupView2).parent != null) {
                    MiniDramaCenterNewStyleAssem.updateFilterChip(
                        runnable.view as ChipGroupView2,
                        runnable.index,
                        runnable.item as MiniDramaCenterNewStyleFilterItem,
                    )
                }
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) throw exception
            }
            TraceSection.endSection("MiniDramaCenterNewStyleAssem@67ae.onViewCreated$8$2$1$1$1$1")
        }
    }
}

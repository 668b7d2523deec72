/*
 * Forwards each page callback to a task object that is built with this controller and the call's
 * arguments, then invoked at once in the caller. The delegate's pageCallback is read once at
 * construction, so later changes to delegate.pageCallback do not reach callback.
 */
package app.ui

import kotlin.jvm.internal.AwS0S0111001_34
import kotlin.jvm.internal.AwS0S0221001_34
import kotlin.jvm.internal.AwS167S0101000_34
import kotlin.jvm.internal.AwS42S0102000_34
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS5S1102000_34

class PageController(
    val delegate: PageDelegate,
) : PageCallback2 {
    /**
     * Set only in init and never reassigned.
     */
    val callback: PageCallback2

    init {
        callback = delegate.pageCallback
        DisposableBag()
    }

    override fun dispatchTimedEvent(timeMs: Long, start: String, end: String, label: String) {
        DispatchTimedTask(this, timeMs, start, end, label).invoke()
    }

    /**
     * Uses the same task type as dispatchIndexChange. The final 0 here versus 1 there is the only
     * thing that tells the two calls apart.
     */
    override fun dispatchModeChange(mode: Int) {
        AwS167S0101000_34(
            this,
            mode,
            0
        ).invoke()
    }

    override fun dispatchResultEvent(type: Int, resultCode: Int, message: String) {
        AwS5S1102000_34(
            this,
            type,
            resultCode,
            message,
            1
        ).invoke()
    }

    /**
     * Uses the same task type as dispatchResultEvent. Only the final 2, instead of 1, separates a
     * state change from a result event.
     */
    override fun dispatchStateChange(state: Int, resultCode: Int, message: String) {
        AwS5S1102000_34(
            this,
            state,
            resultCode,
            message,
            2
        ).invoke()
    }

    override fun dispatchPlayEvent(
        from: Int,
        hasPrevious: Boolean,
        hasNext: Boolean,
        position: Float,
        tags: List<Int>,
    ) {
        AwS0S0221001_34(
            this,
            from,
            hasPrevious,
            hasNext,
            position,
            tags,
            1
        ).invoke()
    }

    /**
     * Start passes 69 and dispatchStop passes 68 to the same task type. Those numbers are the only
     * difference between the two calls.
     */
    override fun dispatchStart() {
        AwS561S0100000_34(this, 69).invoke()
    }

    /**
     * The task receives a before value, which is not this method's parameter order. Keep that
     * mapping if either signature changes.
     */
    override fun dispatchFloatEvent(value: Float, a: Int, b: Boolean) {
        AwS0S0111001_34(
            this,
            a,
            value,
            b,
            1
        ).invoke()
    }

    override fun dispatchStop() {
        AwS561S0100000_34(this, 68).invoke()
    }

    override fun dispatchSizeChange(width: Int, height: Int) {
        AwS42S0102000_34(this, width, height, 0).invoke()
    }

    override fun dispatchListEvent(items: List<*>, flagA: Boolean, flagB: Float) {
        DispatchListTask(this, flagA, flagB, items).invoke()
    }

    override fun dispatchIndexChange(index: Int) {
        AwS167S0101000_34(
            this,
            index,
            1
        ).invoke()
    }
}

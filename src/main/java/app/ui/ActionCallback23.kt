/*
 * Wraps a function object as a CoverTask2 whose execute runs that function on each call.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS19S0401000_15

class ActionCallback23(task: AwS19S0401000_15) : CoverTask2 {
    val action: Function0<Unit> = task

    override fun execute() {
        action.invoke()
    }
}

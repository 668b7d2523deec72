/*
 * Wraps a one-argument function as a Predicate, using its result as the test outcome.
 */
package app.ui

import kotlin.jvm.internal.AFwS245S0000000_17

class EmoteFilterPredicate(function: AFwS245S0000000_17) : Predicate<Any?> {
    @JvmField
    val function: Function1<Any?, Any?> = function

    /**
     * A null or non-Boolean result makes the cast throw.
     */
    override fun test(t: Any?): Boolean = function.invoke(t) as Boolean
}

/*
 * Wraps a one-argument function as a Java Predicate over any object.
 */
package app.ui

import java.util.function.Predicate
import kotlin.jvm.internal.AFwS242S0000000_15

class FunctionPredicate(callback: AFwS242S0000000_15) : Predicate<Any?> {
    @JvmField
    val callback: Function1<Any?, Any?> = callback

    override fun test(obj: Any?): Boolean {
        // Throws if the function returns null or a non-Boolean value.
        return callback(obj) as Boolean
    }
}

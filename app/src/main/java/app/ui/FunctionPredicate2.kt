/*
 * Wraps a nullable-item lambda as a java.util.function.Predicate, returning its result.
 */
package app.ui

import java.util.function.Predicate

 class FunctionPredicate2<T>(val function: (T?) -> Boolean) : Predicate<T?> {

    override fun test(item: T?): Boolean {
        return function(item)
    }
}

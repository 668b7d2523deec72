/*
 * Kotlin-lambda adapter to java.util.function.Predicate; test forwards each nullable item.
 */
package app.ui

import java.util.function.Predicate

 class ConditionPredicate<T>(val function: (T?) -> Boolean) : Predicate<T?> {

    override fun test(item: T?): Boolean {
        return function(item)
    }
}

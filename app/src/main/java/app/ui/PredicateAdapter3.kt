/*
 * Exposes a Kotlin Boolean lambda as a Java Predicate by forwarding each test call.
 */
package app.ui

import java.util.function.Predicate

private class PredicateAdapter3<T : Any?>(
    private val predicateToAdapt: Function1<T, Boolean>
) : Predicate<T> {
    override fun test(t: T): Boolean {
        return predicateToAdapt(t)
    }
}

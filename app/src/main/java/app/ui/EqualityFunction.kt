/*
 * Exposes Kotlin's null-safe == equality as a reusable two-argument function.
 */
package app.ui

class EqualityFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(first: Any?, second: Any?): Boolean = first == second
}

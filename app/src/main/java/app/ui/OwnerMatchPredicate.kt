/*
 * Predicate that is true when a reference's referent equals the given lifecycle owner; a cleared
 * reference yields null and so false.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.Reference
import kotlin.jvm.functions.Function1

internal class OwnerMatchPredicate(
    private val owner: LifecycleOwner,
) : Function1<Any?, Boolean> {
    override fun invoke(ref: Any?): Boolean {
        // An argument that is not a Reference throws ClassCastException.
        return (ref as Reference<*>).get() == owner
    }
}

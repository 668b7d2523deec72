/*
 * Holds follow-status state for one card: its view and container, a relation observer, a map of
 * tracked user ids, a lazy value and an observing flag.
 */
package app.ui

import android.view.View
import Y.RelationObserver
import kotlin.jvm.internal.AwS543S0100000_16

internal class FollowStatusTracker(
    val view: View?,
    val anoleContainer: AnoleContainer?
) {
    val relationObserver = RelationObserver(this, 39)
    val followStates = HashMap<String, Int?>()
    val relationLazy: DeferredValue2 = LazyFactory2.create(AwS543S0100000_16(this, 569))

    var observing = false
}

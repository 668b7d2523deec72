/*
 * Matches only SubscribeAuxStreamPendingTask items whose streamId equals expectedId; any other
 * item, including null, fails.
 */
package app.ui

import java.util.function.Predicate

 class IdMatchPredicate<T>(val expectedId: String) : Predicate<T?> {

    override fun test(item: T?): Boolean {
        return if (item is SubscribeAuxStreamPendingTask) {
            item.streamId == expectedId
        } else {
            false
        }
    }
}

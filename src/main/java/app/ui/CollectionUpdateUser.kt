/*
 * Collects the subscription's user flow into a collector that holds the shared user reference,
 * suspending for as long as the flow runs.
 */
package app.ui

import Y.TaggedFlowCollector

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

import java.util.concurrent.atomic.AtomicReference

internal suspend fun updateCollectionUser(
    userUpdateFlag: UserSubscription,
    userRef: AtomicReference<IMUser>
) {
    EventFlow2.collectFlow(userUpdateFlag.userFlow(), TaggedFlowCollector(userRef, 39))
}

/*
 * Runs the block only when the state is a SubscribedNotExpired; for any other state it does
 * nothing and returns null.
 */
package app.ui

fun SubscriptionState.applyTo(
    block: SubscribeSuccessData.() -> Unit
) = applyToSubscribed { block() }

fun SubscriptionState.applyToSubscribed(
    block: SubscribedNotExpired.() -> Unit
) = (this as? SubscribedNotExpired)?.block()

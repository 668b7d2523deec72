/*
 * Wraps a single ChainHost in a property named giftQueueSender.
 */
package app.ui

data class GiftTransactionContext(
    val giftQueueSender: ChainHost,
)

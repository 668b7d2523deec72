package app.ui

/**
 * Messages were received.
 *
 * @property messages the messages.
 */
internal data class Received(val messages: List<Message2>, val msgSource: Int, val extra: AdapterDataSet) : PayloadKeys

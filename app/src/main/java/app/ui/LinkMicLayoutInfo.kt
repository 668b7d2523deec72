/*
 * Value holding one configId string, compared by value as a data class.
 */
package app.ui

data class LinkMicLayoutInfo(val configId: String)

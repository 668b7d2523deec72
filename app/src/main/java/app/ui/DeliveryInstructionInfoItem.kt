/*
 * Holds an optional title and description; both may be null.
 */
package app.ui

data class DeliveryInstructionInfoItem(val title: String?, val des: String?)

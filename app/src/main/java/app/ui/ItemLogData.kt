/*
 * Value pair of a class and a room id, compared field by field.
 */
package app.ui

data class ItemLogData(val type: Class<*>, val roomId: Long)

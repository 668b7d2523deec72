/*
 * Error with a code, a message and extra string pairs, which default to an empty insertion-ordered
 * map.
 */
package app.ui

data class MagicError(val errorCode: Int, val errorMsg: String, val extra: Map<String, String> = LinkedHashMap())

/*
 * Data holder for an anchor id, a room id and an anchor flag.
 */
package app.ui

data class AnchorParams3(val secAnchorId: String, val roomId: String, val isAnchor: Boolean)

/*
 * Data holder for anchor and room ids, an anchor flag and a FetchPolicy.
 */
package app.ui

data class FetchParams(val secAnchorId: String, val roomId: String, val isAnchor: Boolean, val fetchMode: FetchPolicy) {
}

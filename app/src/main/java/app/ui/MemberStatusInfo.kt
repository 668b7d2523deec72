/*
 * Pairs a member uid with an integer status, compared by value.
 */
package app.ui

data class MemberStatusInfo(val uid: String, val status: Int)

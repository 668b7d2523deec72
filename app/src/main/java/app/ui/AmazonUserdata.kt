/*
 * Immutable value holding two strings that default to empty when omitted.
 */
package app.ui

data class AmazonUserdata(val mUserId: String = "", val mUserMarkPlace: String = "")

/*
 * An ActionBase subtype holding a uid string, and equality compares only the uid.
 */
package app.ui

data class ExitDetail(val uid: String) : ActionBase()

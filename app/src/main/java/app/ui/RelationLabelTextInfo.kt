/*
 * Holds a formatString together with a nameList, and equality compares both.
 */
package app.ui

data class RelationLabelTextInfo(val formatString: String, val nameList: List<String>)

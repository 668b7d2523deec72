/*
 * Pairs two strings with a selection flag; compatibleText joins them lazily, only once.
 */
package app.ui

class LabeledText(val first: String, val second: String) {
    var selected = false
    val compatibleText by lazy { first + second }
}

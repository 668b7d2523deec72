/*
 * Holds three replaceable callbacks that default to doing nothing, so callers can invoke any of
 * them without null checks. The question and confirm callbacks receive a String and an Int.
 */
package app.ui

data class ShowListener(
    var onShowQuestion: (String, Int) -> Unit = { _, _ -> },
    var onShowConfirm: (String, Int) -> Unit = { _, _ -> },
    var onHide: () -> Unit = {}
)

/*
 * Action result carrying only a from string, passing false to ActionResult2.
 */
package app.ui

data class ClearAllSelectItems(val from: String) : ActionResult2(false) {
}

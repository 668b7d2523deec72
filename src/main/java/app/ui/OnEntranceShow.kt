/*
 * Action result holding an entrance key, passing false to ActionResult2.
 */
package app.ui

data class OnEntranceShow(val entranceKey: String) : ActionResult2(false) {
}

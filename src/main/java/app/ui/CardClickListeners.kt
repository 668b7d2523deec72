/*
 * Holds click, long-click and show callbacks, each a no-op by default.
 */
package app.ui

class CardClickListeners : EventParams() {

    var onClick: (params: EventParams) -> Unit = {}

    var onLongClick: (params: EventParams) -> Unit = {}

    var onShow: (params: EventParams) -> Unit = {}

}

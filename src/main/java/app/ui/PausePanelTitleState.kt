/*
 * Per-panel title state: lazy frequency data, a named frequency controller, a checked flag and the
 * current item.
 */
package app.ui

class PausePanelTitleState {
    val frequencyState = LazyFactory2.create(NotificationLambdas.getArray(532))
    val frequencyController = TitleFrequencyController("PausePanelTitleFrequencyController")
    var hasChecked = false
    var indexedItem: IndexedItem3? = null
}

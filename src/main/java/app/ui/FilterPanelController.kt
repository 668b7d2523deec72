/*
 * Runs a three-state panel (hidden, filter view, filter box) and creates the view and box only
 * when a transition first needs them. Public show and hide map onto the hidden and filter-view
 * states. Each change closes the outgoing surface, then records the new state. Only a change into
 * or out of hidden notifies the listener and pushes true or false to observers.
 */
package app.ui

internal class FilterPanelController(
    private val filterViewProvider: () -> FilterEditorView,
    private val filterBoxProvider: () -> BannerVisibility?,
    private val listener: ChooseMediaListener?,
    private val onClose: () -> Unit
) : FilterPanelToggle {
    private val stateSubject = Subject<Boolean>()
    private val disposables = DisposableBag()

    private val filterViewLazy = lazy(filterViewProvider)
    private val filterBoxLazy = lazy(filterBoxProvider)
    private val transitionLazy = lazy { FilterPanelTransition() }

    private var state: FilterPanelMode = FilterPanelMode.HIDE

    override fun getStateObservable(): ObservableWrapper4<Boolean> = ObservableWrapper4(stateSubject)

    override fun show() {
        setState(FilterPanelMode.FILTER_VIEW_SHOW)
    }

    override fun hide() {
        setState(FilterPanelMode.HIDE)
    }

    private fun setState(newState: FilterPanelMode) {
        val oldState = state
        // Repeating the current state does nothing, so observers never get a duplicate value.
        if (oldState == newState) return

        when (newState) {
            FilterPanelMode.FILTER_BOX_SHOW -> {
                filterBoxLazy.value?.show()
                if (oldState == FilterPanelMode.FILTER_VIEW_SHOW) {
                    filterViewLazy.value.hide()
                }
            }
            // Coming from the box, the box is hidden and the view's filter is confirmed. Coming
            // from hidden, only compare is turned off.
            FilterPanelMode.FILTER_VIEW_SHOW -> {
                filterViewLazy.value.setCompareEnabled(false)
                if (oldState == FilterPanelMode.FILTER_BOX_SHOW) {
                    filterBoxLazy.value?.hide()
                    filterViewLazy.value.confirmFilter()
                }
            }
            FilterPanelMode.HIDE -> {
                if (oldState == FilterPanelMode.FILTER_VIEW_SHOW) {
                    filterViewLazy.value.hide()
                }
                if (oldState == FilterPanelMode.FILTER_BOX_SHOW) {
                    filterBoxLazy.value?.hide()
                }
            }
        }

        // The state must be set before observers are notified, so a callback that reads it sees
        // the new value. Example: hidden to filter view disables compare, calls onPreviewOpened,
        // then emits true.
        state = newState
        // Only transitions into or out of the hidden state are reported
        if (oldState == FilterPanelMode.HIDE) {
            listener?.onPreviewOpened(transitionLazy.value)
            stateSubject.onNext(true)
        } else if (newState == FilterPanelMode.HIDE) {
            listener?.onPreviewDetached(transitionLazy.value)
            stateSubject.onNext(false)
        }
    }

}

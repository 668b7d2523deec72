/*
 * Drives the effect search box. It supplies the box's initial state and action callbacks, and
 * turns typing, clearing, cancelling and search clicks into flag changes and text selection on the
 * shared search panel API. The box keeps no text of its own: it reads and writes the panel's
 * selected text and presenter flags. Keyboard visibility lives in the box's own state and is set
 * through dispatch.
 */
package app.ui

import ui.slot.UISlotComponent

class EditEffectSearchBoxPresenter(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<EditEffectSearchBoxStates, EditEffectSearchBoxActions, EditEffectSearchBoxStates, EditEffectSearchBoxActions>(
    sceneHost
), DiContainerOwner,
    EffectSelectionListener2 {

    val apiSelf: EffectSelectionListener2 = this
    override fun getApiComponent(): ApiComponent2 = apiSelf

    val searchMiddlePageApi by DiProvider.resolve<IEditEffectSearchApi>()
    val searchRootApi by DiProvider.resolveNullable<EditEffectSearchPanelApi>()

    private val boxStatesProvider: () -> EditEffectSearchBoxStates = {
        EditEffectSearchBoxStates(
            keyboardVisibleState = ConsumeOnce(false),
            input = Pair("", 0)
        )
    }

    /**
     * Typing "cat" applies it with cursor 3, at the end of the text.
     */
    private val actionsProvider: () -> EditEffectSearchBoxActions = {
        EditEffectSearchBoxActions(
            back = ::onClearClicked,
            clickEditText = ::restoreInputText,
            clickSearch = { setInputType(text = searchRootApi?.selectedText?.state?.value?.first ?: "") },
            input = { text -> applyInput(presenter = this, text = text, cursor = text.length) },
            cancel = ::cancel,
            resetSugSessionId = ::resetSugSessionId
        )
    }

    companion object {

        /**
         * Returns early when the text already equals the panel's selected text, so an echoed value
         * changes neither the flag nor the cursor.
         */
        fun applyInput(presenter: EditEffectSearchBoxPresenter, text: String, cursor: Int) {
            if (presenter.searchRootApi?.selectedText?.state?.value?.first == text) return

            presenter.setInputType(text = text)
            presenter.searchRootApi?.selectedText?.setSelection(text = text, cursor = cursor)
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeState()
    }

    override fun onResume() {
        super.onResume()
        // False when no panel or presenter is resolved, so the keyboard is then left as it is.
        if (hasPendingState()) {
            dispatch { copy(keyboardVisibleState = ConsumeOnce(true)) }
        }
    }

    override fun statesFactory(): () -> EditEffectSearchBoxStates = boxStatesProvider

    override fun actionsFactory(): () -> EditEffectSearchBoxActions = actionsProvider

    private fun hasPendingState(): Boolean =
        searchRootApi?.presenter?.run {
            hasFlag(1)
                    || hasFlag(2)
        } ?: false

    private fun setInputType(text: String) {
        // Blank text, whitespace included, sets flag 3; any other text sets flag 4.
        searchRootApi?.presenter?.setFlag(
            if (text.isBlank()) 3
            else 4
        )
    }

    fun cancel() {
        // Hides the keyboard in this box's state before the panel cancels the search.
        onSelectionChanged(isSearchScene = false)
        searchRootApi?.cancelSearch()
    }

    override fun onSelectionChanged(isSearchScene: Boolean) {
        dispatch { copy(keyboardVisibleState = ConsumeOnce(isSearchScene)) }
    }

    fun onClearClicked() {
        searchRootApi?.presenter?.run {
            when {
                // With flag 8 or 4 set, the input is cleared to empty with cursor 0 instead of
                // hiding the panel; if it is already empty, applyInput returns early and nothing
                // changes.
                hasFlag(8) || hasFlag(4) ->
                    applyInput(presenter = this@EditEffectSearchBoxPresenter, text = "", cursor = 0)

                else -> searchRootApi?.hide()
            }
        }
    }

    fun restoreInputText() {
        if (searchRootApi?.presenter?.hasFlag(8) == true) {
            val text = searchRootApi?.selectedText?.state?.value?.first ?: ""
            setInputType(text = text)
        }
    }

    fun resetSugSessionId() {
        searchRootApi?.resetSugSessionId()
    }

    private fun observeState() {
        // Every flag change makes the presenter recompute panel visibility for this component.
        searchRootApi?.presenter?.flagsState?.observe(this) {
            searchRootApi?.presenter?.updatePanelVisibility(this)
        }
        searchRootApi?.selectedText?.state?.observe(this) { }
    }
}

/*
 * Immutable state of the contact widget. It holds async slots for the registered list, the
 * unregistered list and the contact result, plus optional index data. The async slots start
 * uninitialized and the index data starts null.
 */
package app.ui

data class ContactMaFWidgetState(
    val registerListData: AsyncState<List<DiffItem>> = AsyncUninitialized,
    val unregisterListData: AsyncState<List<DiffItem>> = AsyncUninitialized,
    val contactModel: AsyncState<ContactResult> = AsyncUninitialized,
    val indexViewData: Pair<List<String>, List<Int>>? = null
) : ViewState2 {

    /**
     * The text is labelled ContactMaFWidgetVMState, not the class name.
     */
    override fun toString(): String = buildString {
        append("ContactMaFWidgetVMState(")
        append("registerListData=").append(registerListData)
        append(", unregisterListData=").append(unregisterListData)
        append(", contactModel=").append(contactModel)
        append(", indexViewData=").append(indexViewData)
        append(')')
    }
}

/*
 * Immutable view state of a form page: list items, form status, one-shot events, the submit-click
 * flag and any page error.
 */
package app.ui

data class PcsFormPageState(@JvmField val contentList: List<DiffItem2> = emptyList(), @JvmField val event: OneShot<EventBase>? = null, @JvmField val formStatus: PcsFormState = IdleState20.INSTANCE, @JvmField val hasClickedSubmit: Boolean = false, @JvmField val pageError: Throwable? = null, @JvmField val scrollToFieldEvent: OneShot<ScrollToFieldEvent>? = null) : ViewState

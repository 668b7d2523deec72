/*
 * Immutable view state for the campus flow. It holds the current flow, the page back stack, the
 * school and graduation-year choices, and one-shot close and save-result events.
 */
package app.ui

internal data class CampusFlowState(
    val currentFlow: CampusFlow,
    val pageStack: List<CampusPage>,
    val skippablePage: Boolean,
    val enterFrom: AddSchoolEnterFrom,
    val skipFindSchoolFriendsPage: Boolean,
    val chosenSchool: UserSchool?,
    val chosenGraduationYear: Int?,
    val enableSchoolGroup: Boolean?,

    val closeEvent: OneShot<Unit>?,
    val saveCampusResult: OneShot<PinResultStatus>?,
) : ViewState

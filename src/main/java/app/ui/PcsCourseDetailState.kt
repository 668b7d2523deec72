/*
 * View state pairing the page holder and the unlock status, each with a default value.
 */
package app.ui

data class PcsCourseDetailState(
    val pageState: CourseDetailHolder = CourseStateTaskB,
    val paymentState: UnlockStatus = CourseAuxTaskB,
) : ViewState

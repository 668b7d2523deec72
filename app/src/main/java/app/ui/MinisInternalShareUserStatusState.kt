/*
 * ViewState of two String-to-Boolean maps, both empty until set through copy.
 */
package app.ui

data class MinisInternalShareUserStatusState(
    val contactRegionStatus: Map<String, Boolean> = emptyMap(),
    val contactAgeStatus: Map<String, Boolean> = emptyMap()
) : ViewState

/*
 * View state with optional guidance info, show info and hide value, printed as GuidenceData.
 */
package app.ui

data class GuidanceData2(
    var info: GuidenceInfo? = null,
    var showInfo: GuidenceShowInfo? = null,
    val hideInfo: IntValueHolder? = null,
) : ViewState {
    override fun toString() = "GuidenceData(info=$info, showInfo=$showInfo, hideInfo=$hideInfo)"
}

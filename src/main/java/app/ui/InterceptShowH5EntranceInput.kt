/*
 * Groups a mutable, nullable prop id, H5 target link, entry source and report-flag strings into
 * one input.
 */
package app.ui

internal data class InterceptShowH5EntranceInput(
    var propId: String? = null,
    var findH5TargetLink: H5TargetLink? = null,
    var enterFrom: String? = null,
    var h5EntryPage: String? = null,
    var isAmeReportValue: String? = null,
    var isMetReportValue: String? = null,
)

/*
 * Plain holder for one flow's timing, state and flag values; each field is mutable and starts null
 * until a caller records it.
 */
package app.ui

data class TakoFirstSugPerfData(
    var enterFrom: String? = null,
    var enterMethod: String? = null,
    var processId: String? = null,
    var startTime: Long? = null,
    var sugStart: Long? = null,
    var sugEnd: Long? = null,
    var firstFrame: Long? = null,
    var sugState: Int? = null,
    var sugForUser: Long? = null,
    var misRequest: Boolean? = null,
    var isPreload: Boolean? = null
)

/*
 * Serializable tracking parameters for a flexible sheet; four constructor fields stay mutable, and
 * bizParams starts null until assigned.
 */
package app.ui

import java.io.Serializable

data class FlexibleSheetMobParams(
    var groupId: String?,
    var authorId: String?,
    var enterFrom: String?,
    var awemeType: Int?,
    val enterMethod: String?,
    val componentKey: String,
    val componentType: String,
) : Serializable {
    var bizParams: String? = null
}

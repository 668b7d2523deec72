/*
 * Pairs "right" and "local" values for user level, fans level, fans status and fans count, all
 * optional.
 */
package app.ui

data class RevenueLevelParam(
    val rightUserLevel: Int? = null,
    val localUserLevel: Int? = null,
    val rightFansLevel: Int? = null,
    val localFansLevel: Int? = null,
    val rightFansStatus: Int? = null,
    val localFansStatus: Int? = null,
    val rightFansCount: Int? = null,
    val localFansCount: Int? = null,
    val targetUserRole: Int = 0,
    val userType: String? = null
)

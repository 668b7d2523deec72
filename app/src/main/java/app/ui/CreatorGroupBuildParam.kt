/*
 * A serializable, fully mutable parameter holder in which every property has a default, so a
 * no-argument instance is valid.
 */
package app.ui

import java.io.Serializable

data class CreatorGroupBuildParam(
    var enterFrom: String = "",
    var enterMethod: String = "",
    var inviteTypeList: List<Int>? = null,
    var timeRange: Int? = null,
    var roomId: Long? = null,
) : Serializable

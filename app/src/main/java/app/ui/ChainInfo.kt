/*
 * Serializable data record of identifier, name, privacy and type fields, where all but userId,
 * secUid and subType can be reassigned.
 */
package app.ui

import java.io.Serializable

data class ChainInfo(
    var uniqueId: String?,
    var nickname: String?,
    val userId: String?,
    val secUid: String?,
    var aid: String?,
    var privateStatus: Int,
    var isPrivateAccount: Int,
    val subType: Int,
    var enterMethod: String?
) : Serializable

/*
 * Carries the fields that describe one campaign share, Serializable so it can be passed as a
 * whole; nullable fields may be absent from the response.
 */
package app.ui

import java.io.Serializable

data class PoiCampaignShareModelItems(
    val contentPB: String?,
    val enterFrom: String,
    val enterMethod: String,
    val fromUserID: String,
    val isSystemPrecise: String,
    val isPoiPublishNewUser: Int?,
    val enableLocation: String,
    val shortURL: String?,
    val desc: String?,
) : Serializable

package app.ui

import java.io.Serializable

/**
 * Every property has a default, so it can be built with no arguments; nullable flags keep "null"
 * apart from false.
 */
data class ContactBookReadItem(
    val contactName: String? = "",
    val contactReadList: List<ContactReadRecord> = listOf(),
    val contactEmailList: List<String> = listOf(),
    val note: String? = null,
    val birthday: String? = null,
    val websiteList: List<String> = listOf(),
    val hasSocialProfile: Boolean? = null,
    val hasEvent: Boolean? = null,
    val hasAvatar: Boolean? = null,
    val hasOrg: Boolean? = null,
    val hasEmail: Boolean? = null,
    val hasIM: Boolean? = null,
    val hasRelation: Boolean? = null,
    val hasAddr: Boolean? = null,
    val starred: Boolean? = null,
    val hasNickname: Boolean? = null,
    val hasContacted: Boolean? = null,
    val hasGroup: Boolean? = null,
    val customRingtone: Boolean? = null,
    val toVoicemail: Boolean? = null
) : Serializable

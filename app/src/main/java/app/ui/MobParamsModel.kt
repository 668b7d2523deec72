/*
 * Immutable, serializable bundle of feed entry and inbox notice parameters, passed around as one
 * value.
 */
package app.ui

import java.io.Serializable

data class MobParamsModel(
    val feedEnterFrom: String,
    val enterMethod: String,
    val enterPosition: String,
    val feedFrom: String,
    val feedPageType: Int,
    val inboxNoticeType: Int,
    val inboxNoticeSubType: Int,
    val alveVexType: Int,
    val gdLabel: String
) : Serializable

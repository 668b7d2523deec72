/*
 * Serializable value object that carries the conversation, the reported user and the entry context
 * needed to file a report. Its nullable fields hold data that may be missing.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

import java.io.Serializable

/**
 * Java serialization throws NotSerializableException if any field's runtime type, such as
 * UrlModel, does not itself serialize.
 */
data class ReportParams(
  val objectId: String,
  val ownerId: String,
  val conversationId: String,
  val convShortId: Long,
  val uniqueId: String?,
  val isBlocked: Boolean?,
  val reportType: String,
  val chatType: Int,
  val enterMethod: String,
  val conversationName: String?,
  val defaultMsgSelectedNumber: Int,
  val isHighRiskConversation: Boolean,
  val isMediaMsgMasking: Boolean,
  val nickName: String?,
  val displayAvatar: UrlModel?,
  val followingCount: Int?,
  val followerCount: Int?,
  val followStatus: Int?,
  val recType: String?,
  val entrance: String,
  val enterFrom: String?,
  val scene: String,
) : Serializable

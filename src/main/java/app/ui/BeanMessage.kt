/*
 * Groups a comment count, a list of gift info entries and a version number.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.BeansArtifacts

data class BeanMessage(
	val commentsNum: Long,
	val gifts: List<BeansArtifacts.AnchorInfo.GiftInfo>,
	val version: Long,
)

/*
 * Builds the invitation card sent when a user starts an avatar duo with the sender of a message.
 * The base builder asks this class for headers, a session configuration and the template. The
 * template includes the current user, the fixed INVITE status, preview texts taken from string
 * resources, and query keys the card can use to request its preview strings.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.message.template.card.AvatarDuoInvitationCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.tiktok.lite.R

class AvatarDuoInvitationAction(
	private val appContext: Context, 
	private val conversationId: String, 
	private val senderId: Long, 
	resourcePath: String
) : BaseStickerTemplateBuilder(appContext, conversationId) {
	
	/**
	 * Parsed from resourcePath on first use, so headers are built only when the base builder asks
	 * for them.
	 */
	private val mExtraMap by lazy { resourcePath.toMap() }
	
	override fun getHeaders(): Map<String, String> = mExtraMap
	
	override fun configureSession(session: StickerSessionInfo): MessageBuilder {
		return session.apply {
			// Tags the outgoing message with this scene; the session itself is returned, so the
			// same builder continues the chain.
			params.scene = "avatar_duo_start"
		}
	}
	
	override fun buildTemplate(): BaseTemplate {
		val userId = AccountHelper.currentUserId()
		// The current user comes first, then the sender passed to the constructor.
		val participants = listOf(userId, senderId)
		val status = AvatarDuoTaskStatusComponent.INVITE
		// Each key maps to a string key that can be queried, one per preview slot: sender,
		// receiver and quote.
		val request = BaseRequestComponent(
			QueryDataComponent(
				queryFields = mapOf(
					"sender_preview" to "dm_avatarDuo_inline_YouStartedCreating",
					"receiver_preview" to "dm_avatarDuo_inboxPreview_wantsToCreateWith",
					"quote_preview" to "dm_avatarDuo_card_header"
				)
			)
		)
		// Preview texts are resolved now from appContext's resources.
		val preview = PreviewHintComponent(
			sender = TextComponent(appContext.getString(R.string.gg7), null, null),
			receiver = TextComponent(appContext.getString(R.string.gg6), null, null),
			quote = TextComponent(appContext.getString(R.string.gg0), null, null),
			systemMessage = TextComponent(appContext.getString(R.string.gg5), null, null)
		)
		return AvatarDuoInvitationCardTemplate(conversationId, userId, participants, status, preview, request)
	}
}

/*
 * Builds an interaction card holding one fortune, picked at random, plus the preview texts shown
 * to sender and receiver. The base builder calls getHeaders, configureSession and buildTemplate.
 * Each call to buildTemplate picks a new fortune.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.InteractionCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.FortuneCookieInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.random.Random

class FortuneCookieAction(
    private val appContext: Context,
    conversationId: String,
    resourcePath: String
) : BaseStickerTemplateBuilder(appContext, conversationId) {

    /**
     * Parsed from resourcePath on first use only.
     */
    private val mExtraMap by lazy { resourcePath.toMap() }

    override fun getHeaders(): Map<String, String> = mExtraMap

    override fun configureSession(session: StickerSessionInfo): MessageBuilder {
        return session.apply {
            // Only the scene is changed; the same session is returned.
            params.scene = "fortune_cookie"
        }
    }

    override fun buildTemplate(): BaseTemplate {
        // nextInt excludes the upper bound, so values run from 1 to 50, padded to three digits: 7
        // becomes "007". Locale.ENGLISH keeps the digits ASCII on every device locale.
        val randomNumber = String.format(Locale.ENGLISH, "%03d", Random.nextInt(1, 51))
        // The result is a string key such as "dm_fortuneCookie_007".
        val fortune = StringBuilder().apply {
            append("dm_fortuneCookie_")
            append(randomNumber)
        }.toString()
        val fortuneCookie = FortuneCookieInfoComponent(fortune, false)
        // Preview texts are resolved from string resources when the template is built.
        val preview = PreviewHintComponent(
            sender = TextComponent(appContext.getString(R.string.dm_fortuneCookie_inline_fortuneCookieSent_sender), null, null),
            receiver = TextComponent(appContext.getString(R.string.dm_fortuneCookie_inboxPreview_receiver), null, null),
            quote = TextComponent(appContext.getString(R.string.dm_fortuneCookie_quote_text), null, null),
            systemMessage = TextComponent(appContext.getString(R.string.dm_fortuneCookie_inAppPush_receiver), null, null)
        )
        // Only the fortune and the preview are set on the card.
        return InteractionCardTemplate(
            fortuneCookieInfo = fortuneCookie,
            previewHint = preview
        )
    }
}

/*
 * Maps placeholder sources to the "nimble" card type, builds TakoWidget views tagged with the
 * card's id, sizes spans from a widgetH value in the span key and wraps the card in
 * TextMessageData. Selection uses the same sourceType and validity checks as the lynx provider but
 * accepts category 2.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class NimbleCardProvider : PlaceholderRenderer2 {

    @JvmField val supportedTypes = java.util.Collections.singleton("nimble")
    @JvmField val groupTypes = java.util.Collections.singleton("nimble")

    override fun getSupportedTypes(): Set<String> = supportedTypes

    override fun getGroupTypes(): Set<String> = groupTypes

    override fun getUiFactory(data: LiveMessageMarker?): (() -> ReusedUIAssem<*>)? {
        // Only ChatCard data supplies an id; any other data, null data or a null cardId gives an
        // empty string. The id is captured once, so each widget built by this factory gets the
        // same id.
        val cardId = if (data is ChatCard) data.cardId ?: "" else ""
        return { TakoWidget(cardId) }
    }

    override fun getPlaceholderType(source: TakoPlaceholderSource?): String? {
        // sourceType must be 100 and the raw data valid; then only category 2 maps to "nimble",
        // and anything else maps to null.
        if (source?.sourceType != 100 || !CardDataUtils.isValid(source.anyCard?.rawData)) return null
        return when (source.anyCard?.category) {
            2 -> "nimble"
            else -> null
        }
    }

    override fun measureSpan(
        span: MarkdownSpanRenderable,
        container: View?,
        text: Spanned,
        isStreaming: Boolean
    ): Size? {
        val widgetHeight = MarkdownUtils.getJsonValue(span.getSpanKey(), "widgetH")
        // Height is widgetH truncated to Int, or 0 when absent; TakoWidget.totalPadding is then
        // added on top.
        val height = widgetHeight?.let { FloatParser.parse(it) }?.toInt() ?: 0
        
        return Size(
            CardWidthHelper.width(isStreaming, false),
            height + TakoWidget.totalPadding
        )
    }

    override fun createData(
        source: TakoPlaceholderSource?,
        sceneId: String?,
        container: View?,
        cardAbility: TakoCardAbility?,
        lifecycleId: Int
    ): LiveMessageMarker? {
        val anyCard = source?.anyCard
        return TextMessageData(anyCard)
    }

    override fun onBindMessage(
        source: TakoPlaceholderSource?,
        host: PlaceholderHost?,
        message: Message?,
        isStreaming: Boolean
    ) {
    }

}

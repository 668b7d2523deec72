/*
 * Maps placeholder sources to the "lynx" card type and supplies what is needed to show one: a
 * factory for TakoCardLynxAssem, a span size and a data object that wraps the card with its
 * ability. getPlaceholderType decides whether a source belongs here. measureSpan sizes the span
 * from a height read out of the span key.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class LynxCardProvider : PlaceholderRenderer2 {

    @JvmField val supportedTypes = java.util.Collections.singleton("lynx")
    @JvmField val groupTypes = java.util.Collections.singleton("lynx")

    override fun getSupportedTypes(): Set<String> = supportedTypes

    override fun getGroupTypes(): Set<String> = groupTypes

    override fun getUiFactory(data: LiveMessageMarker?): (() -> ReusedUIAssem<*>)? {
        return { TakoCardLynxAssem() }
    }

    override fun getPlaceholderType(source: TakoPlaceholderSource?): String? {
        // Rejects any source whose sourceType isn't 100 or whose card raw data fails
        // CardDataUtils.isValid; a null source fails the first test.
        if (source?.sourceType != 100 || !CardDataUtils.isValid(source.anyCard?.rawData)) return null
        return when (source.anyCard?.category) {
            1 -> "lynx"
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
        // A missing widgetH value or a null parse leaves height at 0; a value such as "120.7"
        // becomes 120, since toInt truncates.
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
        // Only the card and the ability are kept; anyCard is null when source is null.
        return CardLogParams(anyCard, cardAbility)
    }

    override fun onBindMessage(
        source: TakoPlaceholderSource?,
        host: PlaceholderHost?,
        message: Message?,
        isStreaming: Boolean
    ) {
    }

}

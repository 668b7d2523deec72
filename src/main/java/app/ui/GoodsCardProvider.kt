/*
 * Supplies the goods card for message placeholders. tagOf decides which placeholder sources become
 * a "goods" card, and measure reserves a fixed-size slot for that card. createRenderData wraps the
 * source's goods list into ProductCard3, and each call to the lambda from createAssem builds a
 * fresh GoodsCardAssem. bindPlaceholder is empty, so the card's content reaches it only through
 * the render data.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import java.util.Collections

/**
 * 商品组卡片
 */
class GoodsCardProvider : PlaceholderRenderer2 {

    @JvmField
    val supportedTags: Set<String> = Collections.singleton("goods")

    @JvmField
    val cardTags: Set<String> = Collections.singleton("goods")

    override fun getSupportedTags(): Set<String> {
        return supportedTags
    }

    override fun getCardTags(): Set<String> {
        return cardTags
    }

    override fun createAssem(message: BindData?): () -> ReusedUIAssem<*> {
        return { GoodsCardAssem() }
    }

    /**
     * Only sourceType 2 with at least one goods entry is tagged "goods". A null source, any other
     * type, or a null or empty list gives null.
     */
    override fun tagOf(source: TakoPlaceholderSource?): String? {
        return if (source != null && source.sourceType == 2 && !source.goodList.isNullOrEmpty()) {
            "goods"
        } else null
    }

    override fun measure(
        imageSpan: MarkdownSpanRenderable?,
        textView: android.view.View?,
        spanned: Spanned,
        isP2PPrivateMessage: Boolean
    ): Size {
        // The size is fixed and ignores the span and text: the height is 258 plus 8, each passed
        // separately through dp().px(). The width comes from CardWidthHelper and depends on
        // isP2PPrivateMessage.
        val animateSpanSize = Size(
            CardWidthHelper.getWidth(isP2PPrivateMessage, false),
            HEIGHT.dp().px() + MARGIN_BOTTOM.dp().px()
        )
        return animateSpanSize
    }

    override fun bindPlaceholder(
        source: TakoPlaceholderSource?,
        sourceInfo: TakoPlaceholderSourceLocateInfo?,
        message: Message?,
        canShowAnimate: Boolean
    ) {
    }

    override fun createRenderData(
        source: TakoPlaceholderSource?,
        messageId: String?,
        textView: android.view.View?,
        ability: TakoCardAbility?,
        itemId: Int
    ): BindData? {
        // The result is null when the source or its goodList is null, but an empty list still
        // yields a ProductCard3. The mixed-feed message is null unless ability and its message are
        // both present.
        return source?.goodList?.let { goods ->
            ProductCard3(goods, ability?.message?.toMixFeed(), itemId)
        }
    }

    companion object {
        private const val HEIGHT = 258
        private const val MARGIN_BOTTOM = 8
    }
}

package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS196S0000000_19

class CreateButtonPlaceholder : PlaceholderRenderer {
    override val visibleKeys: Set<String> = Collections.singleton("create_button")

    private val placeholderKeySet: Set<String> = Collections.singleton("create_button")

    override fun getPlaceholderKeys(): Set<String> {
        return placeholderKeySet
    }

    override fun createAssemFactory(bindData: LiveMessageMarker): Function0<ReusedUIAssem<*>> {
        return AFwS196S0000000_19.`get$arr$`(674)
    }

    override fun measure(
        span: MarkdownSpanRenderable,
        view: View?,
        spanned: Spanned?,
        isInline: Boolean
    ): Size {
        val cardWidth = CardWidthHelper.cardWidth(isInline, false)
        // Fixed height: a 40dp button plus 8dp spacing
        val buttonHeight = DimensionUtils.px(DpConverter.dp(40))
        val verticalPadding = DimensionUtils.px(DpConverter.dp(8))
        val cardHeight = buttonHeight + verticalPadding

        return Size(cardWidth, cardHeight)
    }

    override fun createBindData(
        source: TakoPlaceholderSource?, messageId: String?, view: View?,
        message: TakoCardAbility?, index: Int
    ): LiveMessageMarker {
        // Always an empty card model
        return EmptyCardImpl()
    }

    override fun bind(
        source: TakoPlaceholderSource?,
        locateInfo: TakoPlaceholderSourceLocateInfo?,
        message: Message?,
        isUpdate: Boolean
    ) {
    }

    override fun getPlaceholderText(source: TakoPlaceholderSource?): String? {
        // No placeholder text
        return null
    }
}

/*
 * Supplies the click-binding data for an article sticker card. It holds a replaceable title
 * provider, which updateTitle swaps and getTitle returns, and a click listener built around the
 * ArticleStickerView. Corner radius is fixed at 0, enabled at true and priority at 0.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS254S0300000_8

class ArticleStickerTextState(
    view: View,
    articleView: ArticleStickerView,
    struct: InteractStickerStruct
) : BaseBinder3() {

    var titleProvider: Function0<String> = AwS254S0300000_8(this, view, articleView, struct, 18)
        set(value) {
            field = value
        }

    /**
     * Built once at construction, so getClickListener hands back this same instance on every call.
     */
    val themeState = ArticleCloseClickListener(articleView)

    override val cornerRadius: Float
        get() = 0.0f

    override fun getTitle(): Function0<String> {
        return titleProvider
    }

    override val isEnabled: Boolean
        get() = true

    override fun getClickListener(): ClickListener12 {
        return themeState
    }

    override val priority: Int
        get() = 0

    override fun updateTitle(function: Function0<String>) {
        titleProvider = function
    }
}

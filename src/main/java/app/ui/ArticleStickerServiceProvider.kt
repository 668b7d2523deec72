/*
 * Supplies the article sticker component service by looking it up through pluggableSpi on each
 * call, so the result may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.sticker.core.article.IArticleStickerComponentService

internal class ArticleStickerServiceProvider : (() -> IArticleStickerComponentService?) {
	override fun invoke(): IArticleStickerComponentService? {
		return pluggableSpi(IArticleStickerComponentService::class.java)
	}
}

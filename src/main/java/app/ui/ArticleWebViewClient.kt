/*
 * Times article loading with the shared ReportTracker. The first page start with a non-empty URL
 * sets startNanos.
 */
package app.ui

import android.graphics.Bitmap
import android.webkit.WebView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.services.ArticleModeService

/**
 * Records the page start time and the time of entering the article page.
 */
class ArticleWebViewClient(
    val stats: ReportTracker,
    val url: String,
    val params: ParamsBuilder,
    val articleId: Int?
) : BaseWebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url.isNullOrEmpty()) return

        if (stats.startNanos == 0L) {
            stats.startNanos = System.nanoTime()
            return
        }

        val newUrl = UriProtector.parse(url)
        val oldUrl = UriProtector.parse(this.url)
        // A later start on the same host as url sets enterNanos and logs article entry. Zero means
        // unset, so each stamp is written once.
        if (stats.enterNanos == 0L && newUrl.host == oldUrl.host) {
            stats.enterNanos = System.nanoTime()
            ArticleModeService.getArticleLoggingService().logEnterArticleDetail(params, articleId)
        }
    }
}

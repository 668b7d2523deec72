/*
 * Maps one step of a news-anchor verification chain, choosing the mapping by the kind fixed at
 * construction. Kind 1 turns a sticker content-check response into a CheckResult3. Kind 3 turns a
 * link-check Status into a NewsAnchorLinkVerifyResult. Kinds 4 and 5 return Observable4 streams
 * that either re-emit their input or call the shop API check. Kind 4 hands its API response to a
 * new kind-3 instance for the same content. Each instance holds only its content and kind, so
 * instances share no state.
 */
package Y

import app.ui.AnchorType4
import app.ui.CheckResult3
import app.Function3
import app.ui.LinkCheckType
import app.ui.MallApiFactory
import app.ui.NewsAnchorLinkVerifyResult
import app.ui.NewsAnchorTitleVerifyResult
import app.ui.Observable4
import app.ui.PlayBoundary
import app.ui.ServiceHolder1128
import app.ui.ThemeResourceUtils
import app.ui.TitleNormalizer
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.Status
import com.ss.android.ugc.aweme.ogc.news.sticker.creator.widget.editor.sheet.base.ArticleStickerContentCheckResponse
import com.ss.android.ugc.tiktok.lite.R

public class ArticleCheckMapper(
    private val content: String,
    private val kind: Int,
) : Function3 {
    /**
     * The cast on o must match the kind or a ClassCastException is thrown, and any kind outside 0
     * to 5 yields null.
     */
    public override fun apply(o: Any): Any? = when (kind) {
        0 -> PlayBoundary(content, o)
        1 -> checkStatusCode(o as ArticleStickerContentCheckResponse)
        2 -> CheckResult3(
            content,
            false,
            ThemeResourceUtils.getString(R.string.lft),
        )
        3 -> buildLinkResult(o as Status)
        4 -> checkLinkThenTitle(o as NewsAnchorLinkVerifyResult)
        5 -> checkTitle(o as NewsAnchorTitleVerifyResult)
        else -> null
    }

    private fun checkStatusCode(response: ArticleStickerContentCheckResponse): Any {
        val statusCode = response.statusCode
        // Only a status code of exactly 0 passes, and a null code fails. On failure the response's
        // own message becomes the CheckResult3 reason, while a pass carries a null message.
        val ok = statusCode != null && statusCode == 0
        return CheckResult3(content, ok, if (ok) null else response.statusMessage)
    }

    private fun buildLinkResult(status: Status): Any {
        val passed = status.statusCode == "0"
        // Mutates the incoming Status, so a missing or empty message is replaced by a localized
        // fallback before the Status is wrapped.
        if (status.statusMessage == null || status.statusMessage.isEmpty()) {
            status.statusMessage = ThemeResourceUtils.getString(R.string.lft)
        }
        // needsBlock is true only for this exact code string; every other code, passing or
        // failing, leaves it false.
        val needsBlock = status.statusCode == "3004101"
        return NewsAnchorLinkVerifyResult(content, passed, status, needsBlock)
    }

    private fun checkLinkThenTitle(result: NewsAnchorLinkVerifyResult): Any =
        if (result.needsCheck) {
            val api = MallApiFactory.createShopApi()
            // The API response is mapped by a kind-3 instance with the same content, so this
            // step's result is a NewsAnchorLinkVerifyResult.
            api.check(AnchorType4.NEWS.type, LinkCheckType.LINK_CHECK.value, content, null)
                .map(ArticleCheckMapper(content, 3))
        } else {
            Observable4.just(result)
        }

    private fun checkTitle(titleResult: NewsAnchorTitleVerifyResult): Any {
        val normalizedTitle = TitleNormalizer.normalize(content)
        // The input is re-emitted unchanged when no check is needed or the lazy service value is
        // not exactly true, and a null value counts as off. An empty normalized title emits a
        // result built from an empty string without any network call.
        return if (!titleResult.needsCheck || ServiceHolder1128.lazyService.value != true) {
            Observable4.just(titleResult)
        } else if (normalizedTitle.length == 0) {
            Observable4.just(NewsAnchorTitleVerifyResult(""))
        } else {
            val api = MallApiFactory.createShopApi()
            api.check(AnchorType4.NEWS.type, LinkCheckType.TITLE_CHECK.value, null, normalizedTitle)
                .map(ResponseStatusMapper(titleResult, normalizedTitle, 2))
        }
    }
}

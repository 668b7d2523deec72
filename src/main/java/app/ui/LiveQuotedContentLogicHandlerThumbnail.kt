/*
 * Thumbnail for a quoted item that always passes a null image processor to QuoteThumbnail. It
 * therefore gets the base 90 by 120 dp play-style thumbnail without the mask drawable. Equality
 * and hashing use only url and title7.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.functions.Function1

class LiveQuotedContentLogicHandlerThumbnail(
    val url: UrlModel,
    val title7: Function1<Context, String>
) : QuoteThumbnail(url, null, title7) {
    override fun getLabelProvider(): Function1<Context, String> = title7

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveQuotedContentLogicHandlerThumbnail) return false

        if (url != other.url) return false
        if (title7 != other.title7) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Same fields as equals, combined as 31 times the url hash plus the title7 hash.
        result = 31 * result + title7.hashCode()
        return result
    }

    override fun toString(): String =
        "LiveQuotedContentLogicHandlerThumbnail(url=$url, title=$title7)"
}

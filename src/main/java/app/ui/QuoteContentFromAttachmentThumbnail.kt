/*
 * Quote thumbnail built from a URL, an optional image processor and a title provider, all
 * forwarded to QuoteThumbnail. The base adds its mask drawable only when the processor is
 * non-null. Value equality covers all three fields.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.functions.Function1

class QuoteContentFromAttachmentThumbnail(
    val url: UrlModel,
    val imgProcessor3: Transformation2?,
    val title3: Function1<Context, String>
) : QuoteThumbnail(url, imgProcessor3, title3) {
    override fun getLabelProvider(): Function1<Context, String> = title3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteContentFromAttachmentThumbnail) return false

        if (url != other.url) return false
        if (imgProcessor3 != other.imgProcessor3) return false
        if (title3 != other.title3) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null processor adds 0, which keeps this in line with equals, where two null processors
        // compare equal.
        result = 31 * result + (imgProcessor3?.hashCode() ?: 0)
        result = 31 * result + title3.hashCode()
        return result
    }

    override fun toString(): String =
        "QuoteContentFromAttachmentThumbnail(url=$url, imgProcessor=$imgProcessor3, title=$title3)"
}

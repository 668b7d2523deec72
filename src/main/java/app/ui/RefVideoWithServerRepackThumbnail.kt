/*
 * Thumbnail wrapper over QuoteThumbnail for a URL, an optional imgProcessor5 and title5. The mask
 * drawable is added only when imgProcessor5 is present.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.functions.Function1

class RefVideoWithServerRepackThumbnail(
    val url: UrlModel,
    val imgProcessor5: Transformation2?,
    val title5: Function1<Context, String>
) : QuoteThumbnail(url, imgProcessor5, title5) {
    override fun getLabelProvider(): Function1<Context, String> = title5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefVideoWithServerRepackThumbnail) return false

        // url is compared with UrlModel's own equals, unlike the Quoted classes, which compare
        // only the URL list.
        if (url != other.url) return false
        if (imgProcessor5 != other.imgProcessor5) return false
        if (title5 != other.title5) return false

        return true
    }

    /**
     * Follows equals field by field, so equal instances hash alike. A null processor contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (imgProcessor5?.hashCode() ?: 0)
        result = 31 * result + title5.hashCode()
        return result
    }

    override fun toString(): String =
        "RefVideoWithServerRepackThumbnail(url=$url, imgProcessor=$imgProcessor5, title=$title5)"
}

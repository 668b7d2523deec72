/*
 * Quote thumbnail variant that stores its URL, optional imgProcessor6 and title6. It hands them
 * unchanged to QuoteThumbnail and returns title6 as its label provider.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.functions.Function1

class RefInfoQuotedAwemeCardQCThumbnail(
    val url: UrlModel,
    val imgProcessor6: Transformation2?,
    val title6: Function1<Context, String>
) : QuoteThumbnail(url, imgProcessor6, title6) {
    override fun getLabelProvider(): Function1<Context, String> = title6

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefInfoQuotedAwemeCardQCThumbnail) return false

        if (url != other.url) return false
        if (imgProcessor6 != other.imgProcessor6) return false
        if (title6 != other.title6) return false

        return true
    }

    /**
     * Combines url, imgProcessor6 (0 when null) and title6 in that order with the factor 31. For
     * example, field hashes 1, null and 2 give (31*1+0)*31+2 = 963.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (imgProcessor6?.hashCode() ?: 0)
        result = 31 * result + title6.hashCode()
        return result
    }

    override fun toString(): String =
        "RefInfoQuotedAwemeCardQCThumbnail(url=$url, imgProcessor=$imgProcessor6, title=$title6)"
}

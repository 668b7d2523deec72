/*
 * Holds a URL, an optional processor and a title provider for a QuoteThumbnail. equals, hashCode
 * and toString are written by hand over exactly these three fields.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.functions.Function1

class RefVideoQCThumbnail(
    val url: UrlModel,
    val imgProcessor2: Transformation2?,
    val title2: Function1<Context, String>
) : QuoteThumbnail(url, imgProcessor2, title2) {
    /**
     * Returns the same title2 object that the base already receives as its label provider.
     */
    override fun getLabelProvider(): Function1<Context, String> = title2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefVideoQCThumbnail) return false

        if (url != other.url) return false
        if (imgProcessor2 != other.imgProcessor2) return false
        if (title2 != other.title2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (imgProcessor2?.hashCode() ?: 0)
        result = 31 * result + title2.hashCode()
        return result
    }

    override fun toString(): String =
        "RefVideoQCThumbnail(url=$url, imgProcessor=$imgProcessor2, title=$title2)"
}

/*
 * Holds a playbook list entry with an image URL, title, description and click handler. Its diff
 * callbacks defer to equals, which compares the three strings when isPrefetchEnabled is true and
 * uses identity otherwise.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting

class PlaybookItem2(
    val imageUrl: String,
    val title: String,
    val description: String,
    val onClick: () -> Unit,
) : DiffItem2 {

    override fun areItemTheSame(seu: DiffItem2): Boolean = seu == this
    override fun areContentsTheSame(seu: DiffItem2): Boolean = seu == this
    override fun getChangePayload(seu: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        if (!LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled) return super.equals(other)
        if (this === other) return true
        if (other !is PlaybookItem2) return false

        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        // onClick ignored
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode ignores the flag and always hashes the three strings; identical instances still
        // hash alike, so it stays consistent with identity equality too.
        var result = imageUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaybookItem(imageUrl=$imageUrl, title=$title, description=$description, onClick=$onClick)"
    }

}

/*
 * Holds a playbook card with an image, title, description, click handler and an optional button.
 * Its diff callbacks defer to equals, which uses identity when isPrefetchEnabled is off. When the
 * flag is on, equals compares only title, description, buttonText and buttonLink, so image and
 * onClick never count.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting

class PlaybookCard(
    val image: ImageModel,
    val title: String,
    val description: String,
    val onClick: () -> Unit,
    val buttonText: String?,
    val buttonLink: String,
) : DiffItem2 {

    /**
     * Item identity and content use the same test, so a card matched as the same item is always
     * reported unchanged, and getChangePayload always returns null.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean = seu == this
    override fun areContentsTheSame(seu: DiffItem2): Boolean = seu == this
    override fun getChangePayload(seu: DiffItem2): Any? = null
    override fun equals(other: Any?): Boolean {
        if (!LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled) return super.equals(other)
        if (this === other) return true
        if (other !is PlaybookCard) return false

        if (title != other.title) return false
        if (description != other.description) return false
        // onClick ignored
        if (buttonText != other.buttonText) return false
        if (buttonLink != other.buttonLink) return false

        return true
    }

    override fun hashCode(): Int {
        if (!LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled) return super.hashCode()
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + buttonLink.hashCode()
        return result
    }
}

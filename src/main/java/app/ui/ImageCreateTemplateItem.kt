/*
 * Describes one image template entry in a diffable list. The id identifies the entry and the
 * templatePrompt alone decides content equality. Unlike the video entry, it implements DiffItem
 * directly, not ImageTemplateItem.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateAsset

data class ImageCreateTemplateItem(
    val id: String,
    val picUrl: String,
    val templatePrompt: String,
    val nameText: String,
    val assets: List<CreativeTemplateAsset>?,
    val onClick: ()->Unit
) : DiffItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return newItem is ImageCreateTemplateItem && newItem.id == id
    }

    /**
     * A changed picUrl, nameText or assets with the same templatePrompt still counts as unchanged
     * content.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem is ImageCreateTemplateItem && newItem.templatePrompt == templatePrompt
    }

    /**
     * Returns no payload for any pair of entries.
     */
    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }

    override fun toString(): String {
        return "TakoImageCreateTemplateItem(id=$id, picUrl=$picUrl, templatePrompt=$templatePrompt, " +
            "nameText=$nameText, assets=$assets, onClick=$onClick)"
    }
}

/*
 * Describes one video template entry in a diffable list. Two entries count as the same item when
 * their ids match, and as having the same content when their prompts match. The picture, tags,
 * assets, videos and parameters are not compared.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateAsset
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplateTag

data class CreateVideoTemplateItem(
    override val id: String,
    override val picUrl: String,
    val prompt: String,
    override val type: Int?,
    override val tags: List<CreativeTemplateTag>?,
    override val title: String,
    override val assets: List<CreativeTemplateAsset>?,
    override val onClickAction: ()->Unit,
    val videos: List<BaseVideo>,
    val mobParams: Map<String, String>?
) : ImageTemplateItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return newItem is CreateVideoTemplateItem && newItem.id == id
    }

    /**
     * Only the prompt is compared, so an entry whose picUrl or videos change but whose prompt
     * stays the same is reported as unchanged.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem is CreateVideoTemplateItem && newItem.prompt == prompt
    }

    /**
     * Returns no payload for any pair of entries.
     */
    override fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }

    /**
     * The title is printed under the label nameText.
     */
    override fun toString(): String {
        return "TakoCreateVideoTemplateItem(id=$id, picUrl=$picUrl, prompt=$prompt, type=$type, tags=$tags, " +
            "nameText=$title, assets=$assets, onClick=$onClickAction, videos=$videos, mobParams=$mobParams)"
    }
}

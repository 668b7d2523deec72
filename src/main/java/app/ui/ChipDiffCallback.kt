/*
 * Matches chips by id and treats a matched chip as unchanged while its panel matches, so title or
 * cover changes alone trigger no rebind.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel

object ChipDiffCallback : DiffCallbackBase<AIPlaygroundChipsModel>() {
    override fun areItemsTheSame(oldItem: AIPlaygroundChipsModel, newItem: AIPlaygroundChipsModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AIPlaygroundChipsModel, newItem: AIPlaygroundChipsModel): Boolean {
        return oldItem.id == newItem.id && oldItem.panel == newItem.panel
    }
}

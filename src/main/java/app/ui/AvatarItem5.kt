/*
 * Holds one avatar entry for a selectable panel list, with download or generation progress and
 * delete and retry flags. Selection can be cleared in place, while enable is fixed at
 * construction.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class AvatarItem5(
    val id: Long,
    val imageModel: ImageModel?,
    var retry: Boolean,
    var loading: Boolean,
    var progress: Int,
    var canDelete: Boolean,
    var selected: Boolean,
    override val enable: Boolean
) : ApplyPanelCallback {
    /**
     * Backed by the mutable selected field, so clearSelection is reflected here immediately.
     */
    override val isSelected: Boolean
        get() = selected

    override fun clearSelection() {
        selected = false
    }

    override fun toString(): String =
        "AvatarItem(id=$id, imageModel=$imageModel, retry=$retry, loading=$loading, progress=$progress, " +
            "canDelete=$canDelete, selected=$selected, enable=$enable)"
}

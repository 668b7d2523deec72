/*
 * Immutable HierarchyData holding playlist identity, cover, part count, owner ids and share info
 * for the edit flow.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.share.ShareInfo

data class EditPlaylistHierarchyData(
    val playlistId: String?,
    val playlistName: String?,
    val enterMethod: String,
    val enterFrom: String,
    val cover: UrlModel?,
    val partCount: Long,
    val uid: String?,
    val secUid: String?,
    val shareInfo: ShareInfo?,
    val isFromLiveReplay: Boolean?
) : HierarchyData {
    /**
     * Defaults: ids null, enterMethod empty, enterFrom playlist_edit_page, partCount 0,
     * isFromLiveReplay false.
     */
    constructor() : this(null, null, "", "playlist_edit_page", null, 0, null, null, null, false)
}

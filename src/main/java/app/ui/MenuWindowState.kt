/*
 * Snapshot of the menu window UI. It holds the permission state, which starts DENIED, the album
 * list, the selected media, and one-shot events for clearing bottom input picks and starting a
 * function mode.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

data class MenuWindowState(
    val showPermissionGuide: Boolean = false,
    val imageAlbumList: List<PhotoAlbumItem>? = null,
    val photoMediaRefresh: AlbumMediaRefreshData =
        DefaultTemplateConfigHolder.DEFAULT_CONFIG,
    var selectedPhotoMediaList: List<TikTokMediaModel> = emptyList(),
    val currentPermissionState: PermissionState2 = PermissionState2.DENIED,
    val showAlbum: Boolean = false,
    val cleanAllBottomInputPicSelect: OneShot<Boolean> = OneShot(false),
    val onFunctionModeBegin: OneShot<Int> = OneShot(-1)
) : ViewState2

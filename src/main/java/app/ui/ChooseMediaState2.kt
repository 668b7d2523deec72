/*
 * Holds the whole state of a media-choosing screen as one immutable ViewState value: preview
 * playback and list, album and selected photos, permission guidance and bottom sheet status.
 * Values that trigger actions, such as scroll targets, sheet actions, preview positions and forced
 * bottom refreshes, are wrapped in OneShotEvent and kept apart from the plain flags and lists. A
 * new state comes from the data class copy with changed fields, never by changing a field in
 * place.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.PreviewMediaState
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel

/**
 * Every field has a default, so calling the constructor with no arguments gives the start state:
 * nothing playing, empty lists, album hidden, permission DENIED and sheet state -1.
 * forceRefreshBottomData is the one event field that is not nullable; it starts as an event
 * holding an empty list.
 */
data class ChooseMediaState2(
    val previewMediaState: PreviewMediaState = PreviewMediaState(currentPlayingMediaModel = null),
    val previewMediaModelList: List<TikTokMediaModel> = emptyList(),
    val previewSelectedMediaModel: Boolean = false,
    val previewPosition: OneShotEvent<Int>? = null,
    val photoMediaRefresh: AlbumMediaRefreshData = DEFAULT_CONFIG,
    val imageAlbumList: List<PhotoAlbumItem>? = null,
    val selectedPhotoMediaList: List<TikTokMediaModel> = emptyList(),
    val showAlbum: Boolean = false,
    val sheetStatus: OneShotEvent<Boolean>? = null,
    val showPermissionGuide: Boolean = false,
    val currentPermissionState: PermissionState2 = PermissionState2.DENIED,
    val scrollToSelectedPhoto: OneShotEvent<TikTokMediaModel>? = null,
    val bottomSheetContainerConfig: InsetsHolder? = null,
    val bottomSheetAction: OneShotEvent<BottomSheetState>? = null,
    val mediaChooseBottomSheetState: Int = -1,
    val forceRefreshBottomData: OneShotEvent<List<TikTokMediaModel>> =
        OneShotEvent(emptyList()),
) : ViewState {
    /**
     * Labels the output ChooseMediaState and lists the fields in declaration order; unset events
     * appear as null.
     */
    override fun toString(): String {
        return "ChooseMediaState(previewMediaState=" + previewMediaState +
            ", previewMediaModelList=" + previewMediaModelList +
            ", previewSelectedMediaModel=" + previewSelectedMediaModel +
            ", previewPosition=" + previewPosition +
            ", photoMediaRefresh=" + photoMediaRefresh +
            ", imageAlbumList=" + imageAlbumList +
            ", selectedPhotoMediaList=" + selectedPhotoMediaList +
            ", showAlbum=" + showAlbum +
            ", sheetStatus=" + sheetStatus +
            ", showPermissionGuide=" + showPermissionGuide +
            ", currentPermissionState=" + currentPermissionState +
            ", scrollToSelectedPhoto=" + scrollToSelectedPhoto +
            ", bottomSheetContainerConfig=" + bottomSheetContainerConfig +
            ", bottomSheetAction=" + bottomSheetAction +
            ", mediaChooseBottomSheetState=" + mediaChooseBottomSheetState +
            ", forceRefreshBottomData=" + forceRefreshBottomData + ")"
    }
}

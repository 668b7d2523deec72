/*
 * Opens a single-photo cover chooser once a permission result arrives. The callback fills a
 * MediaSelectionState, then copies that state and edit-model values into a Bundle. It routes to a
 * page through SchemeRouter4 with that Bundle. It then logs enter_upload_cover_page and finally
 * opens the album with change-cover params built from the same model.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.EnumSet

/**
 * The model supplies the creation, shoot and content fields for the route bundle, the event and
 * the album params. Repository is the activity the page opens from.
 */
class CoverPageLauncher(val repository: HostActivity, val model: VideoPublishEditModel) : PermissionGrantCallback {
    override fun openCoverChooser(context: PermissionResult, permissions: Array<out String>, grantResults: IntArray) {
        val mediaTypes = EnumSet.of(MediaSelectable.PHOTO)
        val state = MediaSelectionState(MediaSelectionParams(), mediaTypes)
        state.sourceIndex = 43
        state.minCount = 1
        state.maxCount = 1
        state.creativeInfo = model.creativeInfo
        state.enabled = false
        state.lastIndex = 1
        state.selectListener = GalleryListener.IMPORT_THEN_BACK
        // mediaTypes holds only PHOTO, so this check is true here and the photo branches below
        // run.
        val hasImage = mediaTypes.any { it.mimeTypeName == MediaSelectable.PHOTO.mimeTypeName }
        val hasVideo = state.selectedItems.any { it.mimeTypeName == MediaSelectable.VIDEO.mimeTypeName }
        if (hasImage) {
            // Bit 1 marks single selection and bit 2 multiple selection. If pendingIndex starts at
            // 0 and maxCount is 1, the mask becomes 1, and 5 if a video is also selected.
            state.pendingIndex =
                if (state.maxCount == 1) {
                    state.pendingIndex or 1
                } else {
                    state.pendingIndex or 2
                }
        }
        if (hasVideo) {
            state.pendingIndex = state.pendingIndex or 4
        }
        val putResolution = Bundle()
        putResolution.putInt("key_choose_scene", state.sourceIndex)
        // Min and max counts are written when photos can be chosen.
        if (hasImage) {
            putResolution.putInt("key_photo_select_min_count", state.minCount)
            putResolution.putInt("key_photo_select_max_count", state.maxCount)
        }
        putResolution.putInt("key_support_flag", state.pendingIndex)
        ViewUtils5.putValue("key_mv_hint_text", state.tag, putResolution)
        ViewUtils5.putList(putResolution, "selected_image_data", state.selectedImageData)
        state.creativeInfo?.let {
            CreationIdUtils.addCreativeInfo(putResolution, it)
        }
        // Records the launch time in milliseconds, so the opened page receives when it was
        // invoked.
        putResolution.putLong("invoke_uploadpage_time", System.currentTimeMillis())
        putResolution.putBoolean("key_enable_selected_medias_container_ui", state.enabled)
        ViewUtils5.putValue("key_selected_medias_handler", state.selectListener?.name, putResolution)
        putResolution.putInt("key_status_bar_theme", state.lastIndex)
        ViewUtils5.putValue("shoot_way", model.mShootWay, putResolution)
        ViewUtils5.putValue("creation_id", model.creationId, putResolution)
        ViewUtils5.putValue("content_source", PublishEditHelper3.getContentSourceType(model), putResolution)
        ViewUtils5.putValue("content_type", PublishEditHelper3.getContentTypeStr(model), putResolution)
        ViewUtils5.putValue("enter_from", "video_post_page", putResolution)
        putResolution.putBoolean("is_from_choose_cover", true)
        ViewUtils5.putValue("shoot_enter_from", PublishEditHelper3.getEnterFromForMob(model, false), putResolution)
        ViewUtils5.putValue("shoot_enter_method", model.shootEnterMethod, putResolution)
        // Both numeric arguments here are 10006, and the bundle built above is the page's input.
        SchemeRouter4.getInstance().openPage(repository, putResolution, 10006, 10006)
        val building = EventParams7()

            building.putString("creation_id", model.creationId)
            PublishEventUtils.putShootParams(model, building, "edit_cover_page")
            building.putString("enter_from", "edit_cover_page")
            building.putString("shoot_way", model.mShootWay)
            building.putString("content_type", PublishEditHelper3.getContentTypeStr(model))
        // A missing avetParameter or contentSource gives an empty string, so content_source is
        // always written.
        val avs = model.avetParameter?.contentSource ?: ""
            building.putString("content_source", avs)
            EventTracker43.trackEventAll("enter_upload_cover_page", building.params)
        // The album params start from the model, then take the video post page key and the
        // change-cover scene before the album opens.
        val params = ShortVideoRouteHelper.getAlbumParams(model).apply{
            this.pageKey = PageKey2.VIDEO_POST_PAGE.value
            this.fromScene = AlbumFromScene.CHANGE_COVER.value
        }
            ShortVideoRouteHelper.openAlbum(params)
    }


}

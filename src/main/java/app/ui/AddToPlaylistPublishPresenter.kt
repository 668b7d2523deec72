/*
 * Drives the add-to-playlist option on the publish page by keeping the edit model's playlist, the
 * transient post-page model and the cell label in step. onShow restores a preset playlist unless
 * the post is private or restricted, and setEnable marks or wipes the selection. Tapping the cell
 * runs showPlaylistEntry, which either shows a toast or opens the picker with a
 * PlaylistSelectCallback that writes the choice back. The feed service is released on both stop
 * and destroy.
 */
package app.ui

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.port.`in`.IAVMixFeedService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

internal class AddToPlaylistPublishPresenter(
  diContainer: DiContainer,
) : PublishComponent(diContainer), PlaylistCellHost {
  override val cellType: CellKey = AnchorTypes.ADD_TO_PLAYLIST
  override val displayStyle: PublishPolicy = PublishCallbackImpl {}

  val model by DiProvider.provide<VideoPublishEditModel>(this.diContainer)
  val fragmentActivity by DiProvider.provide<FragmentActivity>(this.diContainer)

  override val actionsProvider: () -> DisclosureCellPublishOptionState = { DisclosureCellPublishOptionState() }
  override val cellActions: DisclosureCellPublishOptionActions =
    DisclosureCellPublishOptionActions({ showPlaylistEntry() }, null)

  override fun onShow() {
    // Acts only when both a name and an id were carried in; otherwise the cell state is left
    // untouched.
    if (!TextUtils.isEmpty(model.playlist_name) && !TextUtils.isEmpty(model.playlist_id)) {
      // Any non-zero isPrivate, or a restricted result, unselects the playlist and clears the
      // label even though a name and id exist.
      if (model.isPrivate != 0 || PublishPrivacyChecker.isRestricted(model, false, false)) {
        model.creativeModel.transientPostPageModel.playlistSelected = false
        updateState {
          copy(label = null)
        }
        return
      }
      // Copies the preset into the transient model, which showPlaylistEntry later passes to the
      // picker.
      model.creativeModel.transientPostPageModel.playlistSelected = true
      model.creativeModel.transientPostPageModel.playlistName = model.playlist_name
      model.creativeModel.transientPostPageModel.playlistId = model.playlist_id
      updateState {
        copy(label = model.playlist_name)
      }
    }
  }

  /**
   * Enabling only re-marks the selection and enables the cell; it restores no name or id.
   * Disabling wipes the id and name and clears the label, but leaves isEnabled as it was.
   */
  override fun setEnable(enabled: Boolean) {
    if (enabled) {
      model.creativeModel.transientPostPageModel.playlistSelected = true
      updateState {
        copy(isEnabled = true)
      }
    } else {
      model.creativeModel.transientPostPageModel.playlistSelected = false
      model.creativeModel.transientPostPageModel.playlistId = ""
      model.creativeModel.transientPostPageModel.playlistName = ""
      updateState {
        copy(label = null)
      }
    }
  }

  override fun isPlaylistAttached(): Boolean {
    return model.creativeModel.transientPostPageModel.playlistEntryEnabled
  }

  /**
   * Does nothing while the entry is off; an unselected playlist gets a toast instead of the
   * picker.
   */
  fun showPlaylistEntry() {
    if (!model.creativeModel.transientPostPageModel.playlistEntryEnabled) {
      return
    }
    if (!model.creativeModel.transientPostPageModel.playlistSelected) {
      ToastHelper.show(
        fragmentActivity,
        2004,
        CreativeToastBuilder().apply {
          // The toast text depends on whether the privacy setting is subscribe-only.
          messageRes(if (model.creativeModel.privacySettingModel.isSubscribeOnly) R.string.t89 else R.string.u3q)
        }
      )
    } else {
      EventTracker.trackEventAll("click_add_playlist_entrance", HdUploadEventBuilder.create(model).params)
      // A null id or name is passed as an empty string.
      ServiceManager.get().getService(IAVMixFeedService::class.java).showAddToMixInPublishPage(fragmentActivity,
        PlaylistSelectCallback(this),
        "video_post_page",
        "post",
        model.creativeModel.transientPostPageModel.playlistId.orEmpty(),
        model.creativeModel.transientPostPageModel.playlistName.orEmpty())
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    ServiceManager.get().getService(IMixFeedService::class.java).release()
  }

  /**
   * Release runs on stop as well as on destroy, so it can be called twice in one teardown.
   */
  override fun onStop() {
    super.onStop()

    ServiceManager.get().getService(IMixFeedService::class.java).release()
  }
}

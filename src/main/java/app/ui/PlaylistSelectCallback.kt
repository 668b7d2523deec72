/*
 * Receives the playlist picker's result and writes it to the cell label and the edit model. It
 * keeps the transient post-page fields and playlist_id/playlist_name equal.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.servicimpl.SplitVideoServiceImpl
import com.ss.android.ugc.tiktok.lite.R

internal class PlaylistSelectCallback(
  private val presenter: AddToPlaylistPublishPresenter,
) : StateChangeCallback {

  override fun onStateChanged(id: String?, name: String?, isAddInPlaylist: Boolean) {
    // With a missing id, a name present and showPlayList true, the name is kept with an empty id.
    // Any other incomplete result clears the label, ids and names.
    if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
      if (SplitVideoServiceImpl.get().showPlayList() && !TextUtils.isEmpty(name)) {
        presenter.updateState {
          copy(
            label = name
          )
        }
        // The localized default name is stored as a fixed key, while the label still shows the
        // localized text.
        presenter.model.creativeModel.transientPostPageModel.playlistName = if (name == presenter.fragmentActivity.getString(R.string.n2e)) "playlist_default_name" else name
        presenter.model.creativeModel.transientPostPageModel.playlistId = ""
        presenter.model.playlist_id = presenter.model.creativeModel.transientPostPageModel.playlistId
        presenter.model.playlist_name = presenter.model.creativeModel.transientPostPageModel.playlistName
        if (isAddInPlaylist && id != null) presenter.model.creativeModel.transientPostPageModel.playlistIds.add(id)
      } else {
        presenter.updateState {
          copy(
            label = null
          )
        }
        presenter.model.creativeModel.transientPostPageModel.playlistId = ""
        presenter.model.creativeModel.transientPostPageModel.playlistName = ""
        presenter.model.playlist_id = ""
        presenter.model.playlist_name = ""
      }
    } else {
      presenter.updateState {
        copy(
          label = name
        )
      }
      // Both values are non-empty here, so they are stored as given.
      presenter.model.creativeModel.transientPostPageModel.playlistName = name
      presenter.model.creativeModel.transientPostPageModel.playlistId = id
      presenter.model.playlist_id = presenter.model.creativeModel.transientPostPageModel.playlistId
      presenter.model.playlist_name = presenter.model.creativeModel.transientPostPageModel.playlistName
      if (isAddInPlaylist && id != null) presenter.model.creativeModel.transientPostPageModel.playlistIds.add(id)
    }
  }
}

/*
 * Bundles the display state of one music list row: the optional track, search query, playback,
 * loading and edit flags, and its page and position indexes.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * Only isDeviceSoundChecked is a var; data class equality and hashing include it, so changing it
 * alters comparisons.
 */
data class MusicItemStatus(
  val item: MusicModel?,
  val query: String?,
  val isHot: Boolean,
  val isExternal: Boolean,
  val showBottomUseButton: Boolean,
  val isPlaying: Boolean,
  val isLoading: Boolean = false,
  val isShowCutFun: Boolean,
  val pageType: Int,
  val pageIndex: Int,
  val position: Int,
  val musicMobBean: ClickEventParams3?,
  val playTime: Int = 0,
  val progress: Int,
  val showUserCount: Boolean = false,
  val showMusicTag: Boolean,
  val editStatus: Int,
  var isDeviceSoundChecked: Boolean,
  val disableMusicItemClick: Boolean = false,
  val showSimilarMusicDivider: Boolean = false
)

/*
 * Immutable snapshot of what the Cameo player shows: playback state, video source and size, author
 * details, visibility flags, and optional resource and mention data.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.InputBlock

/**
 * Cameo player UI state.
 */
internal data class CameoPlayerUiState(
  val playerState: LifecycleEvent5,
  val videoUrl: String,
  val videoUri: String,
  val videoCoverUrl: String,
  val videoWidth: Int,
  val videoHeight: Int,
  val authorName: String,
  val authorUid: String?,
  val avatarUrl: String,
  val description: String,
  val resourceType: CameoPreviewData?,
  val avatarVisible: Boolean,
  val authorNameVisible: Boolean,
  val mentionBlocks: List<InputBlock>?,
) {
  /**
   * Returns a copy that differs only in playerState.
   */
  fun withPlayerState(
    playerState: LifecycleEvent5,
  ): CameoPlayerUiState {
    return copy(playerState = playerState)
  }
}

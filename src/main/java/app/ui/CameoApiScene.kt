/*
 * Acts as a slot component on a parent scene host that turns its config into the initial UI state
 * through toUiState. Lifecycle and pause/resume calls are passed on through dispatch, and the
 * lifecycle overrides call super first.
 */
package app.ui

import ui.slot.UISlotComponent

@Suppress("RedundantModifier")
internal class CameoApiScene(
  val parentScene: SceneHost3,
  override val diContainer: DiContainer3,
  private val config: VideoCardBuilder,
) : UISlotComponent(parentScene), PlaybackControl3, ApiComponentOwner {
  override fun callbacksFactory(): () -> MentionPickerCallbacks {
    return { MentionPickerCallbacks {} }
  }

  /**
   * Always returns the component itself. The asPlaybackControl call does not change the result.
   */
  override val apiComponent: ApiComponent
    get() {
      asPlaybackControl()
      return this
    }

  override fun onDestroy() {
    super.onDestroy()
    dispatch { it.onDestroy() }
  }

  override fun onPause() {
    super.onPause()
    dispatch { it.onPause() }
  }

  override fun onResume() {
    super.onResume()
    dispatch { it.onResume() }
  }

  override fun pause() {
    dispatch { it.pause() }
  }

  override fun uiStateFactory(): () -> CameoPlayerUiState {
    return { config.toUiState() }
  }

  override fun resume() {
    dispatch { it.resume() }
  }

  fun asPlaybackControl(): PlaybackControl3 {
    return this
  }
}

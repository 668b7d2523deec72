/*
 * Marks the scene's video as prepared once, on the main thread, then hides the loading hint, and
 * also the texture view if an error message is set.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewVideoScene

class PreviewSceneCallback(private val view: PreviewVideoScene) : ActionCallback25 {
  override fun onAction() {
    ThreadDispatchHelper.runOnMainDelayed(delay = 0L) {
      // Later actions are ignored once prepared is set.
      if (view.videoPrepared) {
        return@runOnMainDelayed
      }
      view.videoPrepared = true
      view.needShowLoading = false
      if (view.errorMessage.isNotEmpty()) {
        view.getTextureView().setVisibility(View.INVISIBLE)
      }
      view.hintView.value.setHintVisible(View.INVISIBLE)
    }
  }
}

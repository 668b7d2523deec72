/*
 * Waits 200 ms inside a traced section, then shows the component's back icon and logs a debug
 * line.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceLandingPageVideoShrinkComponent

suspend fun backIconShowCoroutine(component: CommerceLandingPageVideoShrinkComponent) {
  return TraceLogger.section("CommerceLandingPageVideoShrinkComponent@dd67.tryShowBackIconView\$5") {
    DelayHelper2.delay(200L)
    // A null backIconView skips the visibility change, but the debug log below still runs.
    component.backIconView?.let {
      ViewUtils5.setVisibility(
        View.VISIBLE,
        it,
      )
    }
    CommentLogger.logDebug("CommerceLandingPageVideoShrinkComponent", "[showBackIconView] backIcon show")
  }
}

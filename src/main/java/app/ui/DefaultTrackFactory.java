/*
 * Builds a new TransitionMediumScene and a new FreeLayerPanel over the given session on each call.
 */
package app.ui;

import kotlin.Unit;

public final class DefaultTrackFactory extends BaseSceneLauncher {
   @Override
   public final BaseTransitionScene<FreeLayerPanel, Unit> createScene() {
      return new TransitionMediumScene();
   }

   @Override
   public final EditorPanel createModel(EditorSession session) {
      return new FreeLayerPanel(session);
   }
}

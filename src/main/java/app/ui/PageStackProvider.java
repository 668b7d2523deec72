/*
 * Service contract extending AppBaseService with top-Activity lookups, a background-state check,
 * and base, current and top ScenePageHost accessors.
 */
package app.ui;

import android.app.Activity;

public interface PageStackProvider extends AppBaseService{
   @Annotation2
   public Activity getTopActivity();
   @Annotation2
   public boolean isAppBackGround();
   public ScenePageHost getBase();
   public ScenePageHost getCurrent();
   public ScenePageHost getTop();
   @Annotation2
   public Activity getValidTopActivity();
}

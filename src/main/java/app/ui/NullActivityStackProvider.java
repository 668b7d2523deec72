/*
 * Page-stack provider that reports no pages: every activity and scene-host query returns null.
 */
package app.ui;

import android.app.Activity;

public final class NullActivityStackProvider implements PageStackProvider {
  @Override
  public Activity getTopActivity() {
    return null;
  }

  @Override
  public boolean isAppBackGround() {
    // The app is reported as foreground even though no top activity is ever returned.
    return false;
  }

  @Override
  public Activity getValidTopActivity() {
    return null;
  }

  @Override
  public ScenePageHost getTop() {
    return null;
  }

  @Override
  public ScenePageHost getBottom() {
    return null;
  }

  @Override
  public ScenePageHost getPrevious() {
    return null;
  }
}

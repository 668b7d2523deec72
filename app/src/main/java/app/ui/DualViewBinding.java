/*
 * Holds a top and a bottom banner list as a view binding, and reports the top list as its root
 * view.
 */
package app.ui;

import android.view.View;

public final class DualViewBinding
    implements RootViewProvider {
  public final PowerList topBanner;

  public final PowerList bottomBanner;

  @Override
  public final View getRoot() {
    return topBanner;
  }

  public DualViewBinding(PowerList topBanner1, PowerList bottomBanner1) {
    topBanner = topBanner1;
    bottomBanner = bottomBanner1;
  }
}

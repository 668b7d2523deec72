/*
 * AvatarLoadCallback3 that ignores both loading changes and load failures.
 */
package app.ui;

public final class NoOpStateListener implements AvatarLoadCallback3 {

  @Override
  public final void onLoadingChanged(boolean loading) {
  }

  @Override
  public final void onFailure() {
  }
}

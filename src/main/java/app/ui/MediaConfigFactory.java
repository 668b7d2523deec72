/*
 * Supplies the fallback MediaModelFactory used when the view model cannot resolve one.
 */
package app.ui;

public final class MediaConfigFactory {
  public static MediaModelFactory createDefaultConfig() {
    return new MediaModelFactory(ServiceLocator30.INSTANCE, false);
  }
}

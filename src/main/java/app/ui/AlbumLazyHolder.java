/*
 * Builds a static DeferredValue2 from an AlbumExecutorFactory when the class is first initialized.
 */
package app.ui;

public final class AlbumLazyHolder {

  public static final DeferredValue2 executor = LazyFactory2.create(new AlbumExecutorFactory());
}

/*
 * Provides one shared ScrollChange instance; the class declares nothing else.
 */
package app.ui;

public final class DefaultKeyProvider implements ScrollChange {
  public static final DefaultKeyProvider instance = new DefaultKeyProvider();
}

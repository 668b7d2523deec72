/*
 * Event subclass that keeps one shared instance, created at class load.
 */
package app.ui;

public final class FansEventIdle extends BaseFansEvent {
  public static final FansEventIdle instance = new FansEventIdle();
}

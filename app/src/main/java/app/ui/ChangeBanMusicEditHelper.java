/*
 * Holds a single shared instance of an otherwise empty helper class.
 */
package app.ui;

public final class ChangeBanMusicEditHelper {
  public static final ChangeBanMusicEditHelper instance = new ChangeBanMusicEditHelper();
}

/*
 * Holds a string-keyed map of CacheBitmap entries plus an int version field.
 */
package app.ui;

import java.util.HashMap;

public final class CacheBucket3 {

  public final HashMap<String, CacheBitmap> bitmaps = new HashMap<>();
  public int version;

}

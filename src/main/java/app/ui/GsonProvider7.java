/*
 * Holds one shared instance of type n, created at class load.
 */
package app.ui;

import com.google.gson.n;

public final class GsonProvider7 {
  public static final n gson = new n();
}

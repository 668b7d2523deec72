/*
 * Holds one shared instance of n, created when the class loads.
 */
package app.ui;

import com.google.gson.n;

/** @noinspection all*/
public final class GsonHolder21 {
  public static final n GSON = new n();
}

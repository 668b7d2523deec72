/*
 * Holds one shared map constant, set once at class load from MapUtilsKt.emptyMap().
 */
package app.ui;

import java.util.Map;

public final class StringMapConstants {
  public static final Map<String, String> values = MapUtilsKt.emptyMap();
}

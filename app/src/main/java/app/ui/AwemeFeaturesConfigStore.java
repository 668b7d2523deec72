/*
 * Holds the fallback map and a lazy, compute-once view of the aweme features config.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AwemeFeaturesConfigStore {
  public static final Map<String, String> defaults = new LinkedHashMap<>();

  public static final Lazy value = LazyKt.lazy(new AwemeFeaturesConfigFlag());
}

/*
 * Shared fallback config, built with a null argument, used when settings supply none.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.lynx.spark.EcLynxPerfTrackConfig;

public final class DefaultPerfTrackConfig {
  public static final EcLynxPerfTrackConfig DEFAULT = new EcLynxPerfTrackConfig(null);
}

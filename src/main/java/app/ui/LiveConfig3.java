/*
 * Holds the surface-view setting. DEFAULT_CONFIG is the fallback that SurfaceViewConfigSupplier
 * uses, and SURFACE_VIEW_CONFIG is built by passing that supplier to _03HC.LIZ.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.SurfaceViewConfig;

import java.util.HashMap;

public final class LiveConfig3 {
  public static final LiveConfig3 INSTANCE = new LiveConfig3();

  public static final SurfaceViewConfig DEFAULT_CONFIG =
      new SurfaceViewConfig(false, new HashMap<>(), false, 100L);

  public static final _04u0 SURFACE_VIEW_CONFIG = _03HC.LIZ(new SurfaceViewConfigSupplier());
}

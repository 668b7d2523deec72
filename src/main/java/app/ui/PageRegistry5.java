/*
 * Creates an empty insertion-ordered map of ComponentLifecycle3 entries keyed by string. If the
 * fragment has a dispatcher hub, it registers a ComponentBindListener for this registry on that
 * hub.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.page.RavenFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageRegistry5 {
  public final Map<String, ComponentLifecycle3> pages;

  public PageRegistry5(RavenFragment fragment) {
    ComponentBindDispatcher hub = fragment.getDispatcherHub();
    if (hub != null) hub.listeners.add(new ComponentBindListener(this));
    this.pages = new LinkedHashMap<String, ComponentLifecycle3>();
  }
}

/*
 * Holds a manifest in final fields: an enabled flag, a list of paths, and ResourcePair entries
 * looked up by string key.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ResourceManifest {
  public final boolean enabled;
  public final List<String> paths;
  public final Map<String, ResourcePair> pairs;

  public ResourceManifest(
          boolean enabled,
          List<String> paths,
          Map<String, ResourcePair> pairs
  ) {
    this.enabled = enabled;
    this.paths = paths;
    this.pairs = pairs;
  }
}

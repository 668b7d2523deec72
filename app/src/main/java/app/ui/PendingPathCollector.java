/*
 * Plain holder for a public list of pending path strings and an enabled flag.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PendingPathCollector {
  public final List<String> pendingPaths = new ArrayList<>();
  public boolean enabled;
}

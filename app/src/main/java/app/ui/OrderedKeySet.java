/*
 * Holds a mutable string set that keeps keys in insertion order.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class OrderedKeySet {
  public final Set<String> keys = new LinkedHashSet<String>();
}

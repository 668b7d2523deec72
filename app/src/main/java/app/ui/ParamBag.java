/*
 * Holds a mutable string-keyed map whose values may be any type.
 */
package app.ui;

import java.util.HashMap;

public final class ParamBag {
  public final HashMap<String, Object> values = new HashMap<String, Object>();
}

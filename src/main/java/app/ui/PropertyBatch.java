/*
 * Wraps a list of property changes in one object, storing the caller's list reference directly.
 */
package app.ui;

import java.util.List;

public final class PropertyBatch {
   public final List<PropertyChange> items;

   public PropertyBatch(List<PropertyChange> items) {
      this.items = items;
   }
}

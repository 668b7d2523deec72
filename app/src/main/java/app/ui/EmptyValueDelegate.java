package app.ui;

import kotlin.reflect.KProperty;

public final class EmptyValueDelegate implements PropertyDelegate {
   // Placeholder delegate; reading a value always fails.
   @Override
   public final Object getValue(Object thisRef, KProperty property) {
      // throw null raises a NullPointerException in whoever reads the property.
      throw null;
   }
}

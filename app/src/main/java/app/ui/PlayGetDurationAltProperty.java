/*
 * Kotlin property reference singleton that reads the playGetDurationEvent field of a CellEvents
 * object; its constructor records the owner class, the property name and the getter's JVM
 * signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayGetDurationAltProperty extends PropertyReference1Impl {
   public static final PlayGetDurationAltProperty INSTANCE = new PlayGetDurationAltProperty();

   @Override
   public final Object get(Object o) {
      return ((CellEvents)o).playGetDurationEvent;
   }

   public PlayGetDurationAltProperty() {
      super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
   }
}

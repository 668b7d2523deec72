/*
 * Kotlin property reference singleton that reads the playGetDurationEvent field of a CellEvents
 * object; its constructor records the owner class, the property name and the getter's JVM
 * signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayGetDurationEventProperty2 extends PropertyReference1Impl {
   public static final PlayGetDurationEventProperty2 INSTANCE = new PlayGetDurationEventProperty2();

   @Override
   public final Object get(Object o) {
      return ((CellEvents)o).playGetDurationEvent;
   }

   public PlayGetDurationEventProperty2() {
      super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
   }
}

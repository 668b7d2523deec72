/*
 * Singleton property reference to the heightWithPanel value of an InputSizeState; get reads the
 * field straight from the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HeightWithPanelRef extends PropertyReference1Impl {
   public static final HeightWithPanelRef INSTANCE = new HeightWithPanelRef();

   public HeightWithPanelRef() {
      super(InputSizeState.class, "heightWithPanel", "getHeightWithPanel()I", 0);
   }

   @Override
   public final Object get(Object receiver) {
      // A receiver of any other type throws ClassCastException.
      return ((InputSizeState) receiver).heightWithPanel;
   }
}

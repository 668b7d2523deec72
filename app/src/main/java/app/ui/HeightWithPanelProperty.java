/*
 * Kotlin property reference to InputSizeState.heightWithPanel. The shared INSTANCE reads that
 * field from a receiver, which must be an InputSizeState or the cast fails.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HeightWithPanelProperty extends PropertyReference1Impl {
   public static final HeightWithPanelProperty INSTANCE = new HeightWithPanelProperty();

   public HeightWithPanelProperty() {
      super(InputSizeState.class, "heightWithPanel", "getHeightWithPanel()I", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((InputSizeState) receiver).heightWithPanel;
   }
}

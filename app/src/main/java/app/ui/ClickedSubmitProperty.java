/*
 * A single shared Kotlin property reference to PcsFormPageState.hasClickedSubmit that reads the
 * boolean field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClickedSubmitProperty extends PropertyReference1Impl {
   public static final ClickedSubmitProperty INSTANCE = new ClickedSubmitProperty();

   public ClickedSubmitProperty() {
      super(PcsFormPageState.class, "hasClickedSubmit", "getHasClickedSubmit()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      // The cast is unchecked, so any other argument type throws ClassCastException.
      return ((PcsFormPageState)state).hasClickedSubmit;
   }
}

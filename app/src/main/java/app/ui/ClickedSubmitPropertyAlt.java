/*
 * A single shared Kotlin property reference to PcsFormPageState.hasClickedSubmit that reads the
 * boolean field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ClickedSubmitPropertyAlt extends PropertyReference1Impl {
   public static final ClickedSubmitPropertyAlt INSTANCE = new ClickedSubmitPropertyAlt();

   public ClickedSubmitPropertyAlt() {
      super(PcsFormPageState.class, "hasClickedSubmit", "getHasClickedSubmit()Z", 0);
   }

   @Override
   public final Object get(Object state) {
      // The cast is unchecked, so any other argument type throws ClassCastException.
      return ((PcsFormPageState)state).hasClickedSubmit;
   }
}

package app.ui;

import X._0mlQ;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class AtomicBooleanSupplier extends _0mlQ implements Function0 {
   public AtomicBooleanSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each call returns a new flag that starts false, so holders never share one.
      return new AtomicBoolean();
   }
}

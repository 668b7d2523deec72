package app.ui;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class AtomicBooleanSupplier extends Lambda implements Function0 {
   public AtomicBooleanSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Each call returns a new flag that starts false, so holders never share one.
      return new AtomicBoolean();
   }
}

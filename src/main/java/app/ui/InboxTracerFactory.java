package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class InboxTracerFactory extends _0mlQ implements Function0 {
   public InboxTracerFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ServiceLocator15.INSTANCE.getInboxTracer();
   }
}

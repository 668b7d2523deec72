package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke returns a new, empty HashSet, so no instance is shared.
 */
public final class HashSetFactory4 extends LambdaBase implements Function0 {
   public HashSetFactory4() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new HashSet<>();
   }
}

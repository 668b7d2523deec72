package app.ui;

import kotlin.jvm.functions.Function1;

// Adapter so a Kotlin Function1 can be used as a Java Transformer2.
public final class FunctionApplier implements Transformer2 {

   public final Function1 function;

   /**
    * The argument must also be a Function1; apply invokes it once for each input.
    */
   public FunctionApplier(MappingFunction function) {
      this.function = function;
   }

   @Override
   public Object apply(Object input) {
      return this.function.invoke(input);
   }
}

package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fixed log message only when invoked.
 */
public final class InvalidAdaptionMessage extends LambdaBase implements Function0 {
   @Override
   public Object invoke() {
      return "[processHandlers] next adaption not valid";
   }

   public InvalidAdaptionMessage() {
      super(0);
   }
}

/*
 * Zero-argument function object whose invoke always returns one fixed log message about an invalid
 * adaption.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidAdaptionMessage extends Lambda implements Function0 {
   @Override
   public Object invoke() {
      return "[processHandlers] next adaption not valid";
   }

   public InvalidAdaptionMessage() {
      super(0);
   }
}

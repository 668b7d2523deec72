/*
 * Lambda building a message that getResult was null, appending
 * NamedAdaptionParams.defaultInstance, which StringBuilder renders as "null" while it is unset.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NullResultLogger extends Lambda<Object> implements Function0<Object> {
   public NullResultLogger() {
      super(0);
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("getResult null with instance ");
      builder.append(NamedAdaptionParams.defaultInstance);
      return StringBuilderUtils.finish(builder);
   }
}

/*
 * Wraps ContentParamsParser.fromString as a one-argument Kotlin function, so a string can become a
 * BcmParamsSet wherever a Function1 is expected; the argument must be a String or the cast fails.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentParamsParserFunction extends FunctionReferenceImpl implements Function1 {
   public ContentParamsParserFunction(ContentParamsParser parser) {
      super(1, parser, ContentParamsParser.class, "fromString", "fromString(Ljava/lang/String;)Lcom/bytedance/android/bcm/impl/model/ContentParams;", 0);
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      return ContentParamsParser.fromString(text);
   }
}

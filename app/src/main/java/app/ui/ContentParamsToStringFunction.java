/*
 * Singleton Kotlin Function1 that turns a BcmParamsSet into text through its toString;
 * BcmCacheFactory pairs it with ContentParamsParserFunction, which goes the other way.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentParamsToStringFunction extends FunctionReferenceImpl implements Function1 {
   public static final ContentParamsToStringFunction INSTANCE = new ContentParamsToStringFunction();

   public ContentParamsToStringFunction() {
      super(1, BcmParamsSet.class, "toString", "toString()Ljava/lang/String;", 0);
   }

   @Override
   public final Object invoke(Object value) {
      // The value must be a non-null BcmParamsSet, or the cast or the toString call fails.
      BcmParamsSet params = (BcmParamsSet)value;
      return params.toString();
   }
}

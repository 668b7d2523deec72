package app.ui;

import kotlin.Result;

public final class DeviceBuildChecker {
   public static final int DEFAULT_VALUE = 0;

   public DeviceBuildChecker() {
   }

   // Probes whether android.os.Build can be loaded, wrapping the outcome in a result.
   static {
      Object result;
      try {
         result = Class.forName("android.os.Build");
         Result2.constructor_impl(result);
      } catch (Throwable e) {
         result = new Result.Failure(e);
         Result2.constructor_impl(result);
      }
      Result2.isSuccess_impl(result);
   }
}

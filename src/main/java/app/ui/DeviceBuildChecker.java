package app.ui;

public final class DeviceBuildChecker {
   public static final int DEFAULT_VALUE = 0;

   public DeviceBuildChecker() {
   }

   // Probes whether android.os.Build can be loaded, wrapping the outcome in a result.
   static {
      Object result;
      try {
         result = Class.forName("android.os.Build");
         Result.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         Result.constructor_impl(result);
      }
      Result.isSuccess_impl(result);
   }
}

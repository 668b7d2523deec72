/*
 * Local API exception that passes its int code, and an optional cause, up to ApiException4.
 */
package app.ui;

public class ApiLocalException extends ApiException4 {
    public ApiLocalException(int code) {
      super(code);
   }

   public ApiLocalException(int code, Throwable cause) {
      super(code, cause);
   }

   @Override
   public String getMessage() {
      // Puts this type's label in front of the parent message; subclasses call this too, so their
      // labels stack in front of it.
      return StringBuilderPool.release(StringBuilderPool.obtain().append(" TYPE = ApiLocalException ").append(super.getMessage()));
   }
}

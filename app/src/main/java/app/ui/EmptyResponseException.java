/*
 * Local API exception fixed to code -1 that adds its own type label ahead of the ApiLocalException
 * message.
 */
package app.ui;

public final class EmptyResponseException extends ApiLocalException {
    public EmptyResponseException() {
      super(-1);
   }

   @Override
   public String getMessage() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append(" TYPE = EmptyResponseException ").append(super.getMessage()));
   }
}

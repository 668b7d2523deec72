/*
 * Local API exception fixed to code -4, labelled SendGiftFailException in front of the inherited
 * message.
 */
package app.ui;

public final class SendGiftFailException extends ApiLocalException {
    public SendGiftFailException() {
      super(-4);
   }

   @Override
   public String getMessage() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append(" TYPE = SendGiftFailException ").append(super.getMessage()));
   }
}

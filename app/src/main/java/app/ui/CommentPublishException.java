/*
 * A checked exception that carries a numeric error code along with its message; the audio upload
 * callback resumes its waiting caller with it.
 */
package app.ui;

public final class CommentPublishException extends Exception {
   public static final int $stable = 8;
   public final long errorCode;
   public final String msg;

   public final long getErrorCode() {
      return this.errorCode;
   }

   public final String getMsg() {
      return this.msg;
   }

   public CommentPublishException(long errorCode, String msg) {
      super(msg);
      this.errorCode = errorCode;
      // msg keeps the same text that is passed to super, so callers can read it beside errorCode.
      this.msg = msg;
   }
}

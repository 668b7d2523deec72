/*
 * A checked exception that carries a numeric error code along with its message; the image upload
 * callback resumes its waiting caller with it on error.
 */
package app.ui;

public final class CommentSyncException extends Exception {
   public static final int $stable = 8;
   public final long errorCode;
   public final String msg;

   public final long getErrorCode() {
      return this.errorCode;
   }

   public final String getMsg() {
      return this.msg;
   }

   public CommentSyncException(long errorCode, String msg) {
      super(msg);
      this.errorCode = errorCode;
      this.msg = msg;
   }
}

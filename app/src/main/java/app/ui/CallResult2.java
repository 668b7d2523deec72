/*
 * Immutable call outcome holding a success flag, a message and a data slot.
 */
package app.ui;

/*
 * 功能：调用返回结果，包含是否成功、错误信息和数据
 */
public final class CallResult2<T> {
   public final boolean success;
   public final String message;
   public final T data;

   // mask 的第 2 位置位时忽略传入的 message
   public CallResult2(int mask, String message, boolean success) {
      // A mask of 2 or 3 gives a null message, while a mask of 0 or 1 keeps the given one.
      String resolvedMessage = (mask & 2) != 0 ? null : message;
      this.success = success;
      this.message = resolvedMessage;
      this.data = null;
   }
}

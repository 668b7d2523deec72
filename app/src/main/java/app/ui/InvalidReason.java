/*
 * Base type holding an immutable reason string set at construction.
 */
package app.ui;

/*
 * 功能：视图检查无效原因的基类，保存原因字符串
 */
public abstract class InvalidReason {
   public final String reason;

   public InvalidReason(String reason) {
      this.reason = reason;
   }
}

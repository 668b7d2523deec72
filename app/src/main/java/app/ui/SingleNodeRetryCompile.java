/*
 * Returns the integer setting single_node_retry_compile as a raw, unvalidated retry count.
 */
package app.ui;

public final class SingleNodeRetryCompile {
   public static int getRetryCount() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "single_node_retry_compile", true);
   }
}

/*
 * Declares only a shared singleton instance and holds no state or behavior.
 */
package app.ui;

public final class ConstantsHolder17 {
   public static final ConstantsHolder17 INSTANCE = new ConstantsHolder17();
}

/*
 * Process-wide mutable boolean switch in one static field, false until set.
 */
package app.ui;

public final class GlobalFlags3 {
   public static boolean enabled;
}

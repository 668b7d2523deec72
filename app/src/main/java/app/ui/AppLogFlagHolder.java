/*
 * Process-wide flag, volatile so a write on one thread is seen by others.
 */
package app.ui;

public final class AppLogFlagHolder {

   public static volatile boolean enabled;
}

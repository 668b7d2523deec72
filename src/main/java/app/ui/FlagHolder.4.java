/*
 * Mutable holder for one boolean, which stays false until something sets it.
 */
package app.ui;

public final class FlagHolder {
   public boolean enabled;
}

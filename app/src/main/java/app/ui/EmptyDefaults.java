/*
 * Memberless final class exposing a single eagerly built shared INSTANCE.
 */
package app.ui;

public final class EmptyDefaults{
   public static final EmptyDefaults INSTANCE = new EmptyDefaults();
}

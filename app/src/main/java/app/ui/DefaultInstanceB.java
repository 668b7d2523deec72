/*
 * Exposes one eagerly created instance through INSTANCE; no other members are declared.
 */
package app.ui;

public final class DefaultInstanceB {
   public static final DefaultInstanceB INSTANCE = new DefaultInstanceB();
}

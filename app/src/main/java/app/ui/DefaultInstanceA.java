/*
 * Exposes one eagerly created instance through INSTANCE and declares no other members.
 */
package app.ui;

public final class DefaultInstanceA {
   public static final DefaultInstanceA INSTANCE = new DefaultInstanceA();
}

/*
 * Singleton DefaultsHolder implementation with no members of its own.
 */
package app.ui;

public final class DefaultImpl implements DefaultsHolder {
   public static final DefaultImpl INSTANCE = new DefaultImpl();
}

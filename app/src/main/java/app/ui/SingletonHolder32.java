/*
 * Holds one eagerly created shared instance, exposed through INSTANCE, and defines nothing else.
 */
package app.ui;

public final class SingletonHolder32 {
   public static final SingletonHolder32 INSTANCE = new SingletonHolder32();
}

/*
 * Holds one instance in INSTANCE, created eagerly when the class loads.
 */
package app.ui;

@Annotation2
public final class SingletonHolder34 {
   public static final SingletonHolder34 INSTANCE = new SingletonHolder34();
}

/*
 * Stateless singleton whose one shared INSTANCE is created when the class initializes.
 */
package app.ui;

public final class EmptyInstanceHolder2 {
    public static final EmptyInstanceHolder2 INSTANCE = new EmptyInstanceHolder2();
}

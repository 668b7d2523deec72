/*
 * Final class holding one eagerly created shared instance in a static field.
 */
package app.ui;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
}

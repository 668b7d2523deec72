/*
 * Exposes one shared instance in INSTANCE; the type has no fields or methods of its own.
 */
package app.ui;

public final class Constants12 {
    public static final Constants12 INSTANCE = new Constants12();

}

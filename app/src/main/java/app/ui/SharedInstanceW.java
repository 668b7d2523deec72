/*
 * Stateless class exposing one shared instance as the static INSTANCE.
 */
package app.ui;

public final class SharedInstanceW {

    public static final SharedInstanceW INSTANCE = new SharedInstanceW();
}

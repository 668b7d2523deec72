/*
 * Stateless class whose one shared instance lives in the static INSTANCE.
 */
package app.ui;

public final class SharedInstanceU {

    public static final SharedInstanceU INSTANCE = new SharedInstanceU();
}

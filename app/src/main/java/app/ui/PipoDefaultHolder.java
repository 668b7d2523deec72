/*
 * Singleton holder with no state or behaviour beyond its shared INSTANCE.
 */
package app.ui;

public final class PipoDefaultHolder {
    public static final PipoDefaultHolder INSTANCE = new PipoDefaultHolder();
}

/*
 * Holds one shared SharedInstance in INSTANCE; the class declares nothing else.
 */
package app.ui;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

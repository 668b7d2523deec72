/*
 * Holds one eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public final class PreloadInstanceHolder {

    public static final PreloadInstanceHolder INSTANCE = new PreloadInstanceHolder();

}

/*
 * Holds a shared integer default of zero for this package.
 */
package app.ui;

public final class LivePhotoConstants {
    public static final int DEFAULT_VALUE = 0;
}

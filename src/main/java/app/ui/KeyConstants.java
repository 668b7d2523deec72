/*
 * Holds the base URL taken from ApiHost2.
 */
package app.ui;

public final class KeyConstants {

    public static final String BASE_URL = ApiHost2.BASE_URL;
}

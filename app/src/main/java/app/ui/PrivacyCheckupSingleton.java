/*
 * Holds one eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public final class PrivacyCheckupSingleton {
    public static final PrivacyCheckupSingleton instance = new PrivacyCheckupSingleton();
}

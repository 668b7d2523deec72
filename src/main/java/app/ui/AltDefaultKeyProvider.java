/*
 * Singleton ScrollChange implementation with no members beyond its shared instance field.
 */
package app.ui;

public final class AltDefaultKeyProvider implements ScrollChange {

    public static final AltDefaultKeyProvider instance = new AltDefaultKeyProvider();
}

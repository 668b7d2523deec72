/*
 * Singleton SizedCardType subclass whose constructor passes 0 upward.
 */
package app.ui;

public final class AdCardType extends SizedCardType {
    public static final AdCardType INSTANCE = new AdCardType();

    public AdCardType() {
        super(0);
    }
}

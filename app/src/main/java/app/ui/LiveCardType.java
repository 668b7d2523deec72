/*
 * Singleton SizedCardType subclass whose constructor passes 0 upward.
 */
package app.ui;

public final class LiveCardType extends SizedCardType {
    public static final LiveCardType INSTANCE = new LiveCardType();

    public LiveCardType() {
        super(0);
    }
}

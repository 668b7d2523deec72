/*
 * Singleton SizedCardType subclass whose constructor passes 0 upward.
 */
package app.ui;

public final class PreviewCardType3 extends SizedCardType {
    public static final PreviewCardType3 INSTANCE = new PreviewCardType3();

    public PreviewCardType3() {
        super(0);
    }
}

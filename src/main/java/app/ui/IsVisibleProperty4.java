/*
 * Singleton property reference to the isVisible flag of a BubbleListState, boolean per its
 * descriptor.
 */
package app.ui;

public final class IsVisibleProperty4 extends PropertyReference3 {
    public static final IsVisibleProperty4 INSTANCE = new IsVisibleProperty4();

    public IsVisibleProperty4() {
        super(BubbleListState.class, "isVisible", "isVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BubbleListState) obj).isVisible;
    }
}

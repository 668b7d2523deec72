/*
 * Property reference to FavoriteStateUpdater's showClickAnim AssemEvent, shared through INSTANCE.
 */
package app.ui;

public final class ClickAnimFeedProperty extends PropertyReference {
    public static final ClickAnimFeedProperty INSTANCE = new ClickAnimFeedProperty();

    public ClickAnimFeedProperty() {
        super(FavoriteStateUpdater.class, "showClickAnim", "getShowClickAnim()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly. Other receiver types fail the cast.
        return ((FavoriteStateUpdater) obj).showClickAnim;
    }
}

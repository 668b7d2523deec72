/*
 * Property reference to showClickAnim on DiggResultBuilder, not FavoriteStateUpdater, kept as one
 * INSTANCE.
 */
package app.ui;

public final class ClickAnimProperty extends PropertyReference {
    public static final ClickAnimProperty INSTANCE = new ClickAnimProperty();

    public ClickAnimProperty() {
        super(DiggResultBuilder.class, "showClickAnim", "getShowClickAnim()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Plain field read on the cast receiver.
        return ((DiggResultBuilder) obj).showClickAnim;
    }
}

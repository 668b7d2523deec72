/*
 * Property reference named pinned on ChatDetailState; get reads the pinned field and boxes it as a
 * Boolean.
 */
package app.ui;

public final class PinnedProperty extends PropertyReference {
    public static final PinnedProperty INSTANCE = new PinnedProperty();

    public PinnedProperty() {
        super(ChatDetailState.class, "pinned", "getPinned()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ChatDetailState) obj).pinned);
    }
}

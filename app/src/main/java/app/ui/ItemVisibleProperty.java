package app.ui;

import X._18oh;

/**
 * Property reference to CommentImageEditTopBarViewStates.visible, a separate class from
 * TopBarViewStates.
 */
public final class ItemVisibleProperty extends _18oh {
    public static final ItemVisibleProperty INSTANCE = new ItemVisibleProperty();

    public ItemVisibleProperty() {
        super(CommentImageEditTopBarViewStates.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object p1) {
        return Boolean.valueOf(((CommentImageEditTopBarViewStates) p1).getVisible());
    }
}

/*
 * Property reference that reads contentState out of a ManageTopicsContentState; get casts its
 * argument to that state type.
 */
package app.ui;

public final class ContentStateProperty extends StatePropertyReference {
    public static final ContentStateProperty INSTANCE = new ContentStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((ManageTopicsContentState) obj).contentState;
    }

    public ContentStateProperty() {
        super(ManageTopicsContentState.class, "contentState", "getContentState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}

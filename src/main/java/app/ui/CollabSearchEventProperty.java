/*
 * Singleton property reference to CollabEditPageState.collabSearchEvent. get casts its argument,
 * so passing any other state type throws ClassCastException.
 */
package app.ui;

public final class CollabSearchEventProperty extends StatePropertyReference {
    public static final CollabSearchEventProperty INSTANCE = new CollabSearchEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CollabEditPageState) obj).collabSearchEvent;
    }

    public CollabSearchEventProperty() {
        super(CollabEditPageState.class, "collabSearchEvent", "getCollabSearchEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}

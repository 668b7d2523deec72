/*
 * Property-reference object for the collabStateUpdateEvent field of CollabViewModel, shared
 * through INSTANCE. get casts its argument to CollabViewModel and reads that field, so any other
 * type throws ClassCastException.
 */
package app.ui;

public final class CollabStateUpdateEventProperty extends PropertyRefBase {
    public static final CollabStateUpdateEventProperty INSTANCE = new CollabStateUpdateEventProperty();

    public CollabStateUpdateEventProperty() {
        super(CollabViewModel.class, "collabStateUpdateEvent", "getCollabStateUpdateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CollabViewModel) obj).collabStateUpdateEvent;
    }
}

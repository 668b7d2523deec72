/*
 * Singleton property reference to CollabEditPageState.collaboratorSelectEvent. It reads the same
 * field, under the same name and signature, as CollaboratorSelectEventRefProperty.
 */
package app.ui;

public final class CollaboratorSelectEventProperty extends StatePropertyReference {
    public static final CollaboratorSelectEventProperty INSTANCE = new CollaboratorSelectEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((CollabEditPageState) obj).collaboratorSelectEvent;
    }

    public CollaboratorSelectEventProperty() {
        super(CollabEditPageState.class, "collaboratorSelectEvent", "getCollaboratorSelectEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}

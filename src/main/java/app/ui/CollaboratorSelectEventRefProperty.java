/*
 * Singleton property reference to CollabEditPageState.collaboratorSelectEvent. It reads the same
 * field, under the same name and signature, as CollaboratorSelectEventProperty.
 */
package app.ui;

public final class CollaboratorSelectEventRefProperty extends StatePropertyReference {
    public static final CollaboratorSelectEventRefProperty INSTANCE = new CollaboratorSelectEventRefProperty();

    @Override
    public final Object get(Object obj) {
        return ((CollabEditPageState) obj).collaboratorSelectEvent;
    }

    public CollaboratorSelectEventRefProperty() {
        super(CollabEditPageState.class, "collaboratorSelectEvent", "getCollaboratorSelectEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}

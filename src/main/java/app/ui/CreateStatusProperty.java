/*
 * Property reference to BotCreationState.createStatus, shared through INSTANCE. get reads the
 * field directly and fails with ClassCastException for any other object type.
 */
package app.ui;

public final class CreateStatusProperty extends PropertyReference {
    public static final CreateStatusProperty INSTANCE;

    @Override
    public Object get(Object obj) {
        return ((BotCreationState)obj).createStatus;
    }

    static {
        INSTANCE = new CreateStatusProperty();
    }

    public CreateStatusProperty() {
        super(BotCreationState.class, "createStatus",
                "getCreateStatus()I", 0);
    }
}

/*
 * Second property reference to BotCreationState.createStatus, with the same behaviour as
 * CreateStatusProperty. It has one shared INSTANCE, and get casts its argument and reads the field
 * directly.
 */
package app.ui;

public final class CreateStatusPropertyCopy extends PropertyReference {
    public static final CreateStatusPropertyCopy INSTANCE;

    static {
        INSTANCE = new CreateStatusPropertyCopy();
    }

    public CreateStatusPropertyCopy() {
        super(BotCreationState.class, "createStatus",
                "getCreateStatus()I", 0);
    }

    @Override
    public Object get(Object property) {
        return ((BotCreationState) property).createStatus;
    }
}

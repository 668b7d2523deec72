/*
 * Property reference that reads the integer createStatus from a BotCreationState, shared as a
 * singleton.
 */
package app.ui;

public final class CreateStatusProperty2 extends PropertyAccessorReference {

    public static final CreateStatusProperty2 INSTANCE = new CreateStatusProperty2();

    public CreateStatusProperty2() {
        super(BotCreationState.class, "createStatus", "getCreateStatus()I", 0);
    }

    @Override
    public Object get(Object arg0) {
        // The int field is boxed to an Integer when returned as Object.
        return ((BotCreationState) arg0).createStatus;
    }
}

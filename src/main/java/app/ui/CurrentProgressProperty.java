/*
 * Property accessor that reads the int currentProgress field of an AiCreateState; callers can
 * share the single INSTANCE.
 */
package app.ui;

public final class CurrentProgressProperty extends PropertyAccessor {
    public static final CurrentProgressProperty INSTANCE = new CurrentProgressProperty();

    public CurrentProgressProperty() {
        super(AiCreateState.class, "currentProgress", "getCurrentProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCreateState) obj).currentProgress;
    }
}

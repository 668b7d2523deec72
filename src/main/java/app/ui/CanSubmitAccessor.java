/*
 * Kotlin property reference for TextStateModel.canSubmit, read and written straight through the
 * field; INSTANCE is the shared copy.
 */
package app.ui;

public final class CanSubmitAccessor extends MutablePropertyAccessor {

    public static final CanSubmitAccessor INSTANCE = new CanSubmitAccessor();

    public CanSubmitAccessor() {
        // The descriptor getCanSubmit()Z marks a boolean getter in JVM form.
        super(TextStateModel.class, "canSubmit", "getCanSubmit()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TextStateModel) receiver).canSubmit;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((TextStateModel) receiver).canSubmit = (Boolean) value;
    }
}

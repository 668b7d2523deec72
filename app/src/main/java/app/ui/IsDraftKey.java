/*
 * EventParam binding the name is_draft to Boolean values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class IsDraftKey extends EventParam<Boolean> {
    public static final IsDraftKey INSTANCE = new IsDraftKey();

    public IsDraftKey() {
        super("is_draft");
    }
}

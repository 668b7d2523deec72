/*
 * An action whose kind is always ACTIVITY_INITIATE. Callers can reuse the shared static INSTANCE.
 */
package app.ui;

public final class ActivityInitiateAction extends ActionBase {
    public static final ActivityInitiateAction INSTANCE =
            new ActivityInitiateAction();

    public ActivityInitiateAction() {
        super(ActionKind.ACTIVITY_INITIATE);
    }
}

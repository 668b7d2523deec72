package app.ui;

/**
 * Named action run against an action request, returning success.
 */
public interface PrivacyAction {
    boolean execute(ActionRequest request);

    String name();
}

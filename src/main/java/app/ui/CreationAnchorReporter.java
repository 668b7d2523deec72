/*
 * Sends a creation_anchor_toast_show analytics event with shoot way, creation id and function type
 * as string parameters. The method is static, so INSTANCE carries no state.
 */
package app.ui;

public final class CreationAnchorReporter {
    public static final CreationAnchorReporter INSTANCE = new CreationAnchorReporter();

    public CreationAnchorReporter() {
    }

    public static void reportCreationAnchorToast(String creationId, String shootWay, String functionType) {
        EventParams7 eventParams = new EventParams7();
        eventParams.putString("shoot_way", shootWay);
        eventParams.putString("creation_id", creationId);
        eventParams.putString("function_type", functionType);
        EventLogger13.trackEventAll("creation_anchor_toast_show", eventParams.params);
    }
}

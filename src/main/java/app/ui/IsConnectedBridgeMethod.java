/*
 * Bridge method registered as is_connected. It ignores its JSON arguments and returns a Boolean.
 */
package app.ui;

import org.json.JSONArray;

public final class IsConnectedBridgeMethod extends BaseTriggerModule {
    @Override
    public final Object handle(JSONArray console) {
        // True when the user is on mic or connected to link mic, so it is true whenever is_guest
        // is true.
        return MultiGuestUtilKt.isCurrentUserOnMic() || MultiGuestUtilKt.isConnectedToLinkMic();
    }

    @Override
    public final String getName() {
        return "is_connected";
    }
}

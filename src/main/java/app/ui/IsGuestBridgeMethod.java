/*
 * Bridge method registered as is_guest. It ignores its JSON arguments and returns, as a Boolean,
 * whether the current user is on mic.
 */
package app.ui;

import org.json.JSONArray;

public final class IsGuestBridgeMethod extends BaseTriggerModule {
    @Override
    public final Object handle(JSONArray console) {
        return MultiGuestUtilKt.isCurrentUserOnMic();
    }

    @Override
    public final String getName() {
        return "is_guest";
    }
}

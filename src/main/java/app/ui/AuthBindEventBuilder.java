/*
 * Base event builder that adds two parameters: a bind-type label worked out from the numeric type,
 * and the current live-room status read from the gift service.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;

public abstract class AuthBindEventBuilder extends EventLogBuilder {
    public final void addBindType(int bindType, boolean needAuth) {
        String value = "";
        // Types 1 and 2 send only_auth. Types 4 and 5 send bind_n_auth when needAuth is true and
        // only_bind when it is false. Any other type, such as 3, sends an empty bind_type.
        if (bindType == 1 || bindType == 2) {
            value = "only_auth";
        } else if (bindType == 4 || bindType == 5) {
            value = needAuth ? "bind_n_auth" : "only_bind";
        }
        addParam("bind_type", value);
    }

    public final void addRoomStatus() {
        IGiftService giftService = ServiceLocator.resolve(IGiftService.class);
        addParam("recharge_live_scene", giftService.getRoomStatus());
    }

    public AuthBindEventBuilder(String eventName) {
        super(eventName);
    }
}

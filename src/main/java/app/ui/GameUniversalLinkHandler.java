/*
 * Handles links whose host is webcast_game_universal_link by passing the URI string and the extras
 * to GamePartnershipSchemaRouter.openUniversalLink, but only when the partnership service has room
 * info.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GameUniversalLinkHandler extends SchemaHandler<RouteRequest> {
    public final List<String> hosts = Collections.singletonList("webcast_game_universal_link");

    @Override
    public List<String> getHosts() {
        return hosts;
    }

    @Override
    public boolean handleSchema(Context context, RouteRequest routerRequest, Map<String, String> extra) {
        // The room info is only checked for null; the static call does not receive it.
        if (ServiceLocator26.getService(IGamePartnershipService.class).getPartnershipRoomInfo() != null) {
            GamePartnershipSchemaRouter.openUniversalLink(context, String.valueOf(routerRequest.uri), extra);
        }
        // True is returned whether or not the link was opened.
        return true;
    }
}

/*
 * Handles links whose host is webcast_game_detail by passing the URI string and the extras to the
 * partnership router that IGamePartnershipService provides.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GameDetailLinkHandler extends SchemaHandler<RouteRequest> {
    public final List<String> hosts = Collections.singletonList("webcast_game_detail");

    @Override
    public List<String> getHosts() {
        return hosts;
    }

    @Override
    public boolean handleSchema(Context context, RouteRequest routerRequest, Map<String, String> extra) {
        GamePartnershipSchemaRouter partnershipRoomInfo = ServiceLocator26.getService(IGamePartnershipService.class).getPartnershipRoomInfo();
        if (partnershipRoomInfo != null) {
            partnershipRoomInfo.open(context, String.valueOf(routerRequest.uri), extra);
        }
        // Returns true even when getPartnershipRoomInfo() gave null and nothing was opened.
        return true;
    }
}

/*
 * Converts a feed AiPdpActionModel into the router's CRouterAiPdpActionModel by copying the lynx
 * schema, gecko channel and frontend data from its jump data.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterAiPdpActionModel;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterAiPdpJumpDataModel;
import com.ss.android.ugc.aweme.feed.model.ad.AiPdpActionModel;
import com.ss.android.ugc.aweme.feed.model.ad.AiPdpJumpDataModel;

public final class AiPdpActionConverter {
    /**
     * aiPdpAction must not be null. When its jump data is null, the result still holds a
     * CRouterAiPdpJumpDataModel, with all three strings null.
     */
    public static final CRouterAiPdpActionModel toRouterAiPdpAction(AiPdpActionModel aiPdpAction) {
        AiPdpJumpDataModel schemaJumpData = aiPdpAction.getJumpData();
        String lynxSchema = schemaJumpData != null ? schemaJumpData.getLynxSchema() : null;
        AiPdpJumpDataModel channelJumpData = aiPdpAction.getJumpData();
        String geckoChannel = channelJumpData != null ? channelJumpData.getGeckoChannel() : null;
        AiPdpJumpDataModel frontendJumpData = aiPdpAction.getJumpData();
        String str = frontendJumpData != null ? frontendJumpData.getFrontendData() : null;
        return new CRouterAiPdpActionModel(new CRouterAiPdpJumpDataModel(lynxSchema, geckoChannel, str));
    }
}

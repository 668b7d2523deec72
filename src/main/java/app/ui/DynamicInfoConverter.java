/*
 * Converts a DynamicCardPb protobuf card into a DynamicInfoComponent, passing the strings, size
 * and biz params map straight through. Only the location type and client info need mapping. The
 * location is matched to an enum constant by numeric value, and the client info is rebuilt as a
 * component or left null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicCardClientInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicUiLocationType;

import java.util.Map;

public final class DynamicInfoConverter {
    /**
     * A null card throws NullPointerException on the first field read.
     */
    public static final DynamicInfoComponent toDynamicInfoComponent(DynamicCardPb card) {
        String cardKey = card.card_key;
        String schema = card.schema;
        String cardTemplate = card.card_template;
        String rawData = card.raw_data;
        String businessType = card.business_type;
        String businessId = card.business_id;
        int height = card.default_height;
        int width = card.default_width;
        // Map the proto location type onto the enum with the same value, defaulting to MESSAGE_NORMAL
        DynamicLocationType pbLocationType = card.ui_location_type;
        DynamicUiLocationType uiLocationType = null;
        if (pbLocationType != null) {
            // This is a linear scan over every enum constant, and the first one whose getValue
            // equals the proto's value wins. A proto value that no constant carries leaves
            // uiLocationType null, so it falls to the default below.
            for (DynamicUiLocationType candidate : DynamicUiLocationType.values()) {
                if (candidate.getValue() == pbLocationType.getValue()) {
                    uiLocationType = candidate;
                    break;
                }
            }
        }
        if (uiLocationType == null) {
            uiLocationType = DynamicUiLocationType.MESSAGE_NORMAL;
        }
        Map<String, String> bizParams = card.biz_params;
        DynamicCardClientInfoPb clientInfo = card.dynamic_card_client_info;
        DynamicCardClientInfoComponent clientInfoComponent;
        // When the proto has no client info, the component gets null rather than an empty client
        // info object.
        if (clientInfo != null) {
            clientInfoComponent = new DynamicCardClientInfoComponent(
                    clientInfo.resource_id,
                    clientInfo.resource_type,
                    clientInfo.resource_cover_url,
                    clientInfo.hide_card
            );
        } else {
            clientInfoComponent = null;
        }
        return new DynamicInfoComponent(
                cardKey,
                schema,
                cardTemplate,
                rawData,
                businessType,
                businessId,
                height,
                width,
                uiLocationType,
                bizParams,
                clientInfoComponent
        );
    }
}

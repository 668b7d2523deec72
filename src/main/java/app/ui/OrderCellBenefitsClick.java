/*
 * Callback for a rich-text link tap on an aggregation order cell. It opens the tapped schema, then
 * logs an "fbt_benefits" element event.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class OrderCellBenefitsClick implements ThreeArgCallback {
    public final USAggregationOrderCell cell;

    public OrderCellBenefitsClick(USAggregationOrderCell uSAggregationOrderCell) {
        this.cell = uSAggregationOrderCell;
    }

    @Override
    public final Object invoke(Object target, Object link, Object extra) {
        View view = (View) target;
        String schema = (String) link;
        ECRichTextExtraInfo extraInfo = (ECRichTextExtraInfo) extra;
        if (schema != null) {
            USAggregationOrderCell orderCell = this.cell;
            SchemaRouter.buildRoute(view.getContext(), schema, new LinkedHashMap(), false).open();
            EventTracker tracker = EventTracker.INSTANCE;
            HashMap trackParams = orderCell.getOrderSubmitViewModel().getTrackParams(false);
            if (extraInfo != null) {
                String daInfo = extraInfo.daInfo;
                if (daInfo != null) {
                    HashMap<String, Object> parsedInfo = JsonMapUtils.parseMap(daInfo);
                    if (parsedInfo != null) {
                        trackParams.putAll(parsedInfo);
                    }
                }
            }
            EventTracker.trackElementEvent(tracker, "fbt_benefits", null, trackParams, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -6, 131071);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin one-argument lambda that fills a LaneParams with fixed logistics/shipping page fields,
 * the caller's rank and any extra parameters parsed from a JSON string. It returns Unit, so
 * callers use it only for its effect on the passed object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogisticsParamsFunction extends Lambda implements Function1 {
    public final int rank;
    public final String paramsJson;

    public LogisticsParamsFunction(int rank, String paramsJson) {
        // Passes the arity of 1 to the Kotlin Lambda base, matching Function1.
        super(1);
        this.rank = rank;
        this.paramsJson = paramsJson;
    }

    @Override
    public final Object invoke(Object obj) {
        LaneParams laneParams = (LaneParams) obj;
        laneParams.plusAssign("is_fullscreen", "0");
        laneParams.plusAssign("page_name", "logistics");
        laneParams.plusAssign("sub_page_name", "shipping");
        laneParams.plusAssign("previous_page", "product_detail");
        laneParams.plusAssign("option_type", "shipping_type");
        laneParams.plusAssign("rank", this.rank);
        laneParams.plusAssign("option_type", "shipping_type");
        // A parse error is swallowed, so the fixed fields set above stay in place even when
        // paramsJson is malformed; a null parse result also adds nothing.
        try {
            HashMap<String, Object> parseMap = JsonMapUtils6.parseMap(this.paramsJson);
            if (parseMap != null) {
                laneParams.withParamsGroup(parseMap);
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}

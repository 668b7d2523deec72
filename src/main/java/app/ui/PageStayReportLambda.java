/*
 * One-argument function that fills a LaneParams with a page-stay event and sends it through the
 * reporter. It attaches the reporter's params group, merges any extra params, and adds the page
 * name, stay time and quit type. It then calls sendEvent and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageStayReportLambda extends LambdaBase implements Function1 {
    public final PdpTracker2 reporter;
    public final Map<String, Object> extraParams;
    public final String pageName;
    public final long stayTime;
    public final String quitType;

    public PageStayReportLambda(PdpTracker2 reporter, Map<String, ?> extraParams,
                         String pageName, long stayTime, String quitType) {
        super(1);
        this.reporter = reporter;
        this.extraParams = (Map<String, Object>) extraParams;
        this.pageName = pageName;
        this.stayTime = stayTime;
        this.quitType = quitType;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a LaneParams, or the cast throws ClassCastException.
        LaneParams params = (LaneParams) p1;
        params.withParamsGroup(reporter.paramsGroup);
        Map<String, Object> extra = extraParams;
        if (extra != null) {
            // Extras are merged before the three fixed keys, so the fixed keys are written after
            // them.
            params.compareTo(params, extra);
        }
        params.plusAssign("page_name", pageName);
        params.plusAssign("stay_time", stayTime);
        params.plusAssign("quit_type", quitType);
        reporter.sendEvent(params);
        return Unit.INSTANCE;
    }
}

/*
 * Captures everything needed to replay a minis route after login; when invoked, it re-runs the
 * interceptor's realHandleRoute. The interceptor's loginPending field is a guard shared by every
 * action built for that interceptor. While that field is true, each invocation skips routing and
 * simply returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.route.MinisRouteInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginRetryAction extends LambdaBase implements Function0 {
    public final MinisRouteInterceptor interceptor;
    public final int action;
    public final int result;
    public final Object data;
    public final Context context;
    public final SchemaParserData parserData;
    public final long startTime;
    public final StageInfo stageInfo;
    public final MinisMetaResp metaResp;

    public LoginRetryAction(MinisRouteInterceptor interceptor, int action, int result, Object data, Context context,
            SchemaParserData parserData, long startTime, StageInfo stageInfo, MinisMetaResp metaResp) {
        super(0);
        this.interceptor = interceptor;
        this.action = action;
        this.result = result;
        this.data = data;
        this.context = context;
        this.parserData = parserData;
        this.startTime = startTime;
        this.stageInfo = stageInfo;
        this.metaResp = metaResp;
    }

    @Override
    public final Object invoke() {
        // The flag is set before realHandleRoute runs, so a re-entrant call made during routing
        // returns without routing a second time.
        if (!this.interceptor.loginPending) {
            this.interceptor.loginPending = true;
            int logLevel = LogSwitch.LEVEL;
            StringBuilderPool.release(StringBuilderPool.obtain().append("handleRoute, ").append(this.interceptor)
                    .append(", OnLoginAndLogoutResult, action:").append(this.action)
                    .append(", result:").append(this.result).append(", data:").append(this.data));
            // Routes with the context, parser data, start time, stage info and meta response
            // captured at construction, not with values current at invocation.
            this.interceptor.realHandleRoute(this.context, this.parserData, true, this.startTime, this.stageInfo, this.metaResp);
        }

        // Returns Unit in both branches, as Kotlin Function0 callers expect.
        return Unit.INSTANCE;
    }
}

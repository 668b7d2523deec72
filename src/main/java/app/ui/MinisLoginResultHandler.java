/*
 * Listens for a login result on behalf of a minis route that needed a user, and replays that route
 * through LoginRetryAction when the login succeeded. It keeps the route arguments the retry needs.
 * It passes them through unchanged, together with the action, result and data it receives.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.route.MinisRouteInterceptor;

public final class MinisLoginResultHandler implements LoginResultListener {
    public final MinisRouteInterceptor interceptor;
    public final Context context;
    public final SchemaParserData parserData;
    public final long startTime;
    public final StageInfo stageInfo;
    public final MinisMetaResp metaResp;

    public MinisLoginResultHandler(MinisRouteInterceptor interceptor, Context context, SchemaParserData parserData,
            long startTime, StageInfo stageInfo, MinisMetaResp metaResp) {
        this.interceptor = interceptor;
        this.context = context;
        this.parserData = parserData;
        this.startTime = startTime;
        this.stageInfo = stageInfo;
        this.metaResp = metaResp;
    }

    @Override
    public final void onResult(int action, int result, Object data) {
        // The retry is built on every result but invoked only in the success case; otherwise it is
        // discarded.
        LoginRetryAction retryAction = new LoginRetryAction(this.interceptor, action, result, data, this.context,
                this.parserData, this.startTime, this.stageInfo, this.metaResp);
        // Retry the route only after a successful login.
        if (action == 1 && result == 1
                && ServiceManager.get().getService(IAccountService.class).userService().isLogin()) {
            // Reached only when action and result are both 1 and the user service reports a login;
            // the retry still does nothing if loginPending is already set.
            retryAction.invoke();
        }
    }
}

/*
 * Runs the EMAIL step. A disabled state or an ungranted cached check collects a
 * RelationAuthRepository flow, and a granted one returns the cached response as SYNC. When
 * MethodIDManager.shouldRecord is true for its fixed ID, flush is called before each of the three
 * returns.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.relation.auth.api.AuthApiService;
import com.ss.android.ugc.aweme.relation.auth.api.IAuthApi;

import X._03KS;

public final class EmailAuthRepository extends AuthRepository {

    public final IAuthApi authApi = AuthApiService.INSTANCE;

    public EmailAuthRepository() {
    }

    @Override public final Object process(RelationAuthContext ctx, _03KS<? super RelationAuthResponse> cont) {
        boolean recording;
        Object result;
        if (MethodIDManager.shouldRecord(202529)) {
            recording = true;
        } else {
            recording = false;
        }

        RelationAuthRepository block;
        if (!ctx.config.state.enabled) {
            block = new RelationAuthRepository(false, this, ctx, null);
            result = FlowUtils.collectFlow(new NullSafeFlow<>(block), cont);
            if (recording) {
                MethodIDManager.flush();
            }
            return result;
        }

        // No flow and no sync action run here; only the cached response is reused, with its step
        // changed to SYNC.
        if (ctx.cachedResponse.status.granted) {
            RelationAuthResponse responseModel = RelationAuthResponse.withStep(ctx.cachedResponse, AuthActionType.SYNC);
            if (recording) {
                MethodIDManager.flush();
            }
            return responseModel;
        }

        block = new RelationAuthRepository(true, this, ctx, null);
        result = FlowUtils.collectFlow(new NullSafeFlow<>(block), cont);
        if (recording) {
            MethodIDManager.flush();
        }
        return result;
    }
}

/*
 * Runs the MLBB step. A disabled state collects an MlbbRepositoryImpl flow built with false, a
 * granted cached check returns the cached response with step SYNC, and any other case collects a
 * flow built with true.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.auth.api.AuthApiService;
import com.ss.android.ugc.aweme.relation.auth.api.IAuthApi;

import X._03KS;

public final class MlbbAuthRepository extends AuthRepository {

    public final IAuthApi authApi;

    public MlbbAuthRepository() {
        this.authApi = AuthApiService.INSTANCE;
    }

    @Override public final Object process(RelationAuthContext ctx, _03KS<? super RelationAuthResponse> cont) {
        RelationAuthResponse responseModel;
        MlbbRepositoryImpl block;
        Object result;
        if (!ctx.config.state.enabled) {
            block = new MlbbRepositoryImpl(false, this, ctx, null);
            result = FlowUtils.collectFlow(new NullSafeFlow<>(block), cont);
            return result;
        }

        // Read only when enabled, so cachedResponse and its status must be non-null on that path.
        if (ctx.cachedResponse.status.granted) {
            responseModel = RelationAuthResponse.withStep(ctx.cachedResponse, AuthActionType.SYNC);
            return responseModel;
        }

        block = new MlbbRepositoryImpl(true, this, ctx, null);
        result = FlowUtils.collectFlow(new NullSafeFlow<>(block), cont);
        return result;
    }
}

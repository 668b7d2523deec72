/*
 * Post-processes a collect request's network result: it logs it and decides whether a failure
 * keeps its retry settings, loses its retries, or is replaced by a synthetic success. Successes
 * pass through unchanged after logging. Failures are reshaped only when FavoriteSettingHolder's
 * value is true. In that case, the canRollback flag, whether the error carries an error code, and
 * the rollbackDisable setting choose among four branches.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.favorites.business.aweme.AwemeCollectionAgent;
import com.ss.android.ugc.aweme.verify.FavoriteFakeWriteExpV2SettingModel;

import kotlin.jvm.functions.Function1;

public final class CollectResultHandler extends LambdaBase implements Function1 {
    public final AwemeCollectionAgent agent;
    public final String awemeId;
    public final boolean isCollect;
    public final boolean canRollback;

    public CollectResultHandler(AwemeCollectionAgent awemeCollectionAgent, boolean z, String str, boolean z2) {
        super(1);
        this.agent = awemeCollectionAgent;
        this.canRollback = z;
        this.awemeId = str;
        this.isCollect = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        NetFlowData arg = (NetFlowData) obj;
        NetFlowData<Object> res;
        Object param = arg.result;
        Object defaultVal = null;
        if (Result2.isSuccess_impl(param)) {
            Object resultWrapper = arg.result;
            // Inside the success branch this check never fires, so the value is kept. A null
            // entity only blanks the logged response.
            if (Result2.isFailure_impl(resultWrapper)) {
                resultWrapper = defaultVal;
            }
            RollbackCollectResult resultEntity = (RollbackCollectResult) resultWrapper;
            ActionLogger2.logSuccess("/aweme/v1/aweme/collect/", "net", resultEntity != null ? resultEntity.response : null);
            this.agent.getStateCache().log("AwemeCollectionAgent data result success");
            res = arg;
        } else {
            ActionLogger2.logFailure("/aweme/v1/aweme/collect/", Result2.exceptionOrNull_impl(arg.result));
            // Failures whose exception carries an error code are treated as server-side API
            // errors.
            boolean isApiError = Result2.exceptionOrNull_impl(arg.result) instanceof ErrorCodeProvider;
            // With the setting false, every failure passes through untouched with its retry
            // settings intact.
            if ((Boolean) FavoriteSettingHolder.INSTANCE.getValue()) {
                // canRollback holds the flag that the log lines report as network availability.
                if (this.canRollback) {
                    if (isApiError) {
                        this.agent.getStateCache().log("AwemeCollectionAgent data result fail(isApiServerError: true isNetworkAvailable: true)");
                        // API error: the copy's params have retryCount 0, while interval and
                        // pendingNoNet are kept, so no more retries follow.
                        MutationParams params = MutationParams.resetRetryCount(arg.params);
                        res = NetFlowData.copy(arg, defaultVal, params, 1);
                    } else if (!((FavoriteFakeWriteExpV2SettingModel) FakeWriteSettingHolder.settingLazy.getValue()).rollbackDisable) {
                        this.agent.getStateCache().log("AwemeCollectionAgent data result fail(isApiServerError: false isNetworkAvailable: true rollbackDisable: false)");
                        MutationParams params = MutationParams.resetRetryCount(arg.params);
                        res = NetFlowData.copy(arg, defaultVal, params, 1);
                    } else {
                        this.agent.getStateCache().log("AwemeCollectionAgent data result fail(isApiServerError: false isNetworkAvailable: true rollbackDisable: true)");
                        String aid = this.awemeId;
                        // With rollback disabled, a CollectActionRollbackEvent carrying the id and
                        // direction is posted before the failure is masked.
                        EventBus3.post(new CollectActionRollbackEvent(aid, this.isCollect));

                        BaseResponse baseResponse = new BaseResponse();
                        RollbackCollectResult rollbackResult = new RollbackCollectResult(baseResponse);
                        Result2.constructor_impl(rollbackResult);
                        // The failure is replaced by a boxed RollbackCollectResult around an empty
                        // BaseResponse, so downstream code sees a success.
                        res = NetFlowData.copy(arg, Result2.box_impl(rollbackResult), null, 2);
                    }
                } else if (!isApiError) {
                    this.agent.getStateCache().log("AwemeCollectionAgent data result fail(isApiServerError: false isNetworkAvailable: false)");
                    res = arg;
                } else {
                    this.agent.getStateCache().log("AwemeCollectionAgent data result fail(isApiServerError: true isNetworkAvailable: false)");
                    // Flag false but an API error: retries are zeroed as in the other API-error
                    // branch.
                    MutationParams params = MutationParams.resetRetryCount(arg.params);
                    res = NetFlowData.copy(arg, defaultVal, params, 1);
                }
            } else {
                this.agent.getStateCache().log("AwemeCollectionAgent data result fail");
                res = arg;
            }
        }
        return res;
    }
}

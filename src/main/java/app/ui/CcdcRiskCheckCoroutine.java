/*
 * Handles the reply to the pre-risk check made while binding a card and picks one of three
 * outcomes. The outcomes are: pass a message to the view model's setSourcePageName, start a
 * verification flow, or go on to bindCard. The choice depends on three things, checked in order:
 * whether the HTTP call succeeded, whether the business response reports success, and the decision
 * string in its data. Each branch records a step in the trace session keyed by pageKey and logs to
 * the Cashier tag. create copies the captured values into a fresh instance with a new
 * continuation, and invoke builds that instance and runs its body once; the body has no suspension
 * point.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.api.IAppContextManagerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPayElement;
import com.ss.android.ugc.aweme.pipo.cashier.common.risk.AuthenPreRiskResponse;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel$doRealBindCcdc$1$1$1$1", f = "CCDCAddCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class CcdcRiskCheckCoroutine extends SuspendLambda implements Function2 {

    // HTTP-level result; its isOk() decides between the two success-side branches and the HTTP
    // failure branch.
    public final ApiResponse<BaseResponse<AuthenPreRiskResponse>> responseHolder;
    // Parsed response body; isSuccess() and its data, including the decision string, choose the
    // outcome when the HTTP call is ok.
    public final BaseResponse<AuthenPreRiskResponse> authResponse;
    // Keys both the BindRequestFlow trace session and the bind status updates, so every step below
    // is filed under the same page.
    public final String pageKey;
    public final CCDCAddCardViewModel viewModel;
    // Passed on unchanged to bindCard on pass, or to RiskVerifyCallback on review.
    public final List<PIPOPayElement> payElements;

    public CcdcRiskCheckCoroutine(ApiResponse<BaseResponse<AuthenPreRiskResponse>> apiResponse, BaseResponse<AuthenPreRiskResponse> baseResponse,
                                   String str, CCDCAddCardViewModel cCDCAddCardViewModel, List<PIPOPayElement> list,
                                   Continuation<? super CcdcRiskCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.responseHolder = apiResponse;
        this.authResponse = baseResponse;
        this.pageKey = str;
        this.viewModel = cCDCAddCardViewModel;
        this.payElements = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Carries over all five captured values; only the continuation differs from this instance.
        return (Continuation<Unit>) (Continuation) new CcdcRiskCheckCoroutine(this.responseHolder, this.authResponse, this.pageKey, this.viewModel, this.payElements, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CCDCAddCardViewModel@caa2.doRealBindCcdc$1$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value holds a failure, before any branch work starts.
        ResultUtils.throwOnFailure(obj);
        // Stays null only when the review branch finds no cashierHost; every other path sets it to
        // Unit.
        Object result = null;
        // Three-way split: HTTP ok with business success, HTTP ok with business failure, and HTTP
        // failure.
        if (this.responseHolder.isOk() && this.authResponse.isSuccess()) {
            // Records the pre-risk step with last argument 1 before the decision is read; both
            // failure branches pass 0 and an error code instead.
            TraceSessionRegistry.INSTANCE.sessionFor(new BindRequestFlow(pageKey)).recordStep(RiskStep.PRE_RISK.getStepName(), null, null, 1);
            AuthenPreRiskResponse data = authResponse.data;
            String decision = data != null ? data.decision : null;
            // Missing data and a missing decision are both handled like an unknown decision, but
            // this path returns early and ends the trace itself.
            if (decision == null) {
                viewModel.setSourcePageName(ServiceManager.get().getService(IAppContextManagerService.class).getApplicationContext().getString(R.string.jaf));
                CashierLogger.forTag("Cashier").log(4, "risk check unknown");
                TraceLogger.end("CCDCAddCardViewModel@caa2.doRealBindCcdc$1$1$1$1");
                return Unit.INSTANCE;
            }
            // The null check above is needed because a Java switch on a null String throws
            // NullPointerException.
            switch (decision) {
                case "block": {
                    AuthenPreRiskResponse blockData = this.authResponse.data;
                    String riskBlockRawMsg = blockData != null ? blockData.riskBlockRawMsg : null;
                    // Without a raw block message the jaf string resource is used, the same text
                    // the unknown-decision path passes.
                    if (riskBlockRawMsg == null) {
                        riskBlockRawMsg = ServiceManager.get().getService(IAppContextManagerService.class).getApplicationContext().getString(R.string.jaf);
                    }
                    viewModel.setSourcePageName(riskBlockRawMsg);
                    CashierLogger.forTag("Cashier").log(4, "risk check blocked");
                    result = Unit.INSTANCE;
                    break;
                }
                case "review": {
                    CashierLogger.forTag("Cashier").log(4, "risk check rejected");
                    AuthenPreRiskResponse reviewData = authResponse.data;
                    String riskVerifyInfo = reviewData != null ? reviewData.riskVerifyInfo : null;
                    CCDCAddCardViewModel viewModel = this.viewModel;
                    // The JSON gets busi_type and source_id only when enterParams is set;
                    // otherwise an empty object goes into SourceInfo2.
                    JsonObject jsonObject = new JsonObject();
                    AddCardEnterParams addCardEnterParams = viewModel.enterParams;
                    if (addCardEnterParams != null) {
                        jsonObject.addProperty("busi_type", addCardEnterParams.cashierConfiguration.busiType);
                        jsonObject.addProperty("source_id", "ccdc_card_info");
                    }
                    SourceInfo2 sourceInfo = new SourceInfo2(jsonObject, 2);
                    // A missing riskVerifyInfo becomes an empty string, so VerifyData always gets
                    // a non-null value.
                    VerifyData verifyData = new VerifyData(sourceInfo, null, riskVerifyInfo != null ? riskVerifyInfo : "");
                    AddCardEnterParams addCardEnterParams2 = viewModel.enterParams;
                    // The theme argument is "toko" only when enterParams exists and its theme is
                    // TOKO; null enterParams gives "default".
                    PageConfig8 pageConfig = new PageConfig8(PageStyle6.HALF_PAGE, null, null, (addCardEnterParams2 != null ? addCardEnterParams2.theme : null) == CashierTheme.TOKO ? "toko" : "default", null, false, null, 118);
                    PipoVerifyRequest pipoVerifyRequest = new PipoVerifyRequest(verifyData, pageConfig, null, 4);
                    // Marks the VERIFY step before verification starts; the outcome is left to
                    // RiskVerifyCallback.
                    TraceSessionRegistry.INSTANCE.sessionFor(new BindRequestFlow(pageKey)).markStep(RiskStep.VERIFY.getStepName(), null);
                    HostActivity hostActivity = this.viewModel.cashierHost;
                    // With no cashierHost no verification starts and result stays null.
                    if (hostActivity != null) {
                        // The value startVerify returns becomes this coroutine's result; the
                        // callback gets pageKey, viewModel, the response and payElements so it can
                        // continue the bind.
                        result = ServiceManager.get().getService(IPipoVerifyCenterService.class).startVerify(hostActivity, pipoVerifyRequest, new RiskVerifyCallback(this.pageKey, this.viewModel, this.authResponse, this.payElements));
                    }
                    break;
                }
                case "pass": {
                    CCDCAddCardViewModel viewModel2 = this.viewModel;
                    AuthenPreRiskResponse riskResponse = this.authResponse.data;
                    String orderId = riskResponse != null ? riskResponse.orderId : null;
                    // A missing data object or orderId makes bindCard receive an empty string
                    // rather than null.
                    viewModel2.bindCard(orderId != null ? orderId : "", this.pageKey, this.payElements);
                    result = Unit.INSTANCE;
                    break;
                }
                // Any other decision string is treated like a missing decision, except that the
                // trace is ended after the switch.
                default:
                    viewModel.setSourcePageName(ServiceManager.get().getService(IAppContextManagerService.class).getApplicationContext().getString(R.string.jaf));
                    CashierLogger.forTag("Cashier").log(4, "risk check unknown");
                    result = Unit.INSTANCE;
                    break;
            }
        } else if (this.responseHolder.isOk()) {
            TraceSessionRegistry.INSTANCE.sessionFor(new BindRequestFlow(pageKey)).recordStep(RiskStep.PRE_RISK.getStepName(), null, String.valueOf(BindErrorCode.BIND_ERROR_BIND_BIND_PI_RESPONSE_DATA_NOT_VALID.getErrorCode()), 0);
            BindStatusHelper.updateBindStatus(this.pageKey, "1", this.authResponse.errorCode, this.authResponse.errorMessage);
            CCDCAddCardViewModel viewModel3 = viewModel;
            String pipoErrorAction = authResponse.pipoErrorAction;
            // Prefers pipoErrorAction and falls back to errorContent, which may itself be null.
            if (pipoErrorAction == null) {
                pipoErrorAction = authResponse.errorContent;
            }
            viewModel3.setSourcePageName(pipoErrorAction);
            CashierLogger.forTag("Cashier").log(4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("risk api failed, errorCode:").append(this.authResponse.errorCode).append(" errorContent:").append(this.authResponse.errorContent)));
            result = Unit.INSTANCE;
        } else {
            TraceSessionRegistry.INSTANCE.sessionFor(new BindRequestFlow(pageKey)).recordStep(RiskStep.PRE_RISK.getStepName(), null, String.valueOf(BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR.getErrorCode()), 0);
            BindStatusHelper.updateBindStatus(this.pageKey, "1", String.valueOf(BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR.getErrorCode()), BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR.getRealError());
            viewModel.setSourcePageName(BindErrorCode.BIND_ERROR_BIND_BIND_PI_HTTP_ERROR.getErrorMessageForToast());
            CashierLogger.forTag("Cashier").log(4, "risk http failed");
            result = Unit.INSTANCE;
        }
        // Reached on every path except the early return for a missing decision, which ends the
        // trace on its own.
        TraceLogger.end("CCDCAddCardViewModel@caa2.doRealBindCcdc$1$1$1$1");
        return result;
    }
}

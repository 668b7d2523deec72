/*
 * A suspend lambda run when the business lead info view model is prepared. It throttles ad
 * autofill setup to once per configured number of days per user. The last run time is kept in the
 * view model's lazily created key-value store, under "key_last_auto_fill" plus the current user
 * key. When the interval has passed, it binds the autofill payment model for the DM source, if
 * that service exists, and then records the current time. The lambda has no suspension points, so
 * it always finishes in one invokeSuspend call.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.autofill.IAdAutofillService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.b2c.exp.BusinessLeadInfoConfigData;
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessLeadInfoViewModel;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.b2c.notice.BusinessLeadInfoViewModel$onPrepared$1", f = "BusinessLeadInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnPreparedAutoFillAction extends SuspendLambdaBase implements Function2 {
    public final BusinessLeadInfoViewModel viewModel;

    public OnPreparedAutoFillAction(BusinessLeadInfoViewModel businessLeadInfoViewModel, CoroutineContinuation<? super OnPreparedAutoFillAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.viewModel = businessLeadInfoViewModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        // Creates a fresh instance bound to the same view model. The argument obj is ignored
        // because this lambda does not use its receiver.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new OnPreparedAutoFillAction(viewModel, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the new instance at once with Unit as the initial result.
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BusinessLeadInfoViewModel@bcc3.onPrepared$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result is a failure, before any store access.
        ResultUtils.throwOnFailure(obj);
        BusinessLeadInfoViewModel model = viewModel;
        // The stored time defaults to -1, so a first run always passes. The comparison is strict:
        // with a frequency of 7, the limit is 604,800,000 ms. A gap of exactly that length skips
        // the work, and one millisecond more runs it.
        if (System.currentTimeMillis() - ((Keva) model.kevaLazy.getValue()).getLong(StringBuilderCache.release(StringBuilderCache.obtain().append("key_last_auto_fill").append(ConversationParams.currentUserKey())), -1L) > TimeUnit.DAYS.toMillis(((BusinessLeadInfoConfigData) BusinessLeadInfoConfigs.configLazy.getValue()).fetchAutoFillFrequency)) {
            IAdAutofillService adAutoFillService2 = PluggableExtentionKt.pluggableSpiForReal(IAdAutofillService.class);
            // The autofill service may be absent. The timestamp below is still written, so the
            // next attempt also waits a full interval.
            if (adAutoFillService2 != null) {
                AppContextHolder.init();
                adAutoFillService2.bindPaymentModel(AdSourceType.DM);
            }
            // The key is rebuilt with the current user key, so each account keeps its own throttle
            // time.
            BusinessLeadInfoViewModel model2 = viewModel;
            ((Keva) model2.kevaLazy.getValue()).storeLong(StringBuilderCache.release(StringBuilderCache.obtain().append("key_last_auto_fill").append(ConversationParams.currentUserKey())), System.currentTimeMillis());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BusinessLeadInfoViewModel@bcc3.onPrepared$1");
        return unit;
    }
}

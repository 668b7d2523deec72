/*
 * Coroutine body run after a failed block call, given the controller and the exception that was
 * caught. It first reports the block target through onBlockFailed, then picks feedback by the kind
 * of failure. An ApiServerException2 with code 3002038 is passed to the block service on the host
 * activity. Any other code of that type shows block result -1, and any other exception goes to the
 * generic error helper.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.block.IBlockService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.analytics.IIMErrorUtilsHelper;
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController$callApi$2$2", f = "BlockUserController.kt", l = {}, m = "invokeSuspend")
public final class BlockCallApiErrorLambda extends SuspendLambda implements Function2 {
    public final BlockUserController controller;
    // Kept so that create can pass the same exception into each new copy.
    public final Exception exception;

    public BlockCallApiErrorLambda(BlockUserController controller, Exception exception,
            Continuation<? super BlockCallApiErrorLambda> c) {
        super(2, (Continuation) c);
        this.controller = controller;
        this.exception = exception;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BlockUserController@aeb9.callApi$2$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The failure callback runs before any branch, so it fires for every kind of exception.
        this.controller.onBlockFailed.invoke(this.controller.blockTarget);
        if (this.exception instanceof ApiServerException2) {
            // The exception is cast to ErrorCodeProvider, so every ApiServerException2 must
            // implement it for this check to work.
            if (((ErrorCodeProvider) this.exception).getErrorCode() == 3002038) {
                // When no host activity can be found for the controller's activity, this code gets
                // no feedback and the method still returns Unit.
                HostActivity hostActivity = ActivityResolver2.findHostActivity(this.controller.activity);
                if (hostActivity != null) {
                    // The service is looked up on each failure; when it is absent, nothing is
                    // shown.
                    IBlockService iBlockService = PluggableExtentionKt.pluggableSpiForReal(IBlockService.class);
                    if (iBlockService != null) {
                        iBlockService.handleBlockError(hostActivity);
                    }
                }
            } else {
                // Server errors with any other code fall back to the controller's own result
                // display, with -1 marking failure.
                this.controller.showBlockResult(-1, this.controller.activity);
            }
        } else {
            // Non-server exceptions, for example a network IOException, reach this helper; when no
            // helper instance exists, the failure is only reported through onBlockFailed.
            IIMErrorUtilsHelper errorHelper = ErrorUtilsHelperProvider.instance.getValue();
            if (errorHelper != null) {
                errorHelper.showError(this.controller.activity);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BlockUserController@aeb9.callApi$2$2");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BlockCallApiErrorLambda(this.controller, this.exception, (Continuation) continuation);
    }
}

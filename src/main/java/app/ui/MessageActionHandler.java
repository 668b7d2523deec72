/*
 * Bridge method that casts its params to SendGameScoreParams and hands the work to
 * SendGameScoreToFriendAction, launched on the default dispatcher. handle() returns before that
 * action runs to completion.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MessageActionHandler extends SendGameScoreMethod {
    @Override
    public final void handle(final XBaseParamModel xBaseParamModel, final CompletionBlock completionBlock, final BridgeContext bridgeContext) {
        final SendGameScoreParams params = (SendGameScoreParams)xBaseParamModel;
        // The scope's CallbackErrorHandler is given the same completionBlock that the action
        // receives.
        CoroutineLauncher.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.DEFAULT.plus(new CallbackErrorHandler(CoroutineExceptionHandler.LJZ, completionBlock, 2))), null, null, new SendGameScoreToFriendAction(params, completionBlock, this, null), 3);
    }
}

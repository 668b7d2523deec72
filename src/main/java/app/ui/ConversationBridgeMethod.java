/*
 * Handles a leaderboard bridge request by launching a background coroutine that fetches the
 * leaderboard for the request's conversation ID and replies through the callback.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ConversationBridgeMethod extends SocialGameLeaderBoardMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock callback, BridgeContext context) {
        // The cast assumes the bridge passes SocialGameLeaderBoardParams; any other model type
        // throws ClassCastException.
        SocialGameLeaderBoardParams params = (SocialGameLeaderBoardParams) model;
        CoroutineLauncher.launch(ScopeFactory.create(CoroutineDispatchers.backgroundDispatcher
                .plus(new CallbackErrorHandler(CoroutineExceptionHandler.Key, callback, 1))), null, null, new GetSocialGameLeaderBoardAction(params.getConversationId(), params, callback, this, null), 3);
    }
}

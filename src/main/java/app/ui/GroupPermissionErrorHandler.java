/*
 * Takes an API error response and starts GroupPermissionUpdateJob on a background scope. That
 * scope's exception handler discards failures, and the caller returns without waiting for the job.
 */
package app.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GroupPermissionErrorHandler implements GroupPermissionBridge {
    public static final GroupPermissionErrorHandler INSTANCE = new GroupPermissionErrorHandler();

    @Override
    public final BridgeHandle createBridge(BridgeContext bridgeContext) {
        throw null;
    }

    @Override
    public final void setBridge(ApiErrorResponse apiErrorResponse) {
        CoroutineBuilders.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.BACKGROUND.plus(new GroupExceptionHandler(CoroutineExceptionHandler.Key))), null, null, new GroupPermissionUpdateJob(apiErrorResponse, null), 3);
    }
}

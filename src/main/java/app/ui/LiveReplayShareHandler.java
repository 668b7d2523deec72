/*
 * Handles LiveReplayShare by resolving a host activity from the bridge context and posting a
 * ReplayShareRunnable with the params to the main thread handler. An empty result is reported as
 * success straight away, before the runnable runs and even when no activity is found.
 */
package app.ui;

import runnables.ReplayShareRunnable;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

final public class LiveReplayShareHandler extends LiveReplayShareMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        LiveReplayShareParam liveReplayShareParam = (LiveReplayShareParam) xBaseParamModel;
        HostActivity activity;
        Context context = IBridgeSdkContext == null ? null : IBridgeSdkContext.getContext();
        // With no context, or no activity resolved from it, nothing is posted and no error is
        // reported.
        if (!(context == null || (activity = TuxDialogHelper.resolveActivity(context)) == null)) {
            // share on the main thread
            ViewUtils5.postRunnable(
                    MainThreadHandler.getHandler(),
                    new ReplayShareRunnable(activity, liveReplayShareParam, 77)
            );
        }

        completionBlock.onSuccess(
                (XBaseResultModel) ModelFactory.create(LiveReplayShareResult.class, null),
                ""
        );
    }
}

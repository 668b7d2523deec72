/*
 * Handles sendAlog by passing the caller's message to the logger under a fixed tag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.agilelogger.ALog;

public final class AlogMethod extends AlogDeclaration {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeCallContext callContext) {
        // The cast requires an AlogParams model. completionBlock is never called here, so this
        // method sends the caller no reply.
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("SendAlogMethodIDL_TAG", ((AlogParams) xBaseParamModel).getMessage());
    }
}

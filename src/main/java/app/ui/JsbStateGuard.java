/*
 * Runs a bridge block only when the SDK context yields both a HostActivity and a PdpViewModel
 * service.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.jvm.functions.Function2;

public final class JsbStateGuard {

    public static final int DEFAULT_CODE = 0;

    public static void invokeWithActivity(BridgeSdkContext sdkContext,
                                          CompletionBlock completionBlock,
                                          Function2 block) {
        Object pdpViewModel = sdkContext != null
                ? sdkContext.getService(PdpViewModel.class)
                : null;
        Activity activity = sdkContext != null ? sdkContext.getActivity() : null;

        // A null sdkContext gives a null activity and a null view model, so the call fails with
        // "jsb state error" and DEFAULT_CODE, and block is never invoked.
        if (!(activity instanceof HostActivity) || activity == null || pdpViewModel == null) {
            BridgeCallbacks.fail(completionBlock, DEFAULT_CODE, "jsb state error", null, 4);
            return;
        }
        // block receives the activity first and the view model second.
        block.invoke(activity, pdpViewModel);
    }
}

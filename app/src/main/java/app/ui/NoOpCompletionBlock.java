/*
 * Completion callback that ignores every outcome: success, raw success and failure with its code
 * and message. It serves bridge calls whose result nobody reads, such as the share send in
 * MinisShareHelper.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class NoOpCompletionBlock implements CompletionBlock {

    @Override
    public final void onFailure(int code, String msg, XBaseResultModel params) {}

    @Override
    public final void onRawSuccess(XBaseResultModel rawParams) {}

    @Override
    public final void onSuccess(XBaseResultModel params, String msg) {}
}

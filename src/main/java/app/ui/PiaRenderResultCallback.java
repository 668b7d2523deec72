/*
 * Turns a render output map into a bridge answer. It takes the value under result and, if that
 * value is a map, wraps it in a new PiaRenderResult and reports success on the stored completion
 * block; otherwise it reports failure with code -5.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

public final class PiaRenderResultCallback<T> implements ErrorConsumer7 {
    public final CompletionBlock<PiaRenderResult> block;

    @Override
    public final void accept(Object obj) {
        Map map;
        // obj must be a Map, or the cast throws before either callback runs.
        Object obj2 = ((Map) obj).get("result");
        if (!(obj2 instanceof Map) || (map = (Map) obj2) == null) {
            BridgeCallbacks.fail(this.block, -5, "The result is null", null, 4);
            return;
        }
        CompletionBlock<PiaRenderResult> completionBlock = this.block;
        XBaseModel xBaseModelCreate = ModelFactory.create(PiaRenderResult.class, null);
        ((PiaRenderResult) xBaseModelCreate).setResult(map);
        BridgeCallbacks.success(completionBlock, (XBaseResultModel) xBaseModelCreate);
    }

    public PiaRenderResultCallback(CompletionBlock<PiaRenderResult> completionBlock) {
        this.block = completionBlock;
    }
}

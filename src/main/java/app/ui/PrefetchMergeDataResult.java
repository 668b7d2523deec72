/*
 * Result model with one required status string, read and written through the status key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@IdlResultModel
public interface PrefetchMergeDataResult extends XBaseResultModel {
    @IdlField(isGetter = true, keyPath = "status", required = true)
    String getStatus();

    @IdlField(isGetter = false, keyPath = "status", required = true)
    void setStatus(String str);
}

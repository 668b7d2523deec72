/*
 * Result model with one optional numeric field, state, which the getter and setter share under the
 * same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelSpec
public interface PnsSwitchStateResult extends XBaseResultModel {
    @ModelField(isGetter = true, keyPath = "state", required = false)
    Number getState();

    @ModelField(isGetter = false, keyPath = "state", required = false)
    void setState(Number number);
}

/*
 * Bridge model for one cloud storage entry, with an optional string key and value, each read by
 * its key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface CloudStorageKeyValue extends XBaseModel {
    @ParamField(isGetter = true, keyPath = "key", required = false)
    String getKey();

    @ParamField(isGetter = true, keyPath = "value", required = false)
    String getValue();
}

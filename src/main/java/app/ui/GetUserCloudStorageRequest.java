/*
 * Bridge model for reading user cloud storage, carrying an optional list of string keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface GetUserCloudStorageRequest extends XBaseModel {
    @ParamField(isGetter = true, keyPath = "key", primitiveClassType = String.class, required = false)
    List<String> getKey();
}

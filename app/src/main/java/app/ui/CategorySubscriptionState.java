/*
 * Bridge model for one category's subscription entry. It exposes categoryId and state as optional
 * properties, each read and written through an annotated getter and setter pair under the same key
 * path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface CategorySubscriptionState extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "categoryId", required = false)
    Number getCategoryId();

    @BridgeProperty(isGetter = true, keyPath = "state", required = false)
    Boolean getState();

    @BridgeProperty(isGetter = false, keyPath = "categoryId", required = false)
    void setCategoryId(Number number);

    @BridgeProperty(isGetter = false, keyPath = "state", required = false)
    void setState(Boolean bool);
}

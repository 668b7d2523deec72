/*
 * Result model for loading older messages; its getter and setter both bind the required hasMore
 * key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface LoadOlderMessagesResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "hasMore", required = true)
    Boolean getHasMore();

    @BridgeProperty(isGetter = false, keyPath = "hasMore", required = true)
    void setHasMore(Boolean bool);
}

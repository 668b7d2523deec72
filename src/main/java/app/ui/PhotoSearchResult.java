/*
 * Empty result model returned by the photo search bridge call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface PhotoSearchResult extends XBaseResultModel {
}

/*
 * Empty result model returned when a cache-remove bridge call succeeds.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface CacheRemoveResult extends XBaseResultModel {
}

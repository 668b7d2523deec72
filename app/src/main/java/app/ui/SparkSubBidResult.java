/*
 * Empty result model returned by the setSparkContextSubBid bridge handler on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SparkSubBidResult extends XBaseResultModel {
}

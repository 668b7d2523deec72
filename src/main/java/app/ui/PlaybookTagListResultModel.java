/*
 * Result model for the tag-list bridge call, holding a required list of aggregation models under
 * the tagAggregations key, which the handler fills with one setter call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@BridgeResultModelAnnotation
public interface PlaybookTagListResultModel extends XBaseResultModel {
	@BridgeProperty(isGetter = true, keyPath = "tagAggregations", nestedClassType = PlaybookTagAggregationModel.class, required = true)
	List<PlaybookTagAggregationModel> getTagAggregations();

	@BridgeProperty(isGetter = false, keyPath = "tagAggregations", nestedClassType = PlaybookTagAggregationModel.class, required = true)
	void setTagAggregations(List<? extends PlaybookTagAggregationModel> list);
}

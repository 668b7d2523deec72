/*
 * Bridge data model for one first-level tag group: its translated name, its type limited to the
 * enumerated values 0 to 7, and a required list of nested PlaybookTagModel entries under the tags
 * key. Getters and setters for each field share one key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface PlaybookTagAggregationModel extends XBaseModel {
	@BridgeProperty(isGetter = true, keyPath = "first_level_tag_translated_name", required = true)
	String getFirstLevelTagTranslatedName();

	/**
	 * The enum options restrict this value to the integers 0 through 7.
	 */
	@BridgeProperty(isEnum = true, isGetter = true, keyPath = "playbook_first_level_tag_type", required = true)
	@BridgeEnumOption(option = {0, 1, 2, 3, 4, 5, 6, 7})
	Number getPlaybookFirstLevelTagType();

	/**
	 * nestedClassType names PlaybookTagModel as the model type of each list element.
	 */
	@BridgeProperty(isGetter = true, keyPath = "tags", nestedClassType = PlaybookTagModel.class, required = true)
	List<PlaybookTagModel> getTags();

	@BridgeProperty(isGetter = false, keyPath = "first_level_tag_translated_name", required = true)
	void setFirstLevelTagTranslatedName(String str);

	@BridgeProperty(isEnum = true, isGetter = false, keyPath = "playbook_first_level_tag_type", required = true)
	@BridgeEnumOption(option = {0, 1, 2, 3, 4, 5, 6, 7})
	void setPlaybookFirstLevelTagType(Number number);

	@BridgeProperty(isGetter = false, keyPath = "tags", nestedClassType = PlaybookTagModel.class, required = true)
	void setTags(List<? extends PlaybookTagModel> list);
}

/*
 * Bridge data model for one tag: a translated name and a numeric type, read and written under the
 * snake_case keys below, both marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface PlaybookTagModel extends XBaseModel {
	@BridgeProperty(isGetter = true, keyPath = "tag_translated_name", required = true)
	String getTagTranslatedName();

	@BridgeProperty(isGetter = true, keyPath = "tag_type", required = true)
	Number getTagType();

	@BridgeProperty(isGetter = false, keyPath = "tag_translated_name", required = true)
	void setTagTranslatedName(String tagTranslatedName);

	@BridgeProperty(isGetter = false, keyPath = "tag_type", required = true)
	void setTagType(Number number);
}

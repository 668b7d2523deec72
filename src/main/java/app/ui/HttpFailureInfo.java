/*
 * Model whose getFieldNames lists its four public fields in declaration order: httpCode, header,
 * filePath and clientCode. Any of these fields may remain null.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class HttpFailureInfo extends FieldListModel {
	public static final int DEFAULT_CODE = 0;
	public Integer httpCode;
	public Map<String, ? extends Object> header;
	public String filePath;
	public Integer clientCode;
	@Override
	public final List<String> getFieldNames() {
		return ListUtils9.listOf(new String[]{"httpCode", "header", "filePath", "clientCode"});
	}

}

/*
 * A shared map-entry description with String keys and message values that default to
 * ValueMessage's default instance, matching what ItemListBuilder.putItems stores.
 */
package app.ui;

public final class MapEntryDefaults {
	public static final MapEntryWrapper DEFAULT;
	
	static {
		FieldType fieldType = FieldType.STRING;
		FieldType fieldType2 = FieldType.MESSAGE;
		ValueMessage defaultEntry = ValueMessage.defaultInstance();
		MapEntryWrapper wrapper = new MapEntryWrapper(fieldType, fieldType2, defaultEntry);
		DEFAULT = wrapper;
	}
}

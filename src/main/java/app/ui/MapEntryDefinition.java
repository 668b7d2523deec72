/*
 * Holds the key type, value type and default value of one kind of map entry; the default is always
 * a ValueMessage but is kept as an Object.
 */
package app.ui;

public final class MapEntryDefinition {
	public final FieldType keyType;
	public final Object defaultValue;
	public final FieldType valueType;

	public MapEntryDefinition(FieldType keyType, FieldType valueType, ValueMessage defaultValue) {
		this.keyType = keyType;
		this.valueType = valueType;
		this.defaultValue = defaultValue;
	}
}

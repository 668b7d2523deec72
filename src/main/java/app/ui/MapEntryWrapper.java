/*
 * Wraps a MapEntryDefinition built from its three constructor arguments.
 */
package app.ui;

public final class MapEntryWrapper {

	public final MapEntryDefinition definition;

	public MapEntryWrapper(FieldType keyType, FieldType valueType, ValueMessage defaultEntry) {
		definition = new MapEntryDefinition(keyType, valueType, defaultEntry);
	}
}

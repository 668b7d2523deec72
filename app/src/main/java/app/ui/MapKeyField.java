/*
 * Describes a map entry's key as field number 1, named "_map_key", never repeated and never oneof.
 */
package app.ui;

public final class MapKeyField extends FieldInfo {
    public MapKeyField(int type, String fq) {
        super("_map_key", 1, type, false, fq, null, false, 224);
    }
}

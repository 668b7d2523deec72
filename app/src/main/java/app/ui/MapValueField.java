/*
 * Describes a map entry's value as field number 2, named "_map_value", never repeated and never
 * oneof.
 */
package app.ui;

public final class MapValueField extends FieldInfo {
    public MapValueField(int type, String fq) {
        super("_map_value", 2, type, false, fq, null, false, 224);
    }
}

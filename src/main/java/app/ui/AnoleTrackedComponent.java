/*
 * Component record for Anole data that yields translatable keys: its position, component type,
 * parsed payload, the key list, and the text and label specs derived from those keys.
 */
package app.ui;

import java.util.List;

public final class AnoleTrackedComponent implements AnoleComponent2 {
    public final int index;
    public final String type;
    public final AnoleDataHolder holder;
    public final List<String> keys;
    public final List<ItemSpec> items;
    public final List<LabelSpec> nodes;

    public AnoleTrackedComponent(int i, String str, AnoleDataHolder anoleDataHolder, List<String> list, List<ItemSpec> list2, List<LabelSpec> list3) {
        this.index = i;
        this.type = str;
        this.holder = anoleDataHolder;
        this.keys = list;
        this.items = list2;
        this.nodes = list3;
    }
}

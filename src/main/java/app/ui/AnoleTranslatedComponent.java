/*
 * Translated form of a tracked component: its type name, a holder re-parsed from the translated
 * JSON, the original keys and item specs, and translated node specs.
 */
package app.ui;

import java.util.List;

public final class AnoleTranslatedComponent implements TranslatedComponent {
    public final String name;
    public final AnoleDataHolder holder;
    public final List<String> keys;
    public final List<ItemSpec> items;
    public final List<NodeSpec> nodes;

    public AnoleTranslatedComponent(String str, AnoleDataHolder anoleDataHolder, List list, List list2, List list3) {
        this.name = str;
        this.holder = anoleDataHolder;
        this.keys = list;
        this.items = list2;
        this.nodes = list3;
    }
}

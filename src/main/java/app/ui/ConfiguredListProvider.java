/*
 * Supplies element lists built from a LynxKitConfig2 plus an optional default set chosen by a
 * shared BooleanHolder flag.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ConfiguredListProvider implements ElementListProvider {
    public final LynxKitConfig2 config;
    public final BooleanHolder flag;

    public ConfiguredListProvider(LynxKitConfig2 config, BooleanHolder flag) {
        this.config = config;
        this.flag = flag;
    }

    /**
     * Builds a new list on each call: the config's plugins come first, and the default provider's
     * elements are appended after them only when flag.element is true.
     */
    @Override
    public List<LynxElementBase> create() {
        ArrayList<LynxElementBase> list = new ArrayList<>();
        LynxKitConfig2 config = this.config;
        BooleanHolder flag = this.flag;
        list.addAll(config.plugins);
        if (flag.element) {
            list.addAll(new DefaultElementListProvider().create());
        }
        return list;
    }
}

package app.ui;

import java.util.ArrayList;
import java.util.List;

// PoiFilterRegistry: collects added items in a list
public final class PoiFilterRegistry {
    public final List<PoiOperation> items = new ArrayList<>();

    public final void addItem(PoiOperation item) {
        // Keeps insertion order and duplicates. Nothing is removed or checked for null.
        this.items.add(item);
    }
}

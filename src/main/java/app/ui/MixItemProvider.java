/*
 * Contract with two methods: bind to PageOptions, and filter a list of MixSearchItem.
 */
package app.ui;

import java.util.List;

public interface MixItemProvider {
    void bind(PageOptions options);

    List<MixSearchItem> filterItems(List<MixSearchItem> list);
}

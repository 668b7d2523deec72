/*
 * Contract for a keyed source that supplies a list of searchable menu entries.
 */
package app.ui;

import java.util.List;

public interface MenuDataSource {
    String getKey();
    List<SearchableMenuData> getItems();
}

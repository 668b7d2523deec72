/*
 * Supplies a list of strings; CompositeStringSource joins several of these lists.
 */
package app.ui;

import java.util.List;

public interface StringProvider {
    List<String> getStrings();
}

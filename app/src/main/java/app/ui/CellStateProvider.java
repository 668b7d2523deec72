/*
 * Contract for narrowing a list of keys according to a tag region.
 */
package app.ui;

import java.util.List;

public interface CellStateProvider {
    List<String> filterKeys(List<String> keys, TagRegion tag);
}

/*
 * Callback contract for list updates; it is handed both the previous list and the new one.
 */
package app.ui;

import java.util.List;

public interface ListChangeListener2 {
    void onItemsChanged(List old, List current);
}

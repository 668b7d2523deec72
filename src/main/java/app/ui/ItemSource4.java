/*
 * Supplies a list of RouterConfig items on request.
 */
package app.ui;

import java.util.List;

public interface ItemSource4 {
    List<RouterConfig> getItems();
}

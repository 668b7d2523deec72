/*
 * Callback type that yields a raw List for a given KitView.
 */
package app.ui;

import java.util.List;

public interface ListProvider {
    List provide(KitView kitView);
}

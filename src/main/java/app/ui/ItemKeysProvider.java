/*
 * Adds a getItemKeys accessor returning a list of strings to CoroutineScope5.
 */
package app.ui;

import java.util.List;

public interface ItemKeysProvider extends CoroutineScope5 {
    List<String> getItemKeys();
}

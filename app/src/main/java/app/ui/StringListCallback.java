/*
 * Declares a callback that receives a list of strings.
 */
package app.ui;

import java.util.List;

public interface StringListCallback {
    void onItems(List<String> items);
}

/*
 * Exposes a category key together with the list of callbacks tied to that category.
 */
package app.ui;

import java.util.List;

public interface CategoryOperateSource {
    String getCategoryKey();

    List<OperateCallback> getCallbacks();
}

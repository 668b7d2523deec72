/*
 * Contract for a panel of elements: title, optional count limits, a state flow, refresh and
 * dismissal.
 */
package app.ui;

import android.content.Context;

public interface ElementPanel<T> {
    Integer getMaxCount();

    String getTitle();

    void refresh();

    Flow2 getState();

    Integer getMinCount();

    void dismiss(Context context, boolean z);
}

/*
 * Contract for an inbox entry source. It covers title, subtitle, icon, order, enabled and
 * highlight state, creating an item for a source, opening it and a show callback.
 */
package app.ui;

import android.content.Context;

public interface InboxEntryProvider {
    Integer getIconResId();

    int getOrder();

    InboxEntryItem createItem(String source);

    void open(Context context);

    String getSubtitle();

    boolean isHighlighted();

    String getTitle();

    boolean isEnabled();

    void onShow();
}

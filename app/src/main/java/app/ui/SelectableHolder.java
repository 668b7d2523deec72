/*
 * Share-panel entry that binds itself onto a given view and reports whether it expands.
 */
package app.ui;

import android.view.View;

public interface SelectableHolder extends SharePanelItem {
    void bindView(View view);

    boolean isExpandable();
}

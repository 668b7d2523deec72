/*
 * Declares what a comment panel host must support: title and subtitle text, a guide shown at an
 * anchor view with x and y offsets and show and dismiss callbacks, tab queries and updates,
 * refresh, expansion and release.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CommentPanelHost {
    void setTitle(String title);

    void showGuide(View anchor, Function0<Unit> onShow, Function0<Unit> onDismiss, int offsetX, int offsetY);

    void release();

    void setSubtitle(String subtitle);

    int getTabIndex();

    String getTabName();

    void refresh();

    void setExpanded(boolean expanded);

    void updateTab(String key, String value, boolean notify);
}

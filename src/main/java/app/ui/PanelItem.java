/*
 * Declares what a share panel entry must provide. It covers flags for visibility, hiding, pinning,
 * dismissal and default enablement, plus a badge count and a width ratio. It also covers icon
 * binding, drawable creation and hooks for state changes, view updates, detach and reset. A set of
 * checks, each taking a context and a callback, say whether the item can act on a given share
 * input. key and label identify the entry, and getPriority comes from SortableItem3.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface PanelItem extends SortableItem3 {

    boolean isVisible();

    boolean isHidden();

    boolean isEnabledByDefault();

    int getBadgeCount();

    float getWidthRatio();

    boolean isDismissible();

    boolean isPinned();

    boolean shouldShow(Context context, ShareContext6 shareContext);

    boolean isAvailable(Context context);

    Drawable createDrawable(Context context, boolean z);

    void bindIcon(ChannelIconView iconView, boolean z);

    void onStateChanged(int state);

    void updateView(View view, boolean z);

    boolean canHandle(ShareInfoBase info, Context context, ShareCallback4 callback);

    boolean canProcess(ShareContext6 shareContext, Context context, ShareCallback4 callback);

    boolean canOpen(LinkShareTarget target, Context context, ShareCallback4 callback);

    boolean canClose(ShareInfoWithType info, Context context, ShareCallback4 callback);

    boolean canSwipe(FileShareTarget target, Context context, ShareCallback4 callback);

    void onDetach();

    void onReset();

    String key();

    String label();
}

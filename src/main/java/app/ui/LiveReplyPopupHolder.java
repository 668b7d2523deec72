/*
 * Holds the context, anchor view, fragment manager, divider and log data given at construction. It
 * also has mutable sheet, flag and shown fields.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class LiveReplyPopupHolder {
    public final Context context;
    public final View anchorView;
    public final FragmentManager fragmentManager;
    public boolean shown;
    public ItemSwitchUnit sheet;
    public Boolean flag;
    public final DividerUnit divider;
    public final LogData3 logData;

    public LiveReplyPopupHolder(
        Context context,
        View anchorView,
        FragmentManager fragmentManager,
        DividerUnit divider,
        LogData3 logData
    ) {
        this.context = context;
        this.anchorView = anchorView;
        this.fragmentManager = fragmentManager;
        // shown starts true, while sheet and the boxed flag start null because the constructor
        // never sets them.
        this.shown = true;
        this.divider = divider;
        this.logData = logData;
    }
}

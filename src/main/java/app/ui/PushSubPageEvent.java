/*
 * Immutable event for opening a push sub-page, with its context, cell, enabled flag and title.
 */
package app.ui;

import android.content.Context;

public final class PushSubPageEvent extends PushSettingsEvent {

    public final Context context;
    public final PushCell cellHolder;

    public final boolean enabled;

    public final String title;

    public PushSubPageEvent(Context context, PushCell pushCellView, boolean z, String str) {
        this.context = context;
        this.cellHolder = pushCellView;
        this.enabled = z;
        this.title = str;
    }
}

/*
 * Holder for a context, a divider and log data. Its sheet cell and nullable Boolean flag are not
 * set by the constructor.
 */
package app.ui;

import android.content.Context;

public final class LiveReplyCellHolder {
    public final Context context;
    public final DividerUnit divider;
    public DisclosureCell2 sheet;
    public Boolean flag;
    public final LogData3 logData;

    public LiveReplyCellHolder(Context context, DividerUnit divider, LogData3 logData) {
        this.context = context;
        this.divider = divider;
        this.logData = logData;
    }
}

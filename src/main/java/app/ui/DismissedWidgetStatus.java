/*
 * Singleton InboxWidgetStatus value that is passed to updateStatus after a guide widget is
 * cleared.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetStatus;

public final class DismissedWidgetStatus extends InboxWidgetStatus {
    public static final DismissedWidgetStatus INSTANCE = new DismissedWidgetStatus();
}

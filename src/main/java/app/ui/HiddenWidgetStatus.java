/*
 * Singleton InboxWidgetStatus value that represents a hidden inbox widget.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetStatus;

public final class HiddenWidgetStatus extends InboxWidgetStatus {
    public static final HiddenWidgetStatus INSTANCE = new HiddenWidgetStatus();
}

/*
 * Shared singleton InboxWidgetStatus subclass that adds no state or behavior of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetStatus;

public final class DefaultWidgetStatus extends InboxWidgetStatus {
   public static final DefaultWidgetStatus INSTANCE = new DefaultWidgetStatus();
}

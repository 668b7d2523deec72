/*
 * Builds a "WidgetClass -> message" string from an inbox widget and a message and passes it to
 * SlardarProducer.sr under the tag "InboxArch".
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget;

public final class InboxWidgetLogger
{
  public static final int defaultLevel = 0;
  
  public static void logWidgetEvent(InboxWidget paramInboxWidget, String paramString)
  {
    // getSimpleName yields an empty string for an anonymous widget class, giving " -> message".
    String str1 = paramInboxWidget.getClass().getSimpleName();
    StringBuilder localStringBuilder = StringBuilderOpt.get();
    localStringBuilder.append(str1);
    localStringBuilder.append(" -> ");
    localStringBuilder.append(paramString);
    String str2 = StringBuilderOpt.release(localStringBuilder);
    int i = FamiliarDetector.reportSkipCount;
    SlardarProducer.sr("InboxArch", str2);
  }
}

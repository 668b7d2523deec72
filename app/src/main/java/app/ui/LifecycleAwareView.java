/*
 * ChatNoticeView that can also be told about a host event through onHostEvent.
 */
package app.ui;

public interface LifecycleAwareView extends ChatNoticeView {
   void onHostEvent();
}

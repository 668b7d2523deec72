/*
 * Callback contract for reacting to notice-count changes and to the alert badge being hidden.
 */
package app.ui;

public interface NicknameBadgeListener  {
    void onNoticeCountChanged(int i);

    void onAlertBadgeHidden();
}

/*
 * Callback contract for a sticker panel: search and input changes, tab switches, refresh, clear,
 * cancel and dismiss, sticker events with an EventSender, and setters for loading and visibility.
 */
package app.ui;

public interface StickerPanelListener2 {
    void onCancel();

    void onCleared();

    void onDismiss();

    void onInputChanged(String str);

    void onRefresh();

    void onSearchInput(String str, boolean z);

    void onStickerEvent(String str, String str2, String str3, String str4, String str5, String str6, String str7, long j, EventSender eventSender);

    void onTabChanged(String str, boolean z);

    void setLoadingState(boolean loading);

    void setVisible(boolean visible);
}

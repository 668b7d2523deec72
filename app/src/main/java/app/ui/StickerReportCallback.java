/*
 * Callbacks for sticker report show and send events and for dismissal.
 */
package app.ui;

public interface StickerReportCallback {
    void onDismiss();

    void reportSend(String str, String str2, String str3, String str4, boolean z);

    void reportShow(String str, String str2, String str3);
}

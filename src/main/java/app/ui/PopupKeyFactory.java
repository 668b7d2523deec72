/*
 * Builds a PopupKey from a popup info's key and trigger id. It returns null when either one is
 * null or empty, so callers must handle a null key.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.popup.dynamic.DynamicPopupInfo;

public final class PopupKeyFactory {
    public static PopupKey createKey(DynamicPopupInfo dynamicPopupInfo) {
        String str = dynamicPopupInfo.popupKey;
        if (str == null || str.length() == 0) {
            return null;
        }
        String str2 = dynamicPopupInfo.triggerId;
        if (str2 == null || str2.length() == 0) {
            return null;
        }
        return new PopupKey(dynamicPopupInfo.popupKey, dynamicPopupInfo.triggerId);
    }
}

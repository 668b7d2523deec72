/*
 * Reads and writes long values and a gift page type in the gift_dialog_storage preferences file. A
 * null context turns reads into defaults and writes into no-ops.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class GiftDialogStorage {
    public static final long getLongValue(Context context, String str) {
        if (context == null) {
            // 0 is also the fallback for a key never written, so callers cannot tell the two cases
            // apart.
            return 0;
        }
        return SharedPrefsProvider2.getPrefs(context, 0, "gift_dialog_storage").getLong(str, 0);
    }

    public static final void setLongValue(Context context, String str, long j) {
        if (context != null) {
            SharedPreferences prefs = SharedPrefsProvider2.getPrefs(context, 0, "gift_dialog_storage");
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(str, j);
            // commit writes synchronously on the calling thread.
            edit.commit();
        }
    }

    public static final void setGiftPageType(Context context, int i) {
        if (context != null) {
            SharedPreferences prefs = SharedPrefsProvider2.getPrefs(context, 0, "gift_dialog_storage");
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("sp_gift_page_type", i);
            edit.commit();
        }
    }

    public static final int getGiftPageType(Context context, int i) {
        if (context == null) {
            // A null context returns the caller's default, the same value a missing key would
            // give.
            return i;
        }
        return SharedPrefsProvider2.getPrefs(context, 0, "gift_dialog_storage").getInt("sp_gift_page_type", i);
    }
}

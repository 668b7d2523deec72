/*
 * Adds enter_method and enter_from event parameters through the callback, but only when the page
 * name is sticker_profile_detail. Any other page name, including null, adds nothing.
 */
package app.ui;

import android.text.TextUtils;

import kotlin.jvm.functions.Function2;

public final class EnterParamsHelper2 {
    public static boolean isPersonal;
    public static String enterFrom;
    public static final void putEnterParams(String pageName, Function2<? super String, ? super String, ? extends Object> putParam) {
        if (TextUtils.equals(pageName, "sticker_profile_detail")) {
            String enterMethod = "profile_tab_anchor";
            putParam.invoke("enter_method", enterMethod);
            // Reads the static isPersonal flag, so callers must set it before this call.
            String str2 = isPersonal ? "personal_homepage" : "others_homepage";
            putParam.invoke("enter_from", str2);
        }
    }
}

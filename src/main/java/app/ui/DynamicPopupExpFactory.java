/*
 * When invoked, returns the DynamicPopupExp setting read under the key "dynamic_popup_exp" from
 * the primary settings provider, and keeps no state of its own.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.popup.exp.DynamicPopupExp;

import kotlin.jvm.functions.Function0;

public final class DynamicPopupExpFactory extends Lambda implements Function0 {

    public DynamicPopupExpFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getSetting(true, "dynamic_popup_exp", 31744, DynamicPopupExp.class, null, 2);
    }
}

/*
 * Sends the click_pick_entrance event. The event map starts with the module params, then adds
 * enter_method and tab_name, then any caller extras. The extras go in last through putAll, so they
 * override earlier keys with the same name.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ClickPickReporter {
    public static final ClickPickReporter INSTANCE = new ClickPickReporter();

    public static void reportClickPickEntrance(ClickPickReporter clickPickReporter, String str, String str2, HashMap hashMap) {
        HashMap hashMap2 = new LinkedHashMap();
        PoiModuleParamsHelper.addModuleParams(hashMap2, null);
        MapUtils6.putParam("enter_method", str, hashMap2);
        MapUtils6.putParam("tab_name", str2, hashMap2);
        // A null extras map is skipped, and the event is still sent with only the base keys.
        if (hashMap != null) {
            hashMap2.putAll(hashMap);
        }
        EventTracker43.trackEventAll("click_pick_entrance", hashMap2);
    }

}

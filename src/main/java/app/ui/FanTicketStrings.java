/*
 * Static tables built once at class load. sceneTexts maps eight scene keys to localized strings
 * resolved through DisplayUtils3, and pinnedScenes holds two of those keys.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.HashSet;

public final class FanTicketStrings {
    public static final HashMap<String, String> sceneTexts;
    public static final HashSet<String> pinnedScenes;

    static {
        // Strings are resolved when the class first loads and stored as plain values, so the map
        // keeps those texts afterwards.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("count_down_single", DisplayUtils3.getStringResource(R.string.p06));
        hashMap.put("count_down_for_all", DisplayUtils3.getStringResource(R.string.w6n));
        hashMap.put("live_show", DisplayUtils3.getStringResource(R.string.p90));
        hashMap.put("aigc", DisplayUtils3.getStringResource(R.string.ogi));
        hashMap.put("karaoke", DisplayUtils3.getStringResource(R.string.n59));
        hashMap.put("draw_guess", DisplayUtils3.getStringResource(R.string.no9));
        hashMap.put("guest_showdown", DisplayUtils3.getStringResource(R.string.viw));
        hashMap.put("lets_dance", DisplayUtils3.getStringResource(R.string.wgc));
        sceneTexts = hashMap;
        // pinnedScenes is a subset of the sceneTexts keys: count_down_single and live_show.
        pinnedScenes = ArraySetFactory.setOf(new String[]{"count_down_single", "live_show"});
    }
}

/*
 * Parses a JSON string into an AIGCInfo with Gson, returning null both for null input and when
 * parsing throws any exception.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;

public final class AigcInfoParser {
    public static AIGCInfo parseAigcInfo(String json) {
        AIGCInfo aIGCInfo;
        if (json == null) {
            return null;
        }
        try {
            aIGCInfo = new Gson().fromJson(json, AIGCInfo.class);
        } catch (Exception unused) {
            return null;
        }
        return aIGCInfo;
    }
}

/*
 * Static holder for anchors, hashtags and a mention user, filled by the setters here and read by
 * the live highlight edit callbacks when they build edit configs. Each setter replaces the earlier
 * value outright, and resolveLivePageName picks a live page name from a list of anchors.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.shortvideo.model.ExtraMentionUserModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditConfigSharedState {
    public static List<AnchorTransData> anchors;
    public static List<String> hashtags;
    public static ExtraMentionUserModel mentionUser;

    public static String resolveLivePageName(List<AnchorTransData> list) {
        // Returns null whenever the live recording switch is off, whatever the list holds.
        if (!LiveRecordingConfig.enabled) {
            return null;
        }
        String str = null;
        if (list != null) {
            Iterator<AnchorTransData> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (iterator.next().getBusinessType() == 95) {
                    str = "glip_live_recording_page";
                    break;
                }
            }
        }
        return str;
    }

    public static void setThirdIdAnchor(String str, String str2) {
        // An empty third id leaves the stored anchors as they were.
        if (StringParser.isNotEmpty(str)) {
            JSONObject jSONObject = null;
            try {
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("third_id", str);
                jSONObject = jSONObject2;
            } catch (JSONException unused) {
            }
            if (str2 == null || str2.length() == 0) {
                // A missing or empty title falls back to a string resource.
                str2 = DisplayUtils3.getStringResource(R.string.vr6);
            }
            if (jSONObject != null) {
                // The anchor has type 95, with the JSON {"third_id": id} as its content, so
                // resolveLivePageName picks the recording page when this list is used.
                AnchorTransData anchorTransData = new AnchorTransData(95, ViewUtils5.jsonToString(jSONObject), str2, "", 0, str, null, true, "", "", Long.MAX_VALUE, "", "", true, null, null, null, null, 0, -1, null);
                ArrayList<AnchorTransData> list = new ArrayList<>();
                // The stored anchors become a new one-element list, which drops any earlier value.
                anchors = list;
                list.add(anchorTransData);
            }
        }
    }

    public static void setMentionUserAndHashtags(String str, String str2, List<String> list) {
        // Hashtags are stored exactly as given, even when null or empty.
        hashtags = list;
        ExtraMentionUserModel extraMentionUserModel = null;
        // Both the id and the name must be non-empty; otherwise the mention user is cleared.
        if (str == null || str.length() == 0 || str2 == null || str2.length() == 0) {
            mentionUser = null;
            return;
        }
        ExtraMentionUserModel newMentionUserModel = new ExtraMentionUserModel();
        newMentionUserModel.addMentionUser(str, str2);
        // The model is kept only when addMentionUser actually added an entry; otherwise null is
        // stored.
        if (!newMentionUserModel.getUserList().isEmpty()) {
            extraMentionUserModel = newMentionUserModel;
        }
        mentionUser = extraMentionUserModel;
    }
}

/*
 * Pulls a subscriber count from a list of PGC products. It picks the first product whose tag's
 * clickable extra string passes the a0 check against "subscriber_count", then reads that key from
 * the string parsed as JSON. Any miss returns -1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.List;

import kotlin.text.a0;

import org.json.JSONObject;

import webcast.api.sub.TagInfo;
import webcast.api.sub.TemplateInfo;

public final class PgcSubscriberCountParser {
    /**
     * Returns -1 in three cases: the list is null, no item matches, or the matched extra is not
     * valid JSON. An empty list also gives -1, since the loop finds nothing.
     */
    public static final int parsePgcSubscriberCount(List<PGCSubscriptionProductDetailWithTemplateInfo> list) {
        if (list == null) {
            return -1;
        }
        PGCSubscriptionProductDetailWithTemplateInfo matchingItem = null;
        for (PGCSubscriptionProductDetailWithTemplateInfo item : list) {
            TemplateInfo templateInfo = item.getTemplateInfo();
            if (templateInfo != null) {
                TagInfo tagInfo = templateInfo.tagInfo;
                if (tagInfo != null) {
                    String extra = tagInfo.clickableDescExtraInfo;
                    if (extra != null && a0.LJJIIJZLJL(extra, "subscriber_count", false)) {
                        matchingItem = item;
                        // Stops at the first match, so later matching items are ignored.
                        break;
                    }
                }
            }
        }
        // The match is read again through the same chain of nulls, and any break in that chain
        // falls through to -1.
        if (matchingItem != null) {
            TemplateInfo templateInfo = matchingItem.getTemplateInfo();
            if (templateInfo != null) {
                TagInfo tagInfo = templateInfo.tagInfo;
                if (tagInfo != null) {
                    String extra = tagInfo.clickableDescExtraInfo;
                    if (extra != null) {
                        try {
                            // optInt gives 0 when the key is missing or not numeric, so 0 can mean
                            // either an absent count or a real count of zero. For example,
                            // {"subscriber_count":120} yields 120.
                            return new JSONObject(extra).optInt("subscriber_count");
                        } catch (Exception unused) {
                            return -1;
                        }
                    }
                }
            }
        }
        return -1;
    }
}

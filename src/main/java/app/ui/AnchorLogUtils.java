/*
 * Helpers that assemble anchor analytics parameters for the comment-top anchor and convert them to
 * JSON. The three build methods each start from the fields parsed out of an anchor's log extra.
 * They then add the main-anchor and anchor fields, counts, video, author and music ids, and
 * component keys. putExtraParams merges a caller's extra map while keeping the keys in
 * EXCLUDED_KEYS out of it. toAnchorJson turns a parameter map into JSON with the two count fields
 * as numbers.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AnchorLogUtils {
    /**
     * Keys an extra map may not supply through putExtraParams: the anchor types, counts and
     * component keys, plus the entry, author, music and video ids that the builders set
     * themselves.
     */
    public static final Set<String> EXCLUDED_KEYS = SetUtils.setOf(new String[]{"anchor_type", "main_anchor_type", "multi_anchor", "anchor_number", "component_key", "main_component_key", "enter_from", "enter_method", "author_id", "music_id", "group_id"});

    /**
     * Writes obj under str only when the current string value is empty and obj is non-null, so an
     * existing non-empty value is kept.
     */
    public static final void setIfAbsent(EventParams3 eventParams3, String str, Object obj) {
        if (TextUtils.isEmpty(eventParams3.getString(str)) && obj != null) {
            eventParams3.putObject(obj, str);
        }
    }

    /**
     * Works on a copy, so removing the excluded keys leaves the caller's map untouched; a null map
     * yields a null copy.
     */
    public static final void putExtraParams(EventParams3 eventParams3, Map map) {
        HashMap copy;
        if (map != null) {
            copy = new LinkedHashMap(map);
        } else {
            copy = null;
        }
        for (String key : EXCLUDED_KEYS) {
            if (copy != null) {
                copy.remove(key);
            }
        }
        eventParams3.putAll(copy);
    }

    /**
     * Builds a JSON object from all entries, then replaces multi_anchor and anchor_number with
     * integers, so for example "2" becomes 2. When a key is absent, putting null leaves it out of
     * the JSON. A null map returns null.
     */
    public static final JSONObject toAnchorJson(Map<String, String> map) {
        try {
            if (map == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(map);
            String str = map.get("multi_anchor");
            jSONObject.put("multi_anchor", str != null ? Integer.valueOf(CastIntegerProtector.parseInt(str)) : null);
            String str2 = map.get("anchor_number");
            jSONObject.put("anchor_number", str2 != null ? Integer.valueOf(CastIntegerProtector.parseInt(str2)) : null);
            return jSONObject;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final JSONObject toAnchorJson(EventParams3 eventParams3) {
        return toAnchorJson(eventParams3 != null ? eventParams3.params : null);
    }

    /**
     * A null item gives an empty string. An item of type 13 is replaced by its forward item, whose
     * music is read instead, and a missing forward item also gives an empty string.
     */
    public static final String getMusicId(Aweme aweme) {
        if (aweme == null) {
            return "";
        }
        if (aweme.getAwemeType() == 13) {
            aweme = aweme.getForwardItem();
            if (aweme == null) {
                return "";
            }
        }
        Music music = aweme.getMusic();
        return String.valueOf(music != null ? Long.valueOf(music.getId()) : null);
    }

    /**
     * Parameter set for the comment-top anchor: fields parsed from the log extra come first, then
     * these fixed fields are added. An empty main anchor type or anchor type falls back to the
     * component key; multi_anchor is 0 and anchor_number is 1. aweme and the struct must be
     * non-null, since their getters are called directly.
     */
    public static final EventParams3 buildCommentTopAnchorParams(AnchorCommonStruct anchorCommonStruct, Aweme aweme, String str) {
        LogExtraParser logExtraParser = new LogExtraParser(anchorCommonStruct.getLogExtra());
        EventParams3 eventParams = logExtraParser.toEventParams();
        eventParams.putSanitized("enter_method", "comment_top_anchor");
        eventParams.putSanitized("main_anchor_id", logExtraParser.mainAnchorId());
        eventParams.putSanitized("main_anchor_name", logExtraParser.mainAnchorName());
        String mainAnchorType = logExtraParser.mainAnchorType();
        // Example: a log extra with an empty main anchor type and component key K gives
        // main_anchor_type K.
        if (mainAnchorType.length() == 0) {
            mainAnchorType = anchorCommonStruct.getComponentKey();
        }
        eventParams.putSanitized("main_anchor_type", mainAnchorType);
        // putInt takes the value first and the key second.
        eventParams.putInt(0, "multi_anchor");
        eventParams.putSanitized("group_id", aweme.getAid());
        eventParams.putSanitized("anchor_id", logExtraParser.anchorId());
        eventParams.putSanitized("anchor_name", logExtraParser.anchorName());
        String anchorType = logExtraParser.anchorType();
        if (anchorType.length() == 0) {
            anchorType = anchorCommonStruct.getComponentKey();
        }
        eventParams.putSanitized("anchor_type", anchorType);
        eventParams.putInt(1, "anchor_number");
        eventParams.putSanitized("request_id", aweme.getRequestId());
        eventParams.putSanitized("enter_from", str);
        eventParams.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme));
        // For type-13 items the music id comes from the forward item, as getMusicId does.
        eventParams.putSanitized("music_id", getMusicId(aweme));
        eventParams.putSanitized("click_method", "click_anchor");
        // Both component_key and main_component_key carry the same struct component key.
        eventParams.putSanitized("component_key", anchorCommonStruct.getComponentKey());
        eventParams.putSanitized("main_component_key", anchorCommonStruct.getComponentKey());
        return eventParams;
    }

    /**
     * Builds the same fields in the same order as buildCommentTopAnchorParams, click_method
     * included.
     */
    public static final EventParams3 buildCommentTopAnchorClickParams(AnchorCommonStruct anchorCommonStruct, Aweme aweme, String str) {
        LogExtraParser logExtraParser = new LogExtraParser(anchorCommonStruct.getLogExtra());
        EventParams3 eventParams = logExtraParser.toEventParams();
        eventParams.putSanitized("enter_method", "comment_top_anchor");
        eventParams.putSanitized("main_anchor_id", logExtraParser.mainAnchorId());
        eventParams.putSanitized("main_anchor_name", logExtraParser.mainAnchorName());
        String mainAnchorType = logExtraParser.mainAnchorType();
        if (mainAnchorType.length() == 0) {
            mainAnchorType = anchorCommonStruct.getComponentKey();
        }
        eventParams.putSanitized("main_anchor_type", mainAnchorType);
        eventParams.putInt(0, "multi_anchor");
        eventParams.putSanitized("group_id", aweme.getAid());
        eventParams.putSanitized("anchor_id", logExtraParser.anchorId());
        eventParams.putSanitized("anchor_name", logExtraParser.anchorName());
        String anchorType = logExtraParser.anchorType();
        if (anchorType.length() == 0) {
            anchorType = anchorCommonStruct.getComponentKey();
        }
        eventParams.putSanitized("anchor_type", anchorType);
        eventParams.putInt(1, "anchor_number");
        eventParams.putSanitized("request_id", aweme.getRequestId());
        eventParams.putSanitized("enter_from", str);
        eventParams.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme));
        eventParams.putSanitized("music_id", getMusicId(aweme));
        eventParams.putSanitized("click_method", "click_anchor");
        eventParams.putSanitized("component_key", anchorCommonStruct.getComponentKey());
        eventParams.putSanitized("main_component_key", anchorCommonStruct.getComponentKey());
        return eventParams;
    }

    /**
     * Same as the two builders above, except that click_method is not set.
     */
    public static final EventParams3 buildCommentTopAnchorNoClickParams(AnchorCommonStruct anchorCommonStruct, Aweme aweme, String str) {
        LogExtraParser logExtraParser = new LogExtraParser(anchorCommonStruct.getLogExtra());
        EventParams3 eventParams = logExtraParser.toEventParams();
        eventParams.putSanitized("enter_method", "comment_top_anchor");
        eventParams.putSanitized("main_anchor_id", logExtraParser.mainAnchorId());
        eventParams.putSanitized("main_anchor_name", logExtraParser.mainAnchorName());
        String mainAnchorType = logExtraParser.mainAnchorType();
        if (mainAnchorType.length() == 0) {
            mainAnchorType = anchorCommonStruct.getComponentKey();
        }
        eventParams.putSanitized("main_anchor_type", mainAnchorType);
        eventParams.putInt(0, "multi_anchor");
        eventParams.putSanitized("group_id", aweme.getAid());
        eventParams.putSanitized("anchor_id", logExtraParser.anchorId());
        eventParams.putSanitized("anchor_name", logExtraParser.anchorName());
        String anchorType = logExtraParser.anchorType();
        if (anchorType.length() == 0) {
            anchorType = anchorCommonStruct.getComponentKey();
        }
        eventParams.putSanitized("anchor_type", anchorType);
        eventParams.putInt(1, "anchor_number");
        eventParams.putSanitized("request_id", aweme.getRequestId());
        eventParams.putSanitized("enter_from", str);
        eventParams.putSanitized("author_id", AwemeExtKt.getAuthorUid(aweme));
        eventParams.putSanitized("music_id", getMusicId(aweme));
        eventParams.putSanitized("component_key", anchorCommonStruct.getComponentKey());
        eventParams.putSanitized("main_component_key", anchorCommonStruct.getComponentKey());
        return eventParams;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Decides whether a push URL keeps its RTC query parameters. It reads the session version from the
 * pusher config, scans the query for room, user and token values, and rebuilds the URL without
 * them. The untouched URL is returned only when every required value is present; otherwise the
 * rebuilt one is.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnchorNetUrlUtils {
    public static final int SESSION_VERSION = 0;

    public static final String confirmAnchorNetUrl(String url, String anchorNetParam, String pusherConfig) {
        // An empty config or a JSONException leaves this false, so the stream id and token are
        // then neither required nor removed.
        boolean isSessionV3;
        if (!TextUtils.isEmpty(pusherConfig)) {
            try {
                isSessionV3 = JSONObjectProtectorUtils.getJSONObject(new JSONObject(pusherConfig), "PushBase")
                        .optInt("livePusherSessionVersion", -1) == 3;
            } catch (JSONException e) {
                Logger26.error("AnchorNetUrlUtils", "check no room api failed, json exception. e=" + e.getMessage());
                isSessionV3 = false;
            }
        } else {
            isSessionV3 = false;
        }

        // Only the text before the first '?' and the segment after it are used; a URL with no '?'
        // comes back as itself plus a trailing '?'.
        String[] parts = StringsKt.split(url, new String[]{"?"}, false, 0).toArray(new String[0]);
        String strippedUrl = parts[0] + '?';
        boolean hasRoomId = false;
        boolean hasUserId = false;
        boolean hasToken = false;
        boolean hasStreamId = false;
        boolean hasStreamToken = false;
        if (parts.length > 1) {
            String[] params = StringsKt.split(parts[1], new String[]{"&"}, false, 0).toArray(new String[0]);
            boolean appended = false;
            for (String param : params) {
                // Kotlin split keeps empty trailing pieces, so "rtcToken=" gives two parts with an
                // empty value and counts as absent, while pieces with no '=' or more than one are
                // dropped from the rebuilt URL.
                String[] kv = StringsKt.split(param, new String[]{"="}, false, 0).toArray(new String[0]);
                if (kv.length == 2) {
                    if (TextUtils.equals(kv[0], "rtcRoomId")) {
                        hasRoomId = !TextUtils.isEmpty(kv[1]);
                    } else if (TextUtils.equals(kv[0], "rtcUserId")) {
                        hasUserId = !TextUtils.isEmpty(kv[1]);
                    } else if (TextUtils.equals(kv[0], "rtcToken")) {
                        hasToken = !TextUtils.isEmpty(kv[1]);
                    } else {
                        // Session v3 stream credentials are checked but not carried over
                        if (isSessionV3) {
                            if (TextUtils.equals(kv[0], "rtcStreamToken")) {
                                hasStreamToken = !TextUtils.isEmpty(kv[1]);
                                continue;
                            }
                            if (TextUtils.equals(kv[0], "rtcStreamId")) {
                                hasStreamId = !TextUtils.isEmpty(kv[1]);
                                continue;
                            }
                        }
                        // Puts '&' before every kept parameter except the first.
                        if (!appended) {
                            appended = true;
                        } else {
                            strippedUrl = strippedUrl + '&';
                        }
                        strippedUrl = strippedUrl + kv[0] + '=' + kv[1];
                    }
                }
            }
        }

        Logger26.debug("AnchorNetUrlUtils", "confirmAnchorNetUrl-->" + hasRoomId + ' ' + hasUserId + ' ' + hasToken
                + "; " + isSessionV3 + ' ' + hasStreamId + ' ' + hasStreamToken + " ; " + strippedUrl);
        boolean streamReady = !isSessionV3 || (hasStreamId && hasStreamToken);

        // Example: "h/a?rtcRoomId=1&x=2&rtcUserId=u&rtcToken=t" with a non-empty anchorNetParam
        // and no v3 config returns the URL unchanged; with anchorNetParam empty it returns
        // "h/a?x=2".
        if (hasRoomId && hasUserId && hasToken && !TextUtils.isEmpty(anchorNetParam) && streamReady) {
            return url;
        }
        return strippedUrl;
    }
}

/*
 * Builds a page's tracking parameters once, from a PageState9, into an insertion-ordered map, and
 * reports events with them. The constructor stores enter_from, silent-load, webview type, a
 * trimmed url, view height and back-press blocking as strings. reportEvent then sends these, plus
 * any extra pairs, through EventTracker43.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventParams16 {

    public DragDirection direction;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final static int TYPE_DEFAULT = 0;

    public void reportEvent(String event, Map<String, String> map) {
        Map<String, String> result;
        // A null or empty extra map sends the params map itself; otherwise the extra pairs are
        // combined with it through MapUtilsKt.plus.
        if (map == null || map.isEmpty()) {
            result = this.params;
        } else {
            result = MapUtilsKt.plus(this.params, map);
        }
        EventTracker43.trackEventAll(event, result);
    }

    public EventParams16(PageState9 state) {
        this.params.put("enter_from", state.enterFrom);
        this.params.put("is_silent_load", String.valueOf(state.isSilentLoad));
        this.params.put("webview_type", String.valueOf(state.webviewType));
        String url = state.url;
        // An empty url skips the trimming and is stored as is; any parse failure is swallowed, so
        // the untrimmed url is stored.
        if (url.length() != 0) {
            try {
                // Reports only scheme, authority and path, taken from the wrapped url if there is one
                Uri uri = UriProtector.parse(url);
                if (StringParser.isNotEmpty(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url"))) {
                    uri = UriProtector.parse(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url"));
                }
                url = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(uri.getScheme()).append("://").append(uri.getAuthority()).append(uri.getPath()));
            } catch (Exception ignored) {
            }
        }
        this.params.put("url", url);
        this.params.put("view_height", String.valueOf(state.viewHeight));
        this.params.put("should_block_back_press", String.valueOf(state.shouldBlockBackPress));
    }


}

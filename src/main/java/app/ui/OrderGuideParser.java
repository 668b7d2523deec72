/*
 * Pulls the mall_extra_info query parameter from an order-center guide's button jump schema and
 * decodes such JSON text into a map. Both methods fall back, to null or to an empty map, on empty
 * input or on any error, reporting the error first. CancellationException is rethrown rather than
 * swallowed, so coroutine cancellation still reaches the caller.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.ug.ordercenter.bean.OrderCenterGuideData;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Order guide data parser.
 * Parses order center guide data and extracts extra information.
 */
public final class OrderGuideParser {
    public static final int ZERO_VALUE = 0;
    
    /**
     * Extract mall extra info from order guide data.
     */
    public static String extractMallExtraInfo(OrderCenterGuideData data) {
        try {
            // A null guide is treated like an empty schema and yields null without parsing.
            String buttonJumpSchema = data != null ? data.buttonJumpSchema : null;
            if (StringParser.isNotEmpty(buttonJumpSchema)) {
                Uri uri = UriProtector.parse(buttonJumpSchema);
                // Returns null when the parameter is absent, per Uri query lookup.
                return UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "mall_extra_info");
            } else {
                return null;
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            ErrorReporter22.report(e);
            return null;
        }
    }
    
    /**
     * Parse extra info map from string.
     */
    public static Map parseExtraInfoMap(String extraInfo) {
        try {
            if (StringParser.isNotEmpty(extraInfo)) {
                // The TypeToken subclass carries the full generic map type, which a plain
                // Map.class would lose.
                Type type = new MapTypeToken16().getType();
                return (Map) GsonHelper2.fromJson(extraInfo, type);
            }
            // Empty or null text skips Gson entirely and returns an empty map.
            return MapUtilsKt.emptyMap();
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            ErrorReporter22.report(e);
            return MapUtilsKt.emptyMap();
        }
    }
}

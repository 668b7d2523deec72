/*
 * Parses a JSON string into a CartRefreshEvent and never returns null. The target Type depends on
 * EcInitConfig: when isKotlinTypeOfEnable is set, it comes from ReflectionFactoryHolder.typeOf via
 * TypeUtils.toJavaType, and otherwise from CartRefreshEventType.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.model.CartRefreshEvent;

// 从 JSON 字符串解析 CartRefreshEvent 数据。
public final class CartRefreshEventParser {
    public static final CartRefreshEvent parseCartRefreshEvent(String str) {
        CartRefreshEvent cartRefreshEvent = null;
        try {
            Gson gson = JsonMapUtils6.getGson();
            EcInitConfig ecInitConfig = ServiceLocator9.getEcInitConfig();
            Object fromJson2 = GsonProtectorUtils.fromJson(gson, str, (ecInitConfig != null && ecInitConfig.isKotlinTypeOfEnable) ? TypeUtils.toJavaType(ReflectionFactoryHolder.typeOf(CartRefreshEvent.class)) : new CartRefreshEventType().getType());
            // A result of any other type is dropped, so the default event below replaces it.
            if (!(fromJson2 instanceof CartRefreshEvent)) {
                fromJson2 = null;
            }
            cartRefreshEvent = (CartRefreshEvent) fromJson2;
        } catch (s unused) {
        }
        // Only s is caught; other exceptions from parsing reach the caller. A null result becomes
        // an event built with 1 and every other field null.
        return cartRefreshEvent == null ? new CartRefreshEvent(1, null, null, null, null, null, null) : cartRefreshEvent;
    }
}

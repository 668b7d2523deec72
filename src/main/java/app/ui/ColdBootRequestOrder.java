/*
 * Reads the cold_boot_request_order JSON string from the ab_repo_cold_boot Keva repository and
 * parses it as a List; when the string is empty or cannot be parsed, the shared empty list is
 * returned instead.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ColdBootRequestOrder extends LambdaBase implements Function0 {
    public ColdBootRequestOrder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj;
        String orderJson = Keva.getRepo("ab_repo_cold_boot").getString("cold_boot_request_order", "");
        boolean isEmpty;
        // A null string and a zero-length string both count as empty, so the default "" skips
        // parsing.
        if (orderJson != null && orderJson.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            obj = ColdBootRequestOrderHolder.emptyList;
        } else {
            try {
                obj = (List) JsonUtils6.fromJson(orderJson, List.class);
            } catch (Exception e) {
                obj = ColdBootRequestOrderHolder.emptyList;
            }
        }
        return obj;
    }
}

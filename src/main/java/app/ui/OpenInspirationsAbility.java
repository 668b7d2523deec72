/*
 * Handles the openInspirations template event. It reads a uri and an optional push_id from the
 * event params, parses the uri, and calls TakoImageEditRouter. Each param is fetched by
 * resolveParam, which accepts only String raw values and resolves them through the host, and is
 * then normalized by convertParamValue. Routing happens only when a TakoChatUIAbility is
 * registered for the template context and reports that its input is not visible. The image-edit
 * and image-create checks are independent, so one uri can trigger both calls.
 */
package app.ui;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * openInspirations 能力实现
 */
public final class OpenInspirationsAbility implements NimbleEventHandler {

    @Override
    public String getName() {
        return "openInspirations";
    }

    @Override
    public void handle(@Nullable Map<String, ?> params,
                       @NonNull NimbleTemplateHost host,
                       @Nullable Map<String, ?> cachedFieldsSnapshot,
                       @Nullable NimItemData fallback) {
        // 获取 TakoChatUIAbility 以调用 isInputVisible
        TakoChatUIAbility chatUIAbility = AbilityRegistry.getAbility(
                host.getTemplateContext(), TakoChatUIAbility.class, null);

        // With String.class, convertParamValue just calls toString, so any non-null resolved value
        // becomes a String and null stays null.
        Object uriValue = convertParamValue(
                resolveParam(host, params, "uri"), String.class, new UriStringTypeToken());
        String uriString = uriValue instanceof String ? (String) uriValue : null;
        // A missing or empty uri ends the event without routing.
        if (uriString == null || uriString.length() == 0) return;
        Uri uri = UriProtector.parse(uriString);
        // A null result from UriProtector.parse also ends the event silently.
        if (uri == null) return;

        Object pushIdValue = convertParamValue(
                resolveParam(host, params, "push_id"), String.class, new PushIdStringTypeToken());
        // push_id is optional; when it is absent, null is handed to the router.
        String pushId = pushIdValue instanceof String ? (String) pushIdValue : null;

        // 仅在输入框不可见时跳转
        if (TakoImageEditRouter.isImageEdit(uri) && chatUIAbility != null && !chatUIAbility.isInputVisible()) {
            // Passes the template context's cutSameHelper, the uri, the push id and the constant
            // 12.
            TakoImageEditRouter.openImageCreateFromUri(
                    host.getTemplateContext().cutSameHelper, uri, pushId, 12);
        }
        // This is not an else branch, so it is evaluated even after the image-edit call above.
        if (TakoImageEditRouter.isImageCreate(uri) && chatUIAbility != null && !chatUIAbility.isInputVisible()) {

            // The template_id query value is passed as the inspiration id, with 12 first and null
            // in the remaining unused slots.
            String inspirationId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "template_id");
            TakoImageEditRouter.openImageEditWithTemplate(
                    12, host.getTemplateContext().cutSameHelper, null, inspirationId, null, pushId);
        }
    }

    /** 读取参数：字符串值经模板上下文解析，其他类型视为缺失 */
    private static Object resolveParam(NimbleTemplateHost host, Map<String, ?> params, String key) {
        // A null params map is treated as having no values.
        Object raw = params != null ? params.get(key) : null;
        // Non-String raw values such as numbers or maps are returned as null and never resolved.
        return raw instanceof String ? host.resolveValue(raw) : null;
    }

    /** 将参数值转换为目标类型，无法转换时原样返回 */
    private static Object convertParamValue(Object value, Class<?> type, TypeToken<?> listTypeToken) {
        // The branch is chosen by target type in order: the four numeric wrappers go to
        // ValueConverter, then String uses toString.
        if (type == Double.class) {
            return ValueConverter.toDouble(value);
        } else if (type == Float.class) {
            return ValueConverter.toFloat(value);
        } else if (type == Integer.class) {
            return ValueConverter.toInteger(value);
        } else if (type == Long.class) {
            return ValueConverter.toLong(value);
        } else if (type == String.class) {
            return value != null ? value.toString() : null;
        } else if (type != String.class && type != Map.class) {
            // A Map value bound for a non-Map type is round-tripped through JSON into that type.
            // If that fails, the error is reported and the original value is returned.
            if (value instanceof Map && !Map.class.isAssignableFrom(type)) {
                try {
                    Gson gson = GsonProvider.getGson();
                    return gson.fromJson(gson.toJson(value), type);
                } catch (Exception e) {
                    ExceptionReporter.report(e);
                }
            } else if (value instanceof List) {
                try {
                    // A List value is converted through the token's type only when the target is
                    // itself a List; otherwise it passes through unchanged.
                    Type listType = listTypeToken.getType();
                    if (List.class.isAssignableFrom(type)) {
                        Gson gson = GsonProvider.getGson();
                        return gson.fromJson(gson.toJson(value), listType);
                    }
                } catch (Exception e) {
                    ExceptionReporter.report(e);
                }
            } else if (value instanceof String && List.class.isAssignableFrom(type)) {
                // A String bound for a List target is split by ParseUtils.parseList instead.
                return ParseUtils.parseList((String) value);
            }
        }
        // Reached whenever no branch converted, including after a reported Gson failure, so
        // callers check the returned type themselves.
        return value;
    }
}

/*
 * Turns arbitrary Java results into React-bridge values. Lists, maps and arrays are rebuilt
 * recursively as JavaOnlyArray or JavaOnlyMap, and JSONObject goes through JsonObjectConverter.
 * Scalars and existing bridge types pass through unchanged. convertValue is the entry point;
 * convertArray, convertList and convertMap call one another for nested containers. Any type
 * outside these cases is logged and reported to the call context, and is still returned as it is.
 */
package app.ui;

import android.util.Log;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.zenlafen.react.bridge.JavaOnlyArray;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableArray;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.react.bridge.WritableArray;
import com.zenlafen.react.bridge.WritableMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class BridgeValueConverter {
    /**
     * Returns null for null input. Otherwise it returns either a converted container or the
     * original object; it never throws for an unsupported type. The method name, loggedParams and
     * invokeParams are used only for error tracking.
     */
    public static final Object convertValue(BridgeCallContext clientContext, String method, Object result, BridgeMethodInfo loggedParams, Map<String, ? extends Object> invokeParams) {
        if (result == null) {
            return null;
        }
        if (result instanceof Object[]) {
            return convertArray((Object[]) result);
        }
        // Excluding JavaOnlyArray means a value that is already a bridge array is not copied again
        // by convertList. The JavaOnlyMap exclusion below does the same for maps.
        if ((result instanceof List) && !(result instanceof JavaOnlyArray)) {
            return convertList((List<?>) result);
        }
        if ((result instanceof Map) && !(result instanceof JavaOnlyMap)) {
            return convertMap((Map) result);
        }
        if (result instanceof JSONObject) {
            return JsonObjectConverter.convert((JSONObject) result);
        }
        // Boxed numbers, Boolean, String and the four bridge interfaces are returned as they are.
        // Types such as Character or Date fall through to the unsupported path.
        if ((result instanceof Integer) || (result instanceof Double) || (result instanceof Float) || (result instanceof Long) || (result instanceof String) || (result instanceof Boolean) || (result instanceof Byte) || (result instanceof Short) || (result instanceof ReadableMap) || (result instanceof WritableMap) || (result instanceof ReadableArray) || (result instanceof WritableArray)) {
            return result;
        }
        // The log records the runtime class, the value and a stack trace of the current call so
        // the caller can be found.
        PaymentLogger.log(StringBuilderPool.build(StringBuilderPool.obtain()
                .append("ec_mmk_global_context GlobalContext, checkAndConvertFormat, not support, type=")
                .append(new ClassNameWrapper(result.getClass())).append(" value=").append(result).append(", ")
                .append(Log.getStackTraceString(new Throwable())).append('}')));
        // Reports the failed conversion as a SET_DATA action with INVALID_VALUE, passing the
        // method and both parameter sets along.
        clientContext.trackStateContext(BridgeActionType.SET_DATA, BridgeErrorType.INVALID_VALUE, method, loggedParams, invokeParams);
        // The unsupported object is still returned unconverted, so the caller receives it as it
        // is.
        return result;
    }

    // Failures while converting a nested value are caught and the element is skipped.
    public static final JavaOnlyArray convertArray(Object[] array) {
        // Only nested List, Map and Object[] elements are converted. Every other element,
        // including null and JSONObject, is added unchanged, so a JSONObject inside an array is
        // not converted as it would be at the top level.
        JavaOnlyArray wArray = new JavaOnlyArray();
        for (Object obj : array) {
            if (obj instanceof List) {
                Object outcome;
                try {
                    outcome = wArray.add(convertList((List<?>) obj));
                    // outcome holds either add's return value or a ResultFailure wrapping the
                    // throwable. It is boxed and then dropped, so a failure is neither logged nor
                    // rethrown.
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else if (obj instanceof Map) {
                Object outcome;
                try {
                    outcome = wArray.add(convertMap(obj instanceof Map ? (Map) obj : null));
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else if (obj instanceof Object[]) {
                Object outcome;
                try {
                    outcome = wArray.add(convertArray((Object[]) obj));
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else {
                wArray.add(obj);
            }
        }
        return wArray;
    }

    /**
     * Builds a new JavaOnlyArray in index order. For example, [1, [2, 3], {a=4}] becomes
     * JavaOnlyArray[1, JavaOnlyArray[2, 3], JavaOnlyMap{a=4}].
     */
    public static final JavaOnlyArray convertList(List<?> list) {
        JavaOnlyArray wArray = new JavaOnlyArray();
        // The size is read once, so the loop runs over the element count that existed before it
        // started.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Elements are read by index through ListProtector rather than through list.get.
            Object obj = ListProtector.get(list, i);
            if (obj instanceof List) {
                Object outcome;
                try {
                    outcome = wArray.add(convertList((List<?>) obj));
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else if (obj instanceof Map) {
                Object outcome;
                try {
                    outcome = wArray.add(convertMap(obj instanceof Map ? (Map) obj : null));
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else if (obj instanceof Object[]) {
                Object outcome;
                try {
                    outcome = wArray.add(convertArray((Object[]) obj));
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else {
                wArray.add(obj);
            }
        }
        return wArray;
    }

    /**
     * A null map gives an empty JavaOnlyMap rather than null, so the map branches of the other
     * converters always add or put a non-null value.
     */
    public static final JavaOnlyMap convertMap(Map<String, ? extends Object> map) {
        if (map == null) {
            return new JavaOnlyMap();
        }
        // Each value is looked up by key with map.get. Keys are copied as they are, and values
        // that are not containers, including null, are stored unchanged.
        Iterator<String> it = map.keySet().iterator();
        JavaOnlyMap wMap = new JavaOnlyMap();
        while (it.hasNext()) {
            String next = it.next();
            Object obj = map.get(next);
            if (obj instanceof List) {
                Object outcome;
                try {
                    wMap.put(next, convertList((List<?>) obj));
                    // put returns nothing, so Unit.INSTANCE marks success. On failure the key is
                    // left out of wMap and the remaining keys are still processed.
                    outcome = Unit.INSTANCE;
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else if (obj instanceof Map) {
                Object outcome;
                try {
                    wMap.put(next, convertMap(obj instanceof Map ? (Map) obj : null));
                    outcome = Unit.INSTANCE;
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else if (obj instanceof Object[]) {
                Object outcome;
                try {
                    wMap.put(next, convertArray((Object[]) obj));
                    outcome = Unit.INSTANCE;
                    ResultValue.constructor_impl(outcome);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                    ResultValue.constructor_impl(outcome);
                }
                ResultValue.box_impl(outcome);
            } else {
                wMap.put(next, obj);
            }
        }
        return wMap;
    }
}

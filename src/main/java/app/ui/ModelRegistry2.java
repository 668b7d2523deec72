/*
 * Keeps two static, name-keyed class tables. createModel reads typeClasses to turn a parameter map
 * into a model object through GsonHolder7. register fills registeredTypes with the type argument a
 * handler class gives its generic superclass. Both tables are LinkedHashMaps shared across the
 * process, so they keep insertion order.
 */
package app.ui;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ModelRegistry2 implements TypeRegistrar {
    public static final ModelRegistry2 INSTANCE = new ModelRegistry2();
    public static final Map<String, Class<?>> typeClasses = new LinkedHashMap<>();
    public static final Map<String, Class<? extends BridgeModel>> registeredTypes = new LinkedHashMap<>();

    public static Object createModel(String type, Map params) {
        // A null type or params, an unknown type name and a failed conversion all end in null;
        // conversion errors are reported to the shared tracker callback, when one is set, rather
        // than thrown.
        if (params != null && type != null) {
            Class cls = (Class) ((LinkedHashMap) typeClasses).get(type);
            if (cls != null) {
                try {
                    return GsonHolder7.fromMap(cls, params);
                } catch (Exception e) {
                    PdpTrackerCallback pdpTrackerCallback = SharedPdpHolder.sharedViewModel;
                    if (pdpTrackerCallback != null) {
                        pdpTrackerCallback.report(new ErrorEvent7(17, String.valueOf(e)));
                    }
                }
            }
        }
        return null;
    }

    // Stores the first generic type argument of the handler's superclass under the given name.
    @Override
    public final void register(Class cls, String str) {
        Map map = registeredTypes;
        // A name already present keeps its first class, and later registrations under that name
        // are ignored.
        if (map.containsKey(str)) {
            return;
        }
        Type genericSuperclass = cls.getGenericSuperclass();
        Type type = null;
        if (genericSuperclass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            if (actualTypeArguments != null) {
                type = ArrayUtils.firstOrNull(actualTypeArguments);
            }
        }
        // For AdjustHandler, the superclass BridgeHandler<Object> yields Object.class, which is
        // stored under "adjust"; a raw superclass or an argument that is not a Class stores
        // nothing.
        if (type instanceof Class) {
            map.put(str, type);
        }
    }
}

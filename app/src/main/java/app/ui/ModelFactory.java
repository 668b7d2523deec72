package app.ui;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes a bridge method's parameter or result model. A model declared as an interface of getters
 * and setters gets an instance whose setters store values by property and whose getters read them
 * (null, or the primitive's zero, when unset); a model class gets its no-argument instance. The
 * container id names the page that the model is for.
 */
public final class ModelFactory {
    private ModelFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> type, String containerId) {
        if (!type.isInterface()) {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type.getName(), e);
            }
        }
        Map<String, Object> values = new HashMap<>();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            int n = args == null ? 0 : args.length;
            if (name.equals("toString") && n == 0) {
                return type.getSimpleName() + values;
            }
            if (name.equals("hashCode") && n == 0) {
                return System.identityHashCode(proxy);
            }
            if (name.equals("equals") && n == 1) {
                return proxy == args[0];
            }
            if (name.startsWith("set") && n == 1) {
                values.put(property(name.substring(3)), args[0]);
                return null;
            }
            String key = name.startsWith("get") ? property(name.substring(3))
                : name.startsWith("is") ? property(name.substring(2)) : property(name);
            Object value = values.get(key);
            Class<?> r = method.getReturnType();
            if (value == null && r.isPrimitive() && r != void.class) {
                return r == boolean.class ? Boolean.FALSE : r == long.class ? (Object) 0L : r == double.class ? (Object) 0d
                    : r == float.class ? (Object) 0f : r == char.class ? (Object) (char) 0 : r == short.class ? (Object) (short) 0
                    : r == byte.class ? (Object) (byte) 0 : (Object) 0;
            }
            return value;
        });
    }

    private static String property(String s) {
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    public static <T> T createModel(Class<T> type, String containerId) {
        return create(type, containerId);
    }

    public static <T> T createModel(kotlin.reflect.KClass<T> type) {
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(type), null);
    }

    public static <T> T getModel(Class<T> type, String containerId) {
        return create(type, containerId);
    }

    public static <T> T newModel(Class<T> type, String containerId) {
        return create(type, containerId);
    }
}

/*
 * Supplies event parameter values by reading annotated fields of the concrete subclass through
 * reflection. The first getValue call scans the fields, maps each key to its field and caches the
 * map; later calls look up the spec's name in that map and read the field from this object.
 */
package app.ui;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基于反射的数据源，扫描对象中带有@ValueField的字段并按给定键提供值。
 */
public abstract class ReflectiveValueSource implements AigcDataSource {

	/**
	 * transient keeps the cache out of Java serialization; it is rebuilt on the next lookup.
	 */
	@ExcludeFromJson
	public transient Map<String, FieldAccessor> accessorCache;

	@Override
	public final <T> T getValue(EventParamSpec<T> spec) {
		Map<String, FieldAccessor> accessors = accessorCache;
		if (accessors == null) {
			Class<?> clazz = getClass();
			Map<String, FieldAccessor> map = new LinkedHashMap<String, FieldAccessor>();
			accessors = map;

			// getDeclaredFields covers only fields of the runtime class itself, not inherited
			// ones.
			for (Field field : clazz.getDeclaredFields()) {
				if (!field.isAnnotationPresent(ValueField.class)) {
					continue;
				}

				SerializedKey serializedKey = field.getAnnotation(SerializedKey.class);
				String key = serializedKey != null ? serializedKey.value() : null;
				if (key == null) {
					key = field.getName();
				}

				// If two fields share a key, the first one found keeps the key.
				if (!map.containsKey(key)) {
					field.setAccessible(true);
					map.put(key, new FieldAccessor(field));
				}
			}

			accessorCache = accessors;
		}

		FieldAccessor accessor = accessors.get(spec.getName());
		Object value = null;
		if (accessor != null) {
			try {
				// 使用底层字段读取，即使存在自定义 getter 也能保持反射逻辑生效。
				value = accessor.field.get(this);
			} catch (Exception ignored) {
			}
		}

		// A missing key, a failed read and a field holding null all return null.
		if (value == null) {
			return null;
		}

		@SuppressWarnings("unchecked")
		T result = (T) value;
		return result;
	}
}

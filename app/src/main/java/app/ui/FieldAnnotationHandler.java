/*
 * Callbacks for visiting reflected fields by kind (array, list, map, plain object or string), each
 * receiving the field, its data and an annotation.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public interface FieldAnnotationHandler<R extends Annotation> {
    void onArrayField(Field field, String[] strArr, int i, R r);

    void onListField(Field field, List<String> list, int i, R r);

    void onMapField(Field field, Map<Object, String> map, Object obj, R r);

    void onObjectField(Field field, Object obj, R r) throws IllegalAccessException;

    void onStringField(Field field, String str, Annotation annotation, List list);
}

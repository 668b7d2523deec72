package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Field visitor that takes each string value it is handed and passes it, with the shared
 * CreativeInfo and path list, to AnnotationProcessor.processField. A value can come from a plain
 * string field, a map entry, an array or list element, or a field read from an object. The
 * annotation and extra list arguments are ignored, so every handler differs only in how it pulls
 * out the string.
 */
public final class CreativeInfoFiller implements FieldAnnotationHandler {
    public final CreativeInfo creativeInfo;
    public final List<PathInfo> pathInfos;

    public CreativeInfoFiller(CreativeInfo creativeInfo, List<PathInfo> pathInfos) {
        this.creativeInfo = creativeInfo;
        this.pathInfos = pathInfos;
    }

    @Override
    public final void onStringField(Field field, String str, Annotation annotation, List list) {
        AnnotationProcessor.processField(this.creativeInfo, this.pathInfos, field, str);
    }

    @Override
    public final void onMapField(Field field, Map map, Object obj, Annotation annotation) {
        // map.get returns null for an absent key, and that null is passed on. A value that is not
        // a String fails the cast with ClassCastException.
        AnnotationProcessor.processField(this.creativeInfo, this.pathInfos, field, (String) map.get(obj));
    }

    @Override
    public final void onArrayField(Field field, String[] strArr, int i, Annotation annotation) {
        // i must be a valid index into strArr, or ArrayIndexOutOfBoundsException is thrown before
        // processField runs.
        AnnotationProcessor.processField(this.creativeInfo, this.pathInfos, field, strArr[i]);
    }

    @Override
    public final void onListField(Field field, List list, int i, Annotation annotation) {
        AnnotationProcessor.processField(this.creativeInfo, this.pathInfos, field, (String) ListProtector.get(list, i));
    }

    @Override
    public final void onObjectField(Field field, Object obj, Annotation annotation) throws IllegalAccessException {
        // The field is read reflectively from obj. An inaccessible field raises
        // IllegalAccessException, which is declared rather than caught.
        AnnotationProcessor.processField(this.creativeInfo, this.pathInfos, field, (String) field.get(obj));
    }
}

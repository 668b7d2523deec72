/*
 * Field visitor that validates each string value found in an annotated object. For every value it
 * builds a readable location label: the class's simple name, then the field name, then a map key
 * or index in brackets. It then calls CreativeFieldValidator.validate with the shared flags map,
 * the CreativeInfo, both result lists, the value, the CreativeBlockRule annotation, the field and
 * that label. The map and lists are held by reference, so results pile up in the caller's
 * collections across calls.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.draft.model.DraftFileCheckResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public final class DraftFileChecker implements FieldAnnotationHandler {
    public final CreativeInfo creativeInfo;
    public final Map<String, Boolean> flags;
    public final List<DraftFileCheckResult> checkResults;
    public final List<DraftFileCheckResult> secondaryCheckResults;
    /**
     * Its simple name begins every label, whatever class actually declares the field.
     */
    public final Class targetClass;

    /**
     * The fourth and fifth arguments become checkResults and secondaryCheckResults in that order;
     * swapping them sends results to the wrong list.
     */
    public DraftFileChecker(Class targetClass, Map flags, CreativeInfo creativeInfo, List list, List list2) {
        this.targetClass = targetClass;
        this.flags = flags;
        this.creativeInfo = creativeInfo;
        this.checkResults = list;
        this.secondaryCheckResults = list2;
    }

    @Override
    public final void onStringField(Field field, String str, Annotation annotation, List pathInfoList) {
        // The cast assumes only CreativeBlockRule annotations reach this handler; any other
        // annotation type throws ClassCastException.
        CreativeBlockRule creative = (CreativeBlockRule) annotation;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(this.targetClass.getSimpleName());
        sb.append('.');
        sb.append(field.getName());
        // For a field named path on a target class Foo, the label is "Foo.path".
        CreativeFieldValidator.validate(this.flags, this.creativeInfo, this.checkResults, this.secondaryCheckResults, str, creative, field, StringBuilderUtils.buildString(sb));
    }

    @Override
    public final void onMapField(Field field, Map map, Object obj, Annotation annotation) {
        Map map2 = map;
        Object keyForRule = obj;
        CreativeBlockRule creative = (CreativeBlockRule) annotation;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(this.targetClass.getSimpleName());
        sb.append('.');
        sb.append(field.getName());
        sb.append('[');
        sb.append(keyForRule);
        sb.append(']');
        // The key is appended through its toString. For example, key cover in field paths of Foo
        // gives "Foo.paths[cover]". An absent key sends null as the value.
        CreativeFieldValidator.validate(this.flags, this.creativeInfo, this.checkResults, this.secondaryCheckResults, (String) map2.get(keyForRule), creative, field, StringBuilderUtils.buildString(sb));
    }

    @Override
    public final void onArrayField(Field field, String[] strArr, int i, Annotation annotation) {
        String[] pathArray = strArr;
        int indexInArray = i;
        CreativeBlockRule creative = (CreativeBlockRule) annotation;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(this.targetClass.getSimpleName());
        sb.append('.');
        sb.append(field.getName());
        sb.append('[');
        sb.append(indexInArray);
        sb.append(']');
        // Index 2 of field images on Foo gives the label "Foo.images[2]"; the index must be within
        // the array.
        CreativeFieldValidator.validate(this.flags, this.creativeInfo, this.checkResults, this.secondaryCheckResults, pathArray[indexInArray], creative, field, StringBuilderUtils.buildString(sb));
    }

    @Override
    public final void onListField(Field field, List list, int i, Annotation annotation) {
        List pathList = list;
        int indexInList = i;
        CreativeBlockRule creative = (CreativeBlockRule) annotation;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(this.targetClass.getSimpleName());
        sb.append('.');
        sb.append(field.getName());
        sb.append('[');
        sb.append(indexInList);
        sb.append(']');
        // The label uses the list index, e.g. "Foo.items[0]", matching the array form.
        CreativeFieldValidator.validate(this.flags, this.creativeInfo, this.checkResults, this.secondaryCheckResults, (String) ListProtector.get(pathList, indexInList), creative, field, StringBuilderUtils.buildString(sb));
    }

    @Override
    public final void onObjectField(Field field, Object obj, Annotation annotation) throws IllegalAccessException {
        Object value = obj;
        CreativeBlockRule creative = (CreativeBlockRule) annotation;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(this.targetClass.getSimpleName());
        sb.append('.');
        // obj is the nested object that holds the field, so its runtime class name sits between
        // the target class and the field name, e.g. "Foo.Bar.path". A null obj throws
        // NullPointerException here.
        sb.append(value.getClass().getSimpleName());
        sb.append('.');
        sb.append(field.getName());
        // field.get may throw IllegalAccessException, which propagates out of this handler.
        CreativeFieldValidator.validate(this.flags, this.creativeInfo, this.checkResults, this.secondaryCheckResults, (String) field.get(value), creative, field, StringBuilderUtils.buildString(sb));
    }
}

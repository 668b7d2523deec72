/*
 * Walks an object graph by reflection and passes String values on annotated fields to a
 * FieldAnnotationHandler, which may inspect them or supply replacement strings. A
 * FileDesFieldClassWrap tree, built once by buildWrap, records which fields are strings,
 * containers or nested objects, and walk follows that tree over a live object. Container elements
 * are routed by runtime type through walkValue, which recurses and writes replacements back into
 * lists, arrays, sets and maps in place. Errors are reported per field or container, so one
 * failure does not stop the rest of the walk.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.profile.model.LatestUnreadVideoInfo
import java.lang.reflect.Field

class AnnotatedFieldScanner<T, R : Annotation>(
    private val clazz: Class<T>,
    private val annotationClass: Class<R>,
    private val annotatedOnly: Boolean,
    private val keepExcludeFromJson: Boolean
) {
    /**
     * Built lazily and reused for every scan, so the field layout follows the declared types of
     * clazz, not the types of any one object.
     */
    private val rootWrap by lazy {
        buildWrap(clazz, "")
    }

    /**
     * obj must be non-null, because casting null to Any throws.
     */
    fun scan(obj: T, handler: FieldAnnotationHandler<R>) {
        walk(rootWrap, obj as Any, handler)
    }


    private fun walk(clsWrap: FileDesFieldClassWrap, obj: Any, handler: FieldAnnotationHandler<R>) {
        // Only String fields land in fileDesFields. The handler is called only for non-null values
        // whose field carries the annotation, and a failure on one field is reported before moving
        // on to the next.
        clsWrap.fileDesFields.forEach { field ->
            try {
                val value = field.get(obj)
                if (value != null) {
                    val annotation = field.getAnnotation(annotationClass)
                    if (annotation != null) {
                        handler.onObjectField(field, obj, annotation)
                    }
                }
            } catch (e: Throwable) {
                reportError(e)
            }
        }
        clsWrap.listFields.forEach { field ->
            val annotation = field.getAnnotation(annotationClass)
            walkList(field, field.get(obj) as List<*>?, annotation, handler)
        }
        // Primitive arrays such as IntArray cannot be cast to Array<Any?> and hold no strings, so
        // they are left alone.
        clsWrap.arrayFields.forEach { field ->
            if (!field.type.componentType.isPrimitive) {
                val annotation = field.getAnnotation(annotationClass)
                walkArray(field, field.get(obj) as Array<Any?>?, annotation, handler)
            }
        }
        clsWrap.setFields.forEach { field ->
            val annotation = field.getAnnotation(annotationClass)
            walkSet(field, field.get(obj) as MutableSet<Any?>?, annotation, handler)
        }
        clsWrap.mapFields.forEach { field ->
            val annotation = field.getAnnotation(annotationClass)
            walkMap(field, field.get(obj) as Map<*, *>?, annotation, handler)
        }
        // Each nested object field is looked up again by the field name stored as the wrap's
        // identifier. A null sub-object is skipped.
        clsWrap.subFileDesFieldClassWrapList.forEach { subClsWrap ->
            try {
                val field = findDeclaredField(clsWrap.clazz, subClsWrap.identifier).apply {
                    isAccessible = true
                }
                val subObj = field.get(obj) ?: return@forEach
                walk(subClsWrap, subObj, handler)
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }


    private fun walkValue(
        field: Field, value: Any,
        annotation: R?, handler: FieldAnnotationHandler<R>,
        onStringTypeReplaced: () -> Unit
    ) {
        // The element's runtime class picks the branch, so a List<Any> may mix strings, containers
        // and objects. The container field's annotation is carried into nested containers.
        val clsOfValue = value::class.java
        when {
            clsOfValue.isPrimitive -> {
                // Do nothing
            }

            // Strings are replaced only under an annotated field. The callback is how each
            // container writes the new value back at its own position.
            clsOfValue == String::class.java -> {
                if (annotation != null) {
                    onStringTypeReplaced()
                }
            }

            List::class.java.isAssignableFrom(clsOfValue) -> {
                // noinspection unchecked
                walkList(field, value as List<*>, annotation, handler)
            }

            clsOfValue.isArray -> {
                // noinspection unchecked
                walkArray(field, value as Array<Any?>, annotation, handler)
            }

            Set::class.java.isAssignableFrom(clsOfValue) -> {
                // noinspection unchecked
                walkSet(field, value as MutableSet<Any?>, annotation, handler)
            }

            Map::class.java.isAssignableFrom(clsOfValue) -> {
                // noinspection unchecked
                walkMap(field, value as Map<*, *>, annotation, handler)
            }

            else -> {
                // An object inside a container gets a fresh wrap from its runtime class on each
                // visit, with no outer classes, and its own fields' annotations decide what is
                // handled.
                val subClsWrap = buildWrap(clsOfValue, "")
                walk(subClsWrap, value, handler)
            }
        }
    }

    private fun walkList(field: Field, list: List<*>?, annotation: R?, handler: FieldAnnotationHandler<R>) {
        try {
            // An empty or all-null list returns at once; otherwise null elements are skipped one
            // at a time.
            if (list.isNullOrEmpty() || list.none { it != null }) {
                return
            }
            list.forEachIndexed { idx, value ->
                if (value == null) {
                    return@forEachIndexed
                }
                // The lambda runs only for String elements with a non-null annotation, which is
                // why annotation!! holds. It overwrites the element at idx, so the list must be
                // mutable at runtime.
                walkValue(field, value, annotation, handler) {
                    (list as MutableList<Any?>)[idx] = handler.replaceString(field, value as String, annotation!!)
                }
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    private fun walkArray(field: Field, arr: Array<Any?>?, annotation: R?, handler: FieldAnnotationHandler<R>) {
        try {
            if (arr.isNullOrEmpty() || arr.none { it != null }) {
                return
            }
            arr.forEachIndexed { idx, value ->
                if (value == null) {
                    return@forEachIndexed
                }
                // Writes go straight into the array slot: with the handler mapping "a" to "A",
                // ["a", null] becomes ["A", null].
                walkValue(field, value, annotation, handler) {
                    arr[idx] = handler.replaceString(field, value as String, annotation!!)
                }
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    private fun walkSet(field: Field, set: MutableSet<Any?>?, annotation: R?, handler: FieldAnnotationHandler<R>) {
        try {
            if (set.isNullOrEmpty() || set.none { it != null }) {
                return
            }
            // Replacements are gathered and applied after the loop, because removing and adding
            // while iterating a set would typically throw ConcurrentModificationException. If a
            // replacement equals another element, the set shrinks: {"a","b"} with "a" mapped to
            // "b" ends as {"b"}.
            val replaceSet = mutableListOf<Pair<Any?, Any?>>()
            set.forEach { value ->
                if (value == null) {
                    return@forEach
                }
                walkValue(field, value, annotation, handler) {
                    replaceSet.add(value to handler.replaceString(field, value as String, annotation!!))
                }
            }
            replaceSet.forEach {
                set.remove(it.first)
                set.add(it.second)
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    private fun walkMap(field: Field, map: Map<*, *>?, annotation: R?, handler: FieldAnnotationHandler<R>) {
        if (map == null) {
            return
        }
        try {
            // Walked only when the first key holding a non-null value is itself non-null
            if (map.isEmpty() || map.keys.firstOrNull { map[it] != null } == null) {
                return
            }
            // Only values are walked; keys are never passed to walkValue. A replaced String is
            // stored under its existing key, so no key is added during the loop.
            map.keys.forEach { key ->
                val v = map[key] ?: return@forEach
                walkValue(field, v, annotation, handler) {
                    (map as MutableMap<Any?, Any?>)[key] = handler.replaceString(field, v as String, annotation!!)
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    /**
     * outerClasses holds every class on the path from the root. For A with a field of type B that
     * has a field of type A, B's wrap gets outerClasses [A] and skips that field, which ends the
     * recursion.
     */
    private fun buildWrap(clazz: Class<*>, identifier: String, outerClasses: List<Class<*>> = emptyList()): FileDesFieldClassWrap {
        val objectFields = mutableListOf<Field>()
        val listFields = mutableListOf<Field>()
        val arrayFields = mutableListOf<Field>()
        val setFields = mutableListOf<Field>()
        val mapFields = mutableListOf<Field>()
        val complexFields = mutableListOf<FileDesFieldClassWrap>()
        if (!clazz.shouldSkipClass) {
            clazz.getAllFields().forEach { field ->
                field.isAccessible = true
                // Branch order matters: the annotation, primitive, enum and self-reference filters
                // run before any type is classified, and String is tested before the container
                // checks.
                when {
                    // 只扫描有指定注解的字段
                    annotatedOnly && !field.isAnnotationPresent(annotationClass) -> {
                        return@forEach
                    }
                    // @ExcludedField 注解的字段不需要被扫描
                    field.isAnnotationPresent(ExcludedField::class.java) -> {
                        return@forEach
                    }
                    // ExcludeFromJson字段不扫描
                    !keepExcludeFromJson && isToolsDebugGpOpen() &&
                            field.isAnnotationPresent(ExcludeFromJson::class.java)-> {
                        return@forEach
                    }
                    // 开关开启时跳过 ModelBase 类型的字段
                    SettingGroup776.setting.value && ModelBase::class.java.isAssignableFrom(field.type) -> {}
                    // 不处理基本类型
                    field.type.isPrimitive -> {
                        return@forEach
                    }
                    // 不处理枚举类型
                    field.type.isEnum -> {
                        return@forEach
                    }
                    // 不要处理“我”这种递归引用类型
                    field.type == clazz || field.type in outerClasses -> {
                        return@forEach
                    }
                    // String 类型
                    field.type == String::class.java -> {
                        objectFields.add(field)
                    }
                    // 列表类型
                    List::class.java.isAssignableFrom(field.type) -> {
                        listFields.add(field)
                    }
                    // 数组类型
                    field.type.isArray -> {
                        arrayFields.add(field)
                    }
                    // Set类型
                    Set::class.java.isAssignableFrom(field.type) -> {
                        setFields.add(field)
                    }
                    // Map类型
                    Map::class.java.isAssignableFrom(field.type) -> {
                        mapFields.add(field)
                    }
                    // 以下为特殊类型，跳过处理
                    LatestUnreadVideoInfo::class.java.isAssignableFrom(field.type) -> {}
                    CommentStickerParams::class.java.isAssignableFrom(field.type) -> {}
                    StoryNoteDataCollection::class.java.isAssignableFrom(field.type) -> {}
                    // 复杂类型
                    else -> {
                        // Any other field type is expanded eagerly into its own wrap, named after
                        // the field, so the whole declared tree is built in one pass.
                        complexFields.add(buildWrap(field.type, field.name, outerClasses + clazz))
                    }
                }
            }
        }
        return FileDesFieldClassWrap(
            clazz,
            identifier,
            objectFields,
            listFields,
            arrayFields,
            setFields,
            mapFields,
            complexFields
        )
    }
}

/*
 * Translates string values reached through per-field callbacks from sourceInfo to targetInfo,
 * writing each result back in place and reporting it. Each on*Field callback reads the current
 * string from its container (list element, map entry, array slot, list index or object field). It
 * passes that string to translateAndNotify along with a writer lambda for the same slot.
 * translateAndNotify looks up the cache, calls the translation service when there is no cached
 * value, and writes and notifies only when the text changed.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.lang.reflect.Field

class CreativeInfoTranslator(
    val sourceInfo: CreativeInfo,
    val targetInfo: CreativeInfo,
    val notifier: (String?, String) -> Unit,
) : FieldAnnotationHandler {

    /**
     * Keyed by source text, null included; a stored null value means the service returned no
     * translation.
     */
    val cache = LinkedHashMap<String?, String?>()

    /**
     * The slot is found again by equality, so the first element equal to value is replaced; if
     * value is no longer in the list, nothing is written.
     */
    override fun onStringField(field: Field, value: String?, annotation: Annotation, list: MutableList<Any?>) = translateAndNotify(value) { str ->
        val index = list.indexOf(value)
        if (index >= 0) list[index] = str
    }

    override fun onMapField(field: Field, map: MutableMap<Any?, Any?>, key: Any?, annotation: Annotation) = translateAndNotify(map[key] as String?) { str ->
        map[key] = str
    }

    override fun onArrayField(field: Field, array: Array<String>, index: Int, annotation: Annotation) = translateAndNotify(array[index]) { str ->
        array[index] = str
    }

    override fun onListField(field: Field, list: MutableList<Any?>, index: Int, annotation: Annotation) = translateAndNotify(ListProtector.get(list, index) as String?) { str ->
        list[index] = str
    }

    override fun onObjectField(field: Field, obj: Any?, annotation: Annotation) = translateAndNotify(field.get(obj) as String?) { str ->
        field.set(obj, str)
    }

    // Translates once per source text; a null result is cached too but still skips the callbacks.
    fun translateAndNotify(source: String?, function: (String) -> Unit) {
        // A missing entry and a cached null both read as null here, so both go on to the service
        // call.
        var translated = cache[source]
        if (translated == null) {
            translated = ToolsServiceLocator.locator.creativeComponent.translationService.translate(source, sourceInfo, targetInfo).second as String?
            cache[source] = translated
            if (translated == null) return
        }
        // A translation equal to its source is neither written nor reported; for example, "abc"
        // translated to "abc" leaves the container untouched.
        if (translated != source) {
            function(translated)
            notifier(source, translated)
        }
    }
}

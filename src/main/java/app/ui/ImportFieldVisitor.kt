/*
 * Handles each annotated string slot met while fields are visited: a plain field, a list element,
 * an array element, or a map value. Each callback casts the annotation to CreativeBlockRule, reads
 * the slot's current string, and passes it to process together with the visitor's shared maps,
 * callback, creative info and save-result lists. Alongside the value, process receives a lambda
 * that writes a replacement back into that exact slot. An annotation of any other type fails the
 * cast.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.DraftFileSaveResult
import java.lang.reflect.Field

class ImportFieldVisitor(
    val stringMap: Map<String, String>,
    val resultCallback: (String, String) -> Unit,
    val creativeInfo: CreativeInfo,
    val saveResults: List<DraftFileSaveResult>,
    val extraSaveResults: List<DraftFileSaveResult>
) : FieldAnnotationHandler {

    override fun onStringField(
        field: Field,
        target: String,
        annotation: Annotation,
        parentObj: List<*>
    ) {
        val rule = annotation as CreativeBlockRule
        process(stringMap, resultCallback, creativeInfo, saveResults, extraSaveResults, target, rule) { newValue ->
            val concrete = parentObj as MutableList<Any?>
            // indexOf finds the first equal element, so when the list holds duplicates only the
            // first one is replaced. A value no longer in the list is skipped.
            val index = concrete.indexOf(target)
            if (index >= 0) {
                concrete[index] = newValue
            }
        }
    }

    override fun onMapField(
        field: Field,
        target: Map<*, *>,
        key: Any?,
        annotation: Annotation
    ) {
        val rule = annotation as CreativeBlockRule
        // A value under this key that is not a String fails the cast before process runs.
        process(stringMap, resultCallback, creativeInfo, saveResults, extraSaveResults, target[key] as String?, rule) { newValue ->
            (target as MutableMap<Any?, Any?>)[key] = newValue
        }
    }

    override fun onArrayElement(
        field: Field,
        target: Array<String>,
        index: Int,
        annotation: Annotation
    ) {
        val rule = annotation as CreativeBlockRule
        process(stringMap, resultCallback, creativeInfo, saveResults, extraSaveResults, target[index], rule) { newValue ->
            target[index] = newValue
        }
    }

    override fun onListElement(
        field: Field,
        target: List<*>,
        index: Int,
        annotation: Annotation
    ) {
        val rule = annotation as CreativeBlockRule
        process(stringMap, resultCallback, creativeInfo, saveResults, extraSaveResults, ListProtector.get(target, index) as String?, rule) { newValue ->
            (target as MutableList<Any?>)[index] = newValue
        }
    }

    override fun onObjectField(field: Field, target: Any?, annotation: Annotation) {
        val rule = annotation as CreativeBlockRule
        // The field is read and written reflectively on the same target object, so the new value
        // lands on the instance the visit is walking.
        process(stringMap, resultCallback, creativeInfo, saveResults, extraSaveResults, field.get(target) as String?, rule) { newValue ->
            field.set(target, newValue)
        }
    }
}

/*
 * A no-argument predicate that reports whether the saved bubble type list matches bubbleTypes in
 * size and in every element by position.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.functions.Function0

class ExpectedIdsEqualityCheck : ArityLambda(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        val bubbleIds = InboxBubbleConfig.savedBubbleTypes.value
        val listField = InboxBubbleConfig.bubbleTypes
        // Fast path: lists equal by equals() match without any loop.
        if (bubbleIds == listField) return true

        // A size mismatch means false before any element is read.
        val size = (InboxBubbleConfig.savedBubbleTypes.value as List<*>).size
        if (size != listField.size) return false

        listField.forEachIndexed { index, id ->
            if (id != (ListProtector.get(InboxBubbleConfig.savedBubbleTypes.value as List<*>, index) as Number).toInt()) {
                return false
            }
        }
        return true
    }
}

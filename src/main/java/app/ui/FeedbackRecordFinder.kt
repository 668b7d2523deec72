/*
 * Casts each item to KtPair and stores it in every ref whose key it matches (expectedKey,
 * secondKey or FeedbackViewType); a later match overwrites an earlier one.
 */
package app.ui

import X._01Dh
import kotlin.jvm.functions.Function1

/**
 * 按 key 分别记下匹配的记录
 */
class FeedbackRecordFinder(
    private val expectedKey: Any?,
    private val firstRef: _01Dh<Any?>,
    private val secondKey: Any?,
    private val secondRef: _01Dh<Any?>,
    private val viewTypeRef: _01Dh<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        val item = p as KtPair
        if (item.key == expectedKey) {
            firstRef.element = item
        }
        if (item.key == secondKey) {
            secondRef.element = item
        }
        if (item.key == FeedbackViewType) {
            viewTypeRef.element = item
        }
    }
}

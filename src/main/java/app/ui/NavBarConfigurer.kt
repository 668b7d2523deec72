/*
 * Adapts a builder object into a dialog builder and wires its back and next controls to shared
 * integer holders. Back hands the running total to the anchor service, and next increments that
 * total.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.commercialize.ba.impl.service.BAAnchorServiceImpl

class NavBarConfigurer(
    val remainCounterRef: IntHolder,
    val currentIndexRef: IntHolder,
    val totalCountRef: IntHolder,
    val anchorService: BAAnchorServiceImpl,
    val context: Context,
    val callback: () -> Unit
) : LambdaBase(1), Function1<Any?, Any> {

    override fun invoke(rawBuilder: Any?): Any {
        val builder = rawBuilder as DialogBuilder
        builder.bindBack(remainCounterRef.element, {
            // totalCountRef is read on each back tap rather than at invoke time, so earlier next
            // taps are included.
            anchorService.onAnchorBack(context, totalCountRef.element, callback)
        })
        builder.bindNext(currentIndexRef.element, {
            totalCountRef.element++
        })
        return Unit
    }
}

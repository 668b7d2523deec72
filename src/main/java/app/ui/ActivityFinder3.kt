package app.ui

import android.app.Activity
import android.view.View
import kotlin.jvm.internal.AFwS245S0000000_17

object ActivityFinder3 {
    // Walks the context chain of the view and returns the first Activity found.
    @JvmStatic
    fun findActivity(view: View): LifecycleActivity? {
        val context = view.context
        return ContextChain.generate(AFwS245S0000000_17.`get$arr$`(25), context)
            .firstOrNull { it is Activity } as LifecycleActivity?
    }
}

/*
 * Runs a list of actions strictly in order: each handler receives a continuation that starts the
 * next index, so action n+1 begins only when action n's handler calls it back. Actions whose name
 * resolves to no handler are skipped at once, and callers start from INITIAL_INDEX.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.tuc.model.TUCActionData

/**
 * Runs TUC actions one after another, skipping actions without a handler.
 */
object ActionChainRunner{

    const val INITIAL_INDEX = 0

    fun runActions(
        context: Context,
        actionChecker: AbstractProviderLookup,
        actionList: List<TUCActionData>,
        currentIndex: Int,
    ) {
        // Recursion ends past the last index, so an empty list does nothing, and a handler that
        // never invokes its callback halts the chain.
        if (currentIndex >= actionList.size) {
            return
        }
        actionChecker.resolve((ListProtector.get(actionList, currentIndex) as TUCActionData).actionName)?.let {
            it.handle(context, ListProtector.get(actionList, currentIndex) as TUCActionData) {
                runActions(context, actionChecker, actionList, currentIndex + 1)
            }
        } ?: run {
            runActions(context, actionChecker, actionList, currentIndex + 1)
        }
    }

}

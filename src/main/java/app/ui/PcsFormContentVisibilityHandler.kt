/*
 * Two-argument callback that shows or hides the form's list and content layout based on the form
 * status it receives; the first argument is ignored.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.assem.PcsFormContentAssem

/**
 * Switches between the form list and the content layout for each form status.
 */
class PcsFormContentVisibilityHandler(@JvmField val assem: PcsFormContentAssem) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    override fun invoke(view: Any?, status: Any?): Any? {
        // Error, idle and submitting all hide both views.
        if (status == ErrorState.INSTANCE || status == IdleState20.INSTANCE || status == SubmittingState.INSTANCE) {
            assem.recyclerView?.let { setGone(it) }
            assem.contentLayout?.let { setGone(it) }
        } else if (status == ReadyState.INSTANCE) {
            assem.contentLayout?.let { setGone(it) }
            val listView = assem.recyclerView
            if (listView != null) {
                val listState = listView.state
                if (listState != null) {
                    // On Ready, the view model's current contentList is submitted to the list
                    // before the list is shown, so it appears with the latest items.
                    listState.submitList((assem.formVmLazy.value.state as PcsFormPageState).contentList, null)
                }
            }
            assem.recyclerView?.let { setVisible(it) }
        } else if (status == LoadingState.INSTANCE) {
            assem.recyclerView?.let { setGone(it) }
            assem.contentLayout?.let { setVisible(it) }
        } else {
            // Any status not matched above throws, so a new status needs its own branch here.
            throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}

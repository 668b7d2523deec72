/*
 * Writes submitted group access criteria into the assem's view model state, along with a context;
 * when the assem has no context, the application context is used. It calls onFinished right after
 * requesting the state update, and cancel does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationAccessCriteriaAssem
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection

/**
 * Group creation access criteria listener
 */
class GroupCreationAccessCriteriaListener(
    private val assem: GroupCreationAccessCriteriaAssem
) : GroupAccessCriteriaSubmitListener {

    override fun onSubmit(collection: GroupAccessCriteriaCollection, onFinished: () -> Unit) {
        val model = assem.viewModel
        val context = assem.context
            ?: ContextHolder.getAppContext()
        model.setState {
            copy(context = context, criteriaCollection = collection)
        }
        onFinished()
    }

    override fun onCancel() {
    }
}

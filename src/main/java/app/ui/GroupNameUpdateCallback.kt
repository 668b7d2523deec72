/*
 * Handles the result of a group update. On success it saves the join requirement through the view
 * model. On failure it shows the error when an error utility is available. onDone runs after
 * either path.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection

class GroupNameUpdateCallback(
    private val viewModel: ManageGroupViewModel,
    private val context: Context,
    private val collection: GroupAccessCriteriaCollection,
    private val onDone: Function0<Unit>
) : ResultCallback {
    public override fun onSuccess(result: Any?) {
        viewModel.saveJoinRequirement(context, collection)
        onDone.invoke()
    }
    public override fun onError(error: ApiError) {
        val utils = IIMErrorUtils.getErrorUtils()
        // Without error utilities the error is dropped silently, but onDone still runs.
        if (utils != null) {
            ErrorDisplayHelper.instance.prepare()
            utils.showError(AppContext.getContext(), error)
        }
        onDone.invoke()
    }
}

/*
 * Handles the result of a batch request over the comment ids in ids. On success it posts a
 * SelectionEvent, removes those ids through the delete ability, resets the selection and shows a
 * toast. On error it branches on an error code. The delete ability is looked up afresh at each use
 * from the view model's fragment reference and abilityKey, so a null key or a missing fragment
 * skips local removal without stopping the rest of the branch.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementAssemVM
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.compliance.api.services.block.IBlockService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

class BatchDeleteCallback(
    private val viewModel: CommentManagementAssemVM,
    private val ids: Set<String>,
    private val activity: HostActivity
) : ResultObserver3 {

    /**
     * Nothing is prepared before a result arrives, and the handle is not kept.
     */
    override fun onSubscribe(d: SubscriptionHandle?) {
    }

    override fun onSuccess(result: Any?) {
        // The map is read before any removal, and only its emptiness decides whether the selection
        // state is reset below.
        val comments: Map<String, Comment> = viewModel.comments
        EventBus2.post(SelectionEvent(1))

        val commentListKey = viewModel.abilityKey
        if (commentListKey != null) {
            // When the key is null or the lookup returns null, the ids stay in the list, but the
            // success toast still shows.
            val commentDeleteAbility = AbilityLookup
                .findDeleteAbility(viewModel.fragmentRef?.get(), commentListKey)
            commentDeleteAbility?.deleteByIds(ids)
        }

        // Clearing the selection and zeroing the count together keep the selection and its counter
        // in step.
        if (comments.isNotEmpty()) {
            viewModel.clearSelection()
            viewModel.updateSelectedCount(0)
        }

        val toastBuilder6 = ToastBuilder6(activity)
        toastBuilder6.setMessageRes(R.string.d8j)
        toastBuilder6.show()
    }

    override fun onError(e: Throwable?) {
        // Any error that is not an ApiServerException2, null included, is mapped to 20003. For
        // example, an IOException ends in the 20003 branch and its f66 toast.
        val errorCode = if (e is ApiServerException2) e.errorCode else 20003

        when (errorCode) {
            // The batch error is shown first, and the ids are still removed locally when the set
            // is non-empty.
            3002058 -> {
                CommentManagementAssemVM.showBatchBlockError(e, ids, activity)
                if (ids.isNotEmpty()) {
                    val commentListKey = viewModel.abilityKey
                    if (commentListKey != null) {
                        val commentDeleteAbility = AbilityLookup
                            .findDeleteAbility(viewModel.fragmentRef?.get(), commentListKey)
                        commentDeleteAbility?.deleteByIds(ids)
                    }
                }
            }
            // This branch does the same as the one above, then opens the block dialog when the
            // IBlockService plugin resolves.
            3002038 -> {
                CommentManagementAssemVM.showBatchBlockError(e, ids, activity)
                if (ids.isNotEmpty()) {
                    val commentListKey = viewModel.abilityKey
                    if (commentListKey != null) {
                        val deleteAbility = AbilityLookup
                            .findDeleteAbility(viewModel.fragmentRef?.get(), commentListKey)
                        deleteAbility?.deleteByIds(ids)
                    }
                }

                val blockService = pluggableSpi(IBlockService::class.java)
                if (blockService != null) {
                    blockService.showBlockDialog(activity)
                }
            }
            // Both codes show the f66 text, here resolved with getString rather than passed as a
            // resource id.
            3001210, 3001211 -> {
                val toastBuilder6 = ToastBuilder6(activity)
                toastBuilder6.setMessage(activity.getString(R.string.f66))
                toastBuilder6.show()
            }
            20003 -> {
                val toastBuilder6 = ToastBuilder6(activity)
                toastBuilder6.setMessageRes(R.string.f66)
                toastBuilder6.show()
            }
            else -> {
                // Only an ApiServerException2 whose code matches no branch above reaches this
                // point, because every other error became 20003.
                if (e is Exception) {
                    ErrorHelper.showError(
                        activity,
                        e,
                        R.string.f66,
                        false,
                        false
                    )
                }
            }
        }
    }
}

/*
 * Deletes a bulletin board through the view model's account operator. It moves the state to
 * deleting, then to deleted or to an error message.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCloseResponse

internal class DeleteBulletinCoroutine(
    private val viewModel: BulletinProfileViewModel,
    private val boardId: Long
) {
    suspend fun execute() {
        MethodTracer.begin("BulletinProfileViewModel@3b06.deleteBulletin\$1")
        viewModel.setState { stateOf(CommentViewState.DELETING) }
        // Throws ClassCastException if the operator is not a BulletinAccountOperator.
        val result: BulletinCloseResponse? = (viewModel.repository.operator as BulletinAccountOperator).closeBoard(boardId)
        // Only an exact "success" message counts; a null response or any other text is stored as
        // the error, which is null when the response itself is null. The board cache is cleared
        // only on success.
        if (result?.message == "success") {
            viewModel.setState { stateOf(CommentViewState.DELETED) }
            (pluggableSpi(IBulletinBoardDataService::class.java))?.clearBulletinBoard(boardId.toString())
        } else {
            viewModel.setState { copy(error = result?.message) }
        }
        MethodTracer.end("BulletinProfileViewModel@3b06.deleteBulletin\$1")
    }
}

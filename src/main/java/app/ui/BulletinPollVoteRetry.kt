/*
 * Suspend function object run as a retry step. It triggers the poll vote detail view model's
 * refresh inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailViewModel
import kotlinx.coroutines.CoroutineScope

class BulletinPollVoteRetry(
  @JvmField val viewModel: BulletinPollVoteDetailViewModel
) : suspend (CoroutineScope) -> Unit
{
  
  override suspend fun invoke(scope: CoroutineScope) {
    TraceLogger.begin("BulletinPollVoteDetailViewModel@3f6c.retry\$2")
    viewModel.onRefresh()
    TraceLogger.end("BulletinPollVoteDetailViewModel@3f6c.retry\$2")
  }
}

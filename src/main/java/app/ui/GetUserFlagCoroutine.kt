/*
 * Fetches a user flag for the given contacts from an optional pluggable share service, then passes
 * it to the view model on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel
import com.ss.android.ugc.aweme.minis.api.IMinisShareService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserFlagCoroutine(
    private val contacts: List<IMContact>,
    private val viewModel: ShareMoreViewModel
) {
    private suspend fun run() {
        // No service implementation means no update at all.
        val service = pluggableSpi(IMinisShareService::class.java) ?: return
        val flag = service.getUserFlag(contacts)
        withContext(Dispatchers.Main) {
            viewModel.updateUserFlag(flag)
        }
    }
}

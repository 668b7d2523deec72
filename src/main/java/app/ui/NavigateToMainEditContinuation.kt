/*
 * Builds the chat shoot intent from the edit model. Then, on MainDispatcherHolder's dispatcher, it
 * dismisses the loading view and starts that intent.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel
import kotlinx.coroutines.withContext

private suspend fun MainEditBridge.navigateToMainEditPage(context: HostActivity, model: IMCreativeEditModel, loadingView: OtpLoadingView) {
    val intent: Intent = ChatShootIntentBuilder.createShootIntent(context, model)
    withContext(MainDispatcherHolder.dispatcher) {
        loadingView.dismiss()
        context.startActivity(intent)
    }
}

/*
 * Sends the removal request for id, then runs RemoveContactAction on the main dispatcher. On
 * failure, the callback variant receives onResult and onDone instead, so only that path can report
 * back through them.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoveContactPushCoroutine(
    id: Int,
    context: Context,
    owner: LifecycleOwner,
    onResult: (Int) -> Unit,
    onDone: (Boolean) -> Unit,
) {
    TraceSectionKt.beginSection("FindCtxSettingServiceImpl@2114.tryToRemoveContact\$1\$1\$1")
    try {
        PushSettingsApiManager.removeFindCtxSetting(id)
        withContext(Dispatchers.Main) { RemoveContactAction(context, owner) }
    } catch (ce: CancellationException) {
        // Cancellation is rethrown first so that the Throwable catch below never treats a
        // cancelled coroutine as a failed removal.
        throw ce;
    } catch (e: Throwable) {
        // Any failure of the request or the follow-up action falls back to the callback variant.
        withContext(Dispatchers.Main) { RemoveContactWithCallbacksAction(context, owner, onResult, onDone) }
    }
    // Reached once either branch completes normally.
    TraceSectionKt.endSection("FindCtxSettingServiceImpl@2114.tryToRemoveContact\$1\$1\$1")
}

/*
 * Runs RemoveContactPushCoroutine on the IO dispatcher with every argument unchanged. The caller
 * resumes only after that call has returned, including its main-dispatcher step, inside a named
 * trace section.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoveContactCoroutine(
    id: Int,
    context: Context,
    owner: LifecycleOwner,
    onResult: (Int) -> Unit,
    onDone: (Boolean) -> Unit,
) {
    TraceSectionKt.beginSection("FindCtxSettingServiceImpl@2114.tryToRemoveContact\$1\$1")
    withContext(Dispatchers.IO) { RemoveContactPushCoroutine(id, context, owner, onResult, onDone) }
    TraceSectionKt.endSection("FindCtxSettingServiceImpl@2114.tryToRemoveContact\$1\$1")
}

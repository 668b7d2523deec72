/*
 * Saves a fixed bitmap to a fixed path through RecordComponent.saveBitmap when invoked as a
 * suspend block, returning its result unchanged.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class OutputFileTask(
    private val processor: RecordComponent,
    private val bitmap: Bitmap,
    private val path: String
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        return processor.saveBitmap(bitmap, path)
    }
}

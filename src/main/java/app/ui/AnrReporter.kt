/*
 * Sends an ANR report through the lazily created upload API, attaching the file as a request part
 * when it exists and otherwise sending only the start and logcat text.
 */
package app.ui

import android.annotation.SuppressLint
import java.io.File
import okhttp3.RequestBody

object AnrReporter {
    @SuppressLint("CheckResult")
    fun report(file: File, anrStart: String, logcat: String) {
        if (file.exists()) {
            // If the API resolves to null, nothing is sent and the file stays on disk.
            AnrUploadApiHolder.api.value?.reportAnrWithFile(
                RequestBody.create(MediaTypeHolder.mediaType, file),
                RequestBody.create(MediaTypeHolder.mediaType, anrStart),
                RequestBody.create(MediaTypeHolder.mediaType, logcat)
            )?.subscribe({
                // delete the file once it was uploaded
                if (it.isSuccessful) {
                    // Failed responses and errors leave the file in place.
                    file.delete()
                }
            }, { })
        } else {
            AnrUploadApiHolder.api.value?.reportAnr(
                RequestBody.create(MediaTypeHolder.mediaType, anrStart),
                RequestBody.create(MediaTypeHolder.mediaType, logcat)
            )?.subscribe({}, {})
        }
    }
}

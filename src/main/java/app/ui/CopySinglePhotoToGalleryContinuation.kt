/*
 * Runs CopyToGalleryWork for one path on the IO dispatcher and turns the returned set of URIs into
 * a SuccessResult holding its first URI, or into NoOpTextPreset otherwise.
 */
package app.ui

import android.net.Uri

internal suspend fun copySinglePhotoToGallery(path: String, flagOne: Boolean, flagTwo: Boolean): BaseTextPreset {
    TraceSection.begin("FileCopyUtilsKt@2056.copySinglePhotoToGallery${'$'}2")
    val setOfPath = SetFactory.setOf(path)
    val pair = Pair(path, flagTwo)
    // flagTwo is keyed by the path, so the work gets a per-path value for this single file.
    val mapOfPair = MapUtils.mutableMapOf(pair)
    val result = CoroutineLauncher.withContext(AppDispatchers.io, CopyToGalleryWork(setOfPath, flagOne, mapOfPair, null))
    val set = result as Set<Uri>?
    val resultValue: BaseTextPreset
    // A null set, an empty set and a null first element all end as NoOpTextPreset.
    if (set == null || set.size <= 0) {
        resultValue = NoOpTextPreset
    } else {
        val uri = ListUtils.firstOrNull(set) as Uri?
        if (uri != null) {
            resultValue = SuccessResult(uri)
        } else {
            resultValue = NoOpTextPreset
        }
    }
    TraceSection.end("FileCopyUtilsKt@2056.copySinglePhotoToGallery${'$'}2")
    return resultValue
}

/*
 * Runs AddSceneMediaChooser.resizeImages for the given list inside a named trace section and
 * returns its result unchanged; checkAddValid starts it as the image half of validation.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

internal class ResizeImageTask(
    private val chooser: AddSceneMediaChooser,
    private val mediaList: List<MediaModel>
) {
    suspend fun execute(): Boolean {
        TraceSection.begin("VideoChosenResultFromAddSceneImpl@77d1.checkAddValid\$1\$resizeImageTask\$1")
        val result = chooser.resizeImages(mediaList)
        TraceSection.end("VideoChosenResultFromAddSceneImpl@77d1.checkAddValid\$1\$resizeImageTask\$1")
        return result
    }
}

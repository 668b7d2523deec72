package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the carried photo, turns it into a [BaseImage] off the main thread and adds it
 * to the input view's photo display layout as "feed_carried".
 */
suspend fun initCarriedPhoto(uris: List<String>, assem: BottomInputAssem) {
    // The label must match the one passed to end. Bitmap loading stays on the caller's context;
    // only image creation runs on IO.
    TraceSection.begin("BottomInputAssem@df38.initCarriedPhotoIfNeeded\$1\$2\$1")
    val bitmap: Bitmap? = BitmapLoader.loadBitmaps(uris)
    val baseImage: BaseImage? = withContext(Dispatchers.IO) {
        createCarriedImage(assem, bitmap)
    }

    // Nothing is added when no image is created.
    if (baseImage != null) {
        assem.inputView?.getPhotoDisplayLayout()?.addItem("feed_carried", baseImage, null)
    }
    TraceSection.end("BottomInputAssem@df38.initCarriedPhotoIfNeeded\$1\$2\$1")
}

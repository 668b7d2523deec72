package app.ui

import kotlin.jvm.internal.AwS574S0100000_12

/**
 * Coroutine launched in LiveGiftAbsViewHolderV2.initImageAndData.
 * Loads the image at imageUrl with a callback that holds the loaded flag.
 */
class LiveGiftImageInitCoroutine(
    private val imageUrl: String,
    private val loaded: BooleanHolder
) {
    suspend operator fun invoke() {
        TraceSection.begin("LiveGiftAbsViewHolderV2@b208.initImageAndData\$1")
        val callback = AwS574S0100000_12(loaded, 872)
        // The loaded holder is passed to the callback rather than set here. The trace covers only
        // starting the load.
        ImageLoader2.load(imageUrl, callback)
        TraceSection.end("LiveGiftAbsViewHolderV2@b208.initImageAndData\$1")
    }
}

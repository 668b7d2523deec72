/*
 * Decodes the image at path, stores its width and height in the sticker view model, then
 * compresses it to JPEG and emits the resulting file, or an error if compression returns null.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerViewModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class CompressImageObservable<T>(
        private val path: String,
        private val size: IntArray,
        private val model: EditPreviewStickerViewModel,
        private val creativeInfo: CreativeInfo
) : ObservableOnSubscribe<CompressedImage> {
    override fun subscribe(emitter: ObservableEmitter<CompressedImage>) {
        val bitmap = BitmapCodec.decode(path, size)
        val width = bitmap.width
        val height = bitmap.height
        // The view model gets the dimensions before compression, so they are kept even when
        // compression fails.
        model.setState { copy(width = width, height = height) }
        val file = BitmapCompressor.compress(creativeInfo, bitmap, Bitmap.CompressFormat.JPEG)
        if (file == null) {
            // tryOnError does not throw when the subscriber has already disposed.
            emitter.tryOnError(IllegalStateException("Compress Error"))
        } else {
            emitter.onNext(file)
        }
    }
}

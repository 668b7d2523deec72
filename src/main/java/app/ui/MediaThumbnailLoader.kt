package app.ui

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.util.Size
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlin.jvm.internal.AFwS175S0000000_1
import Y.ActionConsumer3
import Y.DispatchingConsumer7

internal object MediaThumbnailLoader {

    fun loadThumbnail(
        imageView: DraweeImageView,
        model: MediaModel,
        clipSize: Size,
        callback: (Uri) -> Unit,
    ): RxDisposable {
        val context = imageView.context
        val path = model.filePath
        imageView.tag = path

        val disposable = if (Build.VERSION.SDK_INT >= 29) {
            val s = CancellationSignal()
            val observable = RxObservable.create(ThumbnailRequestQ29(context, path, clipSize, s))
            val disposable = observable
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                    DispatchingConsumer7(imageView, path, context, callback, 1),
                    ActionConsumer3(callback, 149),
                )
            CancellableThumbnailTask(disposable as ConsumerObserver, s)
        } else {
            val observable = RxObservable.create(ThumbnailSource(context, model, 2))
            observable
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                    DispatchingConsumer7(imageView, path, context, callback, 1),
                    ActionConsumer3(callback, 149),
                )
        }
        return disposable
    }

    fun toUri(path: String): Uri {
        return try {
            val uri = FileUtils3.parseUri(path)
            if (!uri.scheme.isNullOrEmpty()) uri else Uri.fromFile(LocalFile(path))
        } catch (e: Exception) {
            Uri.fromFile(LocalFile(path))
        }
    }

    val lazyDecodeOptions = LazyFactory2.create(LazyMode.NONE, AFwS175S0000000_1.`get$arr$`(286))

    fun computeSampleSize(file: LocalFile, clipSize: Size): Int {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        val (imageWidth, imageHeight) = options.outWidth to options.outHeight

        if (imageHeight <= clipSize.height && imageWidth <= clipSize.width) return 1

        var sample = 1
        val halfHeight = imageHeight / 2
        val halfWidth = imageWidth / 2
        while (halfHeight / sample >= clipSize.height && halfWidth / sample >= clipSize.width) {
            sample *= 2
        }
        return sample
    }
}

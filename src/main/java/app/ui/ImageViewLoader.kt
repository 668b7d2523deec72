/*
 * Loads a media model's thumbnail into a SmartImageView: the work is subscribed on the IO
 * scheduler and observed on the main thread, and the resulting subscription is stored on the
 * request through setTask. Which source produces the image depends on the API level.
 */
package app.ui

import android.os.Build
import android.os.CancellationSignal
import android.util.Size
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlin.jvm.internal.AwS360S0200000_1
import Y.ActionConsumer3
import Y.DispatchingConsumer9

internal object ImageViewLoader {

    fun loadThumbnailInto(
        request: ImageLoadRequest,
        view: SmartImageView,
        clipSize: Size,
        model: MediaModel,
    ) {
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        val tag = ThumbnailTagLazyHolder.lazyTag
        val result = AwS360S0200000_1(null as Function0<*>?, request, 59)
        val context = view.context
        val path = model.filePath
        // The file path is written to the view's tag and is also passed, with the view, to the
        // success consumer.
        view.tag = path
        // From API 29 the CancellationSignal given to the source is wrapped with the subscription
        // in CancellableImageLoadTask; below 29 the bare subscription is handed to the request.
        val disposable = if (Build.VERSION.SDK_INT >= 29) {
            val s = CancellationSignal()
            val observable = RxObservable.create(ImageViewRequestQ29(model, context, clipSize, s))
            val disposable = observable
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.mainThread())
                .subscribe(DispatchingConsumer9(result, path, view, 7), ActionConsumer3(result, 141))
            CancellableImageLoadTask(disposable as ConsumerObserver, s)
        } else {
            val observable = RxObservable.create(ThumbnailSource(context, model, 1))
            observable
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.mainThread())
                .subscribe(DispatchingConsumer9(result, path, view, 7), ActionConsumer3(result, 141))
        }
        request.setTask(disposable)
    }

    const val DEFAULT_FLAGS = 0
}

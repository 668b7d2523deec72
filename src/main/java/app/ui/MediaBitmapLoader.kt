package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.CancellationSignal
import android.util.Size
import android.widget.ImageView
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AwS563S0100000_1
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine
import Y.ActionConsumer3

internal object MediaBitmapLoader {

    val memoryCache = ThumbnailLoaderHolder()
    val pendingKeys = LinkedHashSet<String>()
    val observableCache = HashMap<String, RxObservable<Bitmap>>()
    val lazyResources = LazyFactory2.create(LazyMode.NONE, AFwS175S0000000_1.`get$arr$`(116))
    val decodeDispatcher: Scheduler5 =
        if (DeviceUtils2.isLowEndDevice()) Scheduler5(
            LimitedExecutorService(
                ExecutorHolder11.decodeExecutor(),
                abs(ThumbnailThreadCountHolder.getThreadCount()),
            ),
        ) else Scheduler5(
            ViewUtils5.newExecutor(abs(ThumbnailThreadCountHolder.getThreadCount())),
        )

    fun loadInto(
        imageView: ImageView,
        model: MediaModel,
        clipSize: Size,
        callback: (Bitmap?, Throwable?) -> Unit,
    ): RxDisposable {
        val thread = InterceptorHolder2.isEnabled()
        val context = imageView.context
        val path = model.filePath
        imageView.tag = path
        var signal: CancellationSignal? = null

        if (thread && isPending(model)) {
            val cacheKey = buildCacheKey(model, clipSize)
            val cached: Bitmap? = synchronized(memoryCache) {
                val value = memoryCache.get(cacheKey)
                if (value != null && !value.isRecycled) value else run {
                    memoryCache.remove(cacheKey)
                    null
                }
            }
            if (cached != null && imageView.tag == path) {
                imageView.setImageBitmap(cached)
                callback(cached, null as Throwable?)
                return NoOpDisposable
            }
        }

        val callbackState = BitmapViewCallback(
            imageView = imageView,
            path = path,
            trackPending = thread,
            model = model,
            clipSize = clipSize,
            userCallback = callback,
        )

        val cachePath = CacheEnabledFlagHolder.cacheEnabledLazy.value as Boolean
        val observable = if (cachePath) {
            val pendingCacheKey = pendingCacheKey(model, clipSize)
            if (pendingCacheKey != null) {
                getOrCreateObservable(context, model, clipSize, pendingCacheKey)
            } else if (Build.VERSION.SDK_INT >= 29) {
                val s = CancellationSignal()
                signal = s
                if (model is TikTokMediaModel) {
                    if (model.loadSource == MediaSource4.PHOTO_PICKER) {
                        RxObservable.create(LocalImageThumbnailSource(model, clipSize, s))
                    } else {
                        newBitmapRequest(context, s, clipSize, model, model.isResized)
                    }
                } else {
                    newBitmapRequest(context, s, clipSize, model, false)
                }
            } else {
                newFallbackRequest(context, model)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                val s = CancellationSignal()
                signal = s
                if (model is TikTokMediaModel) {
                    if (model.loadSource == MediaSource4.PHOTO_PICKER) {
                        RxObservable.create(LocalImageThumbnailSource(model, clipSize, s))
                    } else {
                        newBitmapRequest(context, s, clipSize, model, model.isResized)
                    }
                } else {
                    newBitmapRequest(context, s, clipSize, model, false)
                }
            } else {
                newFallbackRequest(context, model)
            }
        }

        val scheduler = if (ThumbnailThreadCountHolder.getThreadCount() <= 0) {
            IoScheduler2.get()
        } else {
            decodeDispatcher
        }

        val disposable = observable
            .subscribeOn(scheduler)
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                ResultConsumer2(callbackState, 20),
                ResultConsumer2(callbackState, 21),
            )
        return if (Build.VERSION.SDK_INT >= 29 && signal != null) {
            CancellableBitmapTask(disposable as ConsumerObserver, signal)
        } else {
            disposable
        }
    }

    suspend fun loadSuspend(
        context: Context,
        model: MediaModel,
        clipSize: Size,
    ): Bitmap? = suspendCancellableCoroutine { cont ->
        val thread = InterceptorHolder2.isEnabled()
        val cachePath = CacheEnabledFlagHolder.cacheEnabledLazy.value as Boolean
        var signal: CancellationSignal? = null
        val observable = if (cachePath) {
            val pendingCacheKey = pendingCacheKey(model, clipSize)
            if (pendingCacheKey != null) {
                getOrCreateObservable(context, model, clipSize, pendingCacheKey)
            } else if (Build.VERSION.SDK_INT >= 29) {
                val s = CancellationSignal()
                signal = s
                if (model is TikTokMediaModel) {
                    if (model.loadSource == MediaSource4.PHOTO_PICKER) {
                        RxObservable.create(LocalImageThumbnailSource(model, clipSize, s))
                    } else {
                        newBitmapRequest(context, s, clipSize, model, model.isResized)
                    }
                } else {
                    newBitmapRequest(context, s, clipSize, model, false)
                }
            } else {
                newFallbackRequest(context, model)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                val s = CancellationSignal()
                signal = s
                if (model is TikTokMediaModel) {
                    if (model.loadSource == MediaSource4.PHOTO_PICKER) {
                        RxObservable.create(LocalImageThumbnailSource(model, clipSize, s))
                    } else {
                        newBitmapRequest(context, s, clipSize, model, model.isResized)
                    }
                } else {
                    newBitmapRequest(context, s, clipSize, model, false)
                }
            } else {
                newFallbackRequest(context, model)
            }
        }

        val scheduler = if (ThumbnailThreadCountHolder.getThreadCount() <= 0) {
            IoScheduler2.get()
        } else {
            decodeDispatcher
        }

        val disposable = observable
            .subscribeOn(scheduler)
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                ThumbnailBitmapConsumer(thread, model, clipSize, cont),
                ActionConsumer3(cont, 76),
            )
        val disposable1 = if (Build.VERSION.SDK_INT >= 29 && signal != null) {
            CancellableBitmapTask(disposable as ConsumerObserver, signal)
        } else {
            disposable
        }
        cont.invokeOnCancellation(AwS563S0100000_1(disposable1, 92))
    }

    fun newFallbackRequest(context: Context, model: MediaModel): Observable4<Bitmap> {
        val flags = if (DarkModeUtils.isDarkMode()) 3 else 1
        return RxObservable.create(FallbackBitmapRequest(flags, context, model))
    }

    fun newBitmapRequest(
        context: Context,
        s: CancellationSignal?,
        clipSize: Size,
        model: MediaModel,
        scale: Boolean,
    ): Observable4<Bitmap> =
        RxObservable.create(BitmapRequest(context, s, clipSize, model, scale))

    fun buildCacheKey(model: MediaModel, clipSize: Size): String =
        buildString {
            append(model.id)
            append('_')
            append(clipSize.width)
            append('x')
            append(clipSize.height)
            append('_')
            append(model.filePath)
        }

    fun pendingCacheKey(model: MediaModel, clipSize: Size): String? {
        if (!isPending(model)) return null
        if (model.id.isBlank()) return null
        val filePath = model.filePath
        if (filePath.isNullOrBlank()) return null
        return buildCacheKey(model, clipSize)
    }

    fun cacheBitmap(model: MediaModel, clipSize: Size, resource: Bitmap?) {
        if (!isPending(model)) return
        if (resource == null || resource.isRecycled) return
        val cacheKey = buildCacheKey(model, clipSize)
        synchronized(memoryCache) {
            memoryCache.put(cacheKey, resource)
        }
    }

    fun isPending(model: MediaModel): Boolean {
        if (!InterceptorHolder2.isEnabled()) return false
        return synchronized(pendingKeys) {
            pendingKeys.contains(model.id)
        }
    }

    fun getOrCreateObservable(
        context: Context,
        model: MediaModel,
        clipSize: Size,
        cacheKey: String,
    ): RxObservable<Bitmap> {
        synchronized(observableCache) {
            observableCache[cacheKey]?.let { return it }
        }
        val source = if (Build.VERSION.SDK_INT >= 29) {
            val s = CancellationSignal()
            if (model is TikTokMediaModel) {
                if (model.loadSource == MediaSource4.PHOTO_PICKER) {
                    RxObservable.create(LocalImageThumbnailSource(model, clipSize, s))
                } else {
                    newBitmapRequest(context, s, clipSize, model, model.isResized)
                }
            } else {
                newBitmapRequest(context, s, clipSize, model, false)
            }
        } else {
            newFallbackRequest(context, model)
        }
        val shared = source.cache()
        synchronized(observableCache) {
            val existing = observableCache[cacheKey]
            if (existing == null) {
                observableCache[cacheKey] = shared
                return shared
            }
            return existing
        }
    }
}

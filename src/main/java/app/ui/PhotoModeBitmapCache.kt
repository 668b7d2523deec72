package app.ui

import android.graphics.Bitmap
import android.os.SystemClock
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS146S1100000_3
import kotlin.jvm.internal.AwS82S1000000_3
import kotlin.text.a0
import kotlin.text.u

object PhotoModeBitmapCache {
    @Volatile
    var cacheReady = false
    @Volatile
    var diskCleanupStarted = false
    val loggerLazy: DeferredValue2<Logger23> = LazyFactory2.createDefault(AFwS177S0000000_3.`get$arr$`(682))
    val loadedKeys = HashSet<String>()
    val bitmapCache = HashMap<String, PendingValue<Bitmap>>()
    val loadingKeys = HashSet<String>()
    val activeBitmaps = HashSet<Bitmap>()
    val cacheDir: DeferredValue2<File> = LazyFactory2.createDefault(AFwS210S0000000_29.`get$arr$`(466))

    fun preloadAllPhotoImages(aweme: Aweme, cacheSource: CacheSource3) {
        val images = aweme.photoModeImageInfo?.imageList as? List<*> ?: EmptyList2
        val imageCount = images.size
        val number: Number = PreloadCountConfig2.preloadCount.value
        val limit = minOf(number.toInt(), imageCount)

        for (i in 0 until limit) {
            val startTime = System.currentTimeMillis()
            val nn: Number = AsyncSaveConfig.asyncSave.value
            val shouldAsync = nn.toInt() != 0
            if (!shouldAsync) {
                val imageLoadTask = FeatureFlagHolder12.holder
                imageLoadTask.loadImage(aweme, i, PhotoBitmapLoadCallback(startTime, cacheSource, aweme))
            } else {
                val imageLoadTask = FeatureFlagHolder12.holder
                val listener = PhotoBitmapSaveCallback(startTime, cacheSource, aweme)
                imageLoadTask.prepareImage(AppContextHolder20.getContext(), aweme, i, listener)
            }
        }

        val replicaUrlList: List<PhotoModeImageUrlModel>? = aweme.photoModeImageInfo?.imageList
        val replicaListSize = replicaUrlList?.size ?: 0
        val validSize = replicaListSize.coerceAtLeast(0)
        val nextCount = PreloadNextConfig.preloadNext.value
        if (nextCount.toInt() != 0 && replicaUrlList != null && replicaUrlList.size - 1 >= 5) {
            val min = minOf(5, validSize)
            for (idx in (limit + 1) until min) {
                val timeMs = SystemClock.elapsedRealtime()
                val imageLoadTask = FeatureFlagHolder12.holder
                val priority = PreloadPriority2.IMMEDIATE
                val diskBitmapLoadCallback = DiskBitmapLoadCallback(idx, timeMs, aweme)
                imageLoadTask.loadImagePrioritized(AppContextHolder20.getContext(), aweme, idx, priority, diskBitmapLoadCallback)
            }
        }
    }

    fun buildCacheFileName(width: Int, height: Int, name: String): String {
        return buildString {
            append(name)
            append("###")
            append(a0.LJJJJI(4, width.toString()))
            append('_')
            append(a0.LJJJJI(4, height.toString()))
        }
    }

    fun startDiskCacheCleanup() {
        if (!PhotoModeFeatureGate.isEnabled()) {
            return
        }
        if (!diskCleanupStarted) {
            diskCleanupStarted = true
            val ioDispatcher = CoroutineDispatchers.ioDispatcher
            val scope = CoroutineScopeFactory2.create(ioDispatcher)
            val cleanupSuspendFunction = ClearDiskCacheCoroutine(null)
            CoroutineLauncher6.launch(scope, null, null, cleanupSuspendFunction, 3)
        }
    }

    fun getCacheDirectory(): File? = cacheDir.value

    fun getCacheFile(imageUrl: String?): LocalFile? {
        if (PhotoModeBitmapCache.getCacheDirectory() == null) {
            return null
        }
        val cacheDir2 = PhotoModeBitmapCache.getCacheDirectory()
        if (cacheDir2 != null && !cacheDir2.exists()) {
            val cacheDir3 = PhotoModeBitmapCache.getCacheDirectory()
            cacheDir3?.mkdirs()
        }
        val cacheDirectory = PhotoModeBitmapCache.getCacheDirectory()
        val hashFileName = FileNameHasher.hash(imageUrl)
        val localFile = LocalFile(cacheDirectory, hashFileName)
        return localFile
    }

    fun decodeBitmapFromFile(width: Int, height: Int, file: File?): Bitmap? {
        return try {
            if (file == null || !file.exists()) {
                return null
            }
            val stream = CacheFileInputStream(file)
            // The whole file holds the raw pixel bytes; a short read means the file is unusable
            val bytes = stream.use { inputStream ->
                val needed = inputStream.available()
                val buffer = ByteArray(needed)
                val nRead = inputStream.read(buffer)
                if (nRead != needed) {
                    return null
                }
                buffer
            }
            val outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            this.getLogger().info("bitmap recover with scaling $width, $height")
            outBitmap?.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
            if (PrepareDrawConfig.prepareDraw.value.toInt() != 0 && outBitmap != null) {
                outBitmap.prepareToDraw()
            }
            outBitmap
        } catch (oom: Exception) {
            this.getLogger().info("too large bitmap $width, $height, e = $oom")
            null
        } catch (oom: OutOfMemoryError) {
            this.getLogger().info("too large bitmap $width, $height, e = $oom")
            null
        }
    }

    fun getLogger(): Logger23 {
        return loggerLazy.value
    }

    fun preloadDiskBitmaps(aweme: Aweme, cacheSource: CacheSource3): Boolean {
        val enabled = PhotoModeFeatureGate.isEnabled()
        if (!enabled) {
            return false
        }
        return try {
            if (getCacheDirectory() == null) {
                false
            } else {
                val cacheDir = getCacheDirectory()
                if (cacheDir != null && !cacheDir.exists()) {
                    false
                } else {
                    val cacheDir2 = getCacheDirectory()
                    if (cacheDir2 != null && !cacheDir2.isDirectory) {
                        false
                    } else {
                        val images = aweme.photoModeImageInfo?.imageList as? List<*> ?: EmptyList2
                        val imageCount = images.size
                        val number = PreloadCountConfig2.preloadCount.value
                        val cachedKeys = minOf(number.toInt(), imageCount)
                        val urlList = HashSet<String>()

                        for (i in 0 until cachedKeys) {
                            val awemePhotoTag = "PhotoModeBitrate"
                            val photos = "aweme photo at init single true"
                            ErrorReporter5.log(4, awemePhotoTag, photos)
                            val imageAtIndex = PhotoModeImageUrlGenerator.getPhotoModeImageAtIndex(aweme, i, true)
                            imageAtIndex?.urlModel?.urlList?.firstOrNull()?.let { url ->
                                FileNameHasher.hash(url).also { urlList.add(it) }
                            }
                        }

                        val cacheDir3 = getCacheDirectory()
                        val files = cacheDir3?.listFiles()
                        if (files.isNullOrEmpty()) {
                            false
                        } else {
                            var offset = 0
                            while (offset < files.size) {
                                val file = files[offset]
                                if (!file.isFile) {
                                    ++offset
                                    continue
                                }
                                val fileName = file.name
                                // File names end with "###" + width + "_" + height, 12 characters in all
                                val extension = TextSlices.head(12, fileName)
                                if (u.LJJIII(extension, "###", false)) {
                                    val urlMarker = extension.substring(3)
                                    val splitString = a0.LJJLI(urlMarker, arrayOf("_"), 0, 6)
                                    val width = CastIntegerProtector.parseInt(splitString[0])
                                    val height = CastIntegerProtector.parseInt(splitString[1])
                                    if (height <= 0) {
                                        ++offset
                                        continue
                                    }
                                    if (width <= 0) {
                                        ++offset
                                        continue
                                    }
                                    val hashedUrl = TextSlices.tail(12, fileName)
                                    getLogger().post(AwS146S1100000_3(urlList, hashedUrl, 25))
                                    if (urlList.contains(hashedUrl)) {
                                        getLogger().post(AwS82S1000000_3(hashedUrl, 17))
                                        loadedKeys.add(hashedUrl)
                                        val ioDispatcher = CoroutineDispatchers.ioDispatcher
                                        val scope = CoroutineScopeFactory2.create(ioDispatcher)
                                        val preloadSuspendFunction = PreloadDiskBitmapsSuspendFunction(width, height, cacheSource, file, hashedUrl, fileName, null)
                                        CoroutineLauncher6.launch(scope, null, null, preloadSuspendFunction, 3)
                                    }
                                }
                                ++offset
                            }
                            !loadedKeys.isEmpty()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            this.getLogger().error("preloadDiskBitmapFilesToMemory error $e")
            loadedKeys.clear()
            false
        }
    }

    fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
    }

    fun writeBitmapToFile(bitmap: Bitmap, target: LocalFile) {
        if (!PhotoModeFeatureGate.isEnabled()) {
            return
        }
        try {
            val outputStream = FileOutput(target)
            try {
                return outputStream.use { stream ->
                    val byteBuffer = ByteBuffer.allocateDirect(bitmap.byteCount)
                    bitmap.copyPixelsToBuffer(byteBuffer)
                    val byteArray = byteBuffer.array()
                    stream.write(byteArray)
                    stream.flush()
                }
            } catch (ioException: IOException) {
                ViewUtils5.logException(ioException)
            }
        } catch (ioException: IOException) {
            ViewUtils5.logException(ioException)
        }
    }
}

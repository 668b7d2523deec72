/*
 * Turns one media-load callback into a single emission of MediaRequestData, after appending media
 * picked through the system photo picker to the queried list. Pending picker URIs are first looked
 * up in a path-keyed cache shared through MediaPickerHelper. Uncached ones are queried through the
 * content resolver on SDK 34 and above and typed by their MIME type. Conversions are filtered by
 * mediaScene, then either cached or removed from the pending URIs depending on a gate, and models
 * whose absolute path fails PathValidator are dropped. A null mediaList leads to onError instead
 * of onNext, and either way the emitter is then completed.
 */
package app.ui

import android.database.Cursor
import android.net.Uri
import android.os.Build
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.vesdk.VEUtils
import java.util.Locale

/**
 * 媒体查询加载器，实现 MediaLoadListener 接口。
 * 用于处理媒体列表查询回调，将查询结果发送到 Emitter 中。
 */
class MediaQueryLoader(
    private val emitter: Emitter<MediaRequestData>,
    private val param: MediaRequestParam
) : MediaLoadListener {

    /**
     * 处理媒体查询回调。
     * @param loadSuccess  查询是否成功
     * @param mediaScene   媒体场景类型
     * @param mediaList    查询到的媒体列表
     * @param loadRequest  加载请求信息
     */
    override fun onMediaLoaded(
        loadSuccess: Boolean,
        mediaScene: Int,
        mediaList: MutableList<MediaModel>?,
        loadRequest: AlbumLoadRequest?
    ) {
        // 如果 Emitter 已被终止（如下游取消订阅），直接返回
        if (emitter.isDisposed) {
            // Nothing further runs here, including onComplete, so a disposed emitter gets no more
            // calls.
            return
        }

        if (mediaList != null) {
            // 处理通过系统相册选择器（Photo Picker）选取的待加载 URI 列表
            val pendingPickerUris = MediaPickerHelper.getPendingPickerUris()

            // 从待加载 URI 列表中转换得到的媒体模型
            val convertedMediaList = if (pendingPickerUris.isNotEmpty()) {
                // This cache is used only below, to obtain a model and a context for URIs that
                // miss the path cache.
                val mediaModelCache = MediaModelCache(
                    ServiceLocator30.appContext,
                    true
                )
                val sceneType = MediaPickerHelper.getSceneType()
                // Decides below whether an image gets type 1 rather than 3.
                val needLivePhoto = sceneType == 10 || sceneType == 46 || sceneType == 44
                val convertedMedia = mutableListOf<MediaModel>()

                // 待转换的 URI 列表（尚未缓存的部分）
                val urisToConvert = mutableListOf<Uri>()

                // 优先从缓存中获取，避免重复 IO
                pendingPickerUris.forEach { uri ->
                    val path = uri.path
                    // The shared cache is keyed by URI path, so a URI whose path is null is always
                    // treated as uncached.
                    val cachedModel = if (path != null) MediaPickerHelper.getMediaCache()[path] else null
                    if (cachedModel != null) {
                        // A cached model of another type is neither kept nor queued for
                        // conversion, so it is skipped for this scene.
                        if (cachedModel.type == mediaScene) {
                            convertedMedia.add(cachedModel)
                        }
                    } else {
                        urisToConvert.add(uri)
                    }
                }

                val newModels = mutableListOf<MediaModel>()

                // 记录转换耗时
                val startTime = System.currentTimeMillis()

                // SDK >= 34 时逐条将 URI 转换为 MediaModel
                val fileKey = ArrayList<TikTokMediaModel>()
                // Below SDK 34 no URI is converted, so only cache hits contribute to the result.
                if (Build.VERSION.SDK_INT >= 34) {
                    for (uri in urisToConvert) {
                        var errorOccurred = false
                        var mediaModel: TikTokMediaModel? = null
                        var cursor: Cursor? = null

                        val key = try {
                            val uriStr = uri.toString()
                            val slashIdx = uriStr.indexOf('/', 0)
                            uriStr.substring(slashIdx + 1)
                        } catch (e: Exception) {
                            uri.toString().hashCode().toString()
                        }

                        try {
                            // The model comes from the cache under the key and the PHOTO_PICKER
                            // source, and the cursor fills this same object, which is collected
                            // afterwards; a null cursor leaves it unfilled but still collected.
                            val cachedModel = mediaModelCache.getModel(key, MediaSource4.PHOTO_PICKER)
                            mediaModel = cachedModel

                            val contentResolver = mediaModelCache.getContext().contentResolver
                            cursor = TextUtils6.queryContent(
                                contentResolver,
                                uri,
                                MediaModelCache.getProjection(),
                                null,
                                null,
                                null,
                                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhkdTRjIENBfvs0uavXjSXEDau27GyYrPSMtMOSTjYTrbL7HVMMpvVq1vjl51klERBXpXX+w==", null)
                            )

                            if (cursor != null) {
                                // A missing column makes getColumnIndexOrThrow throw, and the
                                // catch below then skips this URI.
                                val columnIndex = cursor.getColumnIndexOrThrow("_data")
                                val columnIndex2 = cursor.getColumnIndexOrThrow("_size")
                                val columnIndex3 = cursor.getColumnIndexOrThrow("_display_name")
                                val columnIndex4 = cursor.getColumnIndexOrThrow("mime_type")
                                val columnIndex5 = cursor.getColumnIndexOrThrow("duration")
                                val columnIndex6 = cursor.getColumnIndexOrThrow("width")
                                val columnIndex7 = cursor.getColumnIndexOrThrow("height")

                                // Only the first row is read; an empty cursor flags an error, so
                                // the model is not collected.
                                if (cursor.moveToFirst()) {
                                    cachedModel.localUri = uri
                                    cachedModel.setUriString(uri.toString())
                                    cachedModel.absolutePath = cursor.getString(columnIndex)
                                    cachedModel.fileName = cursor.getString(columnIndex3)
                                    cachedModel.fileSize = cursor.getLong(columnIndex2)

                                    val mediaType = cursor.getString(columnIndex4)
                                    // A null MIME column keeps whatever mimeType the cached model
                                    // already had.
                                    if (mediaType != null) {
                                        cachedModel.mimeType = mediaType
                                    }

                                    cachedModel.width = cursor.getInt(columnIndex6)
                                    cachedModel.height = cursor.getInt(columnIndex7)
                                    cachedModel.duration = cursor.getLong(columnIndex5)

                                    // 根据 MIME 类型推断媒体类型
                                    val mime = cachedModel.mimeType
                                    // For example, video/mp4 gives 4, and audio/mpeg or a null
                                    // type gives 0. An image such as image/png gives 1 when
                                    // needLivePhoto is set and 3 otherwise.
                                    if (mime == null || !mime.startsWith("image/")) {
                                        if (mime != null && mime.startsWith("video/")) {
                                            cachedModel.type = 4
                                        } else {
                                            cachedModel.type = 0
                                        }
                                    } else if (needLivePhoto) {
                                        cachedModel.type = 1
                                    } else {
                                        cachedModel.type = 3
                                    }

                                    // JPEG LivePhoto 检测
                                    val jpegMime = cachedModel.mimeType
                                    // The MIME check is case-insensitive, so IMAGE/JPEG also
                                    // matches; subType is only ever set to 1 here and never
                                    // cleared.
                                    if (jpegMime != null) {
                                        val lowerMime = jpegMime.lowercase(Locale.ROOT)
                                        if (lowerMime.contains("image/jpeg")) {
                                            if (LivePhotoEnabledSwitch.isLivePhotoEnabledFlag()) {
                                                val livePhotoInfo = VEUtils.isLivePhotoForJPEGFile(
                                                    cachedModel.getFilePath(), "", false
                                                )
                                                if (livePhotoInfo) {
                                                    cachedModel.subType = 1
                                                }
                                            }
                                        }
                                    }

                                    cachedModel.albumClass = "Photo Picker"
                                } else {
                                    errorOccurred = true
                                }
                            }
                        } catch (e: Exception) {
                            // 错误处理：输出日志并跳过该条
                            errorOccurred = true
                            // The URI is skipped, and the exception text is logged only in debug
                            // builds.
                            ConditionalRunner.post { "handleSelectedUri error" }
                            val errorMessage: () -> kotlin.String = { "handleSelectedUri error: $e" }
                            if (AppContextProvider2.get().isDebug()) {
                                ConditionalRunner.log("TikTok-CreativeMediaSelector", errorMessage)
                            }
                        } finally {
                            // Runs on every path, including when the query threw before a cursor
                            // was assigned.
                            CursorCloser.close(cursor)
                        }
                        // A model is collected only when no error was flagged and the cache lookup
                        // returned one.
                        if (!errorOccurred) {
                            var fallbackModel = mediaModel
                            if (fallbackModel != null) {
                                fileKey.add(fallbackModel)
                            }
                        }
                    }
                }

                newModels.addAll(fileKey)

                // Measures only the conversion loop; the logged size counts URIs attempted, not
                // models produced.
                val elapsedTime = System.currentTimeMillis() - startTime
                val logMsg: () -> kotlin.String = {
                    "convert from uris to MediaModel, duration: $elapsedTime" +
                            "ms, list size: ${urisToConvert.size}"
                }
                ConditionalRunner.post(logMsg)

                // 按媒体类型过滤转换结果，并写入缓存
                val convertedList = mutableListOf<MediaModel>()
                // Fresh conversions are filtered by mediaScene just like the cache hits above.
                for (element in newModels) {
                    val model = element
                    if (model.type == mediaScene) {
                        convertedList.add(model)
                    }
                }
                // With the gate on, each kept conversion is cached by its URI path, so the next
                // callback takes it from the cache, and the pending URIs stay as they are.
                if (AlbumPickerOptimizeGate.isAlbumPickerOptimized()) {
                    convertedList.forEach { mediaModel ->
                        mediaModel.localUri.path?.let {
                            MediaPickerHelper.getMediaCache()[it] = mediaModel
                        }
                    }
                }
                convertedMedia.addAll(convertedList)
                // With the gate off, the URIs of every converted model, cache hits included, leave
                // the pending list so they are not processed again.
                if (!AlbumPickerOptimizeGate.isAlbumPickerOptimized()) {
                    val pickerUris = MediaPickerHelper.getPendingPickerUris()
                    val urisSet = convertedMedia.map { media ->
                        val localUri = media.localUri
                        localUri
                    }.toSet()
                    pickerUris.removeAll(urisSet)
                }

                // 输出转换结果日志
                ConditionalRunner.post { "photo picker media list size: ${convertedMedia.size}" }

                // 过滤出本地文件存在的（排除已删除/无效的 Uri）
                val validConversions = mutableListOf<MediaModel>()
                // Every entry is cast to TikTokMediaModel, so a cached model of any other subtype
                // would throw ClassCastException here.
                for (element in convertedMedia) {
                    val model = element
                    val filePath = (model as TikTokMediaModel).absolutePath
                    val fileExists = PathValidator.isValid(filePath)
                    // A model whose path fails PathValidator is dropped, and pending URIs matching
                    // the UriPathPredicate built from it are removed.
                    if (fileExists) {
                        validConversions.add(model)
                    } else {
                        // 本地文件不存在，从 pendingUris 中移除对应 Uri
                        MediaPickerHelper.getPendingPickerUris().removeIf(UriPathPredicate<Uri>(model))
                    }
                }
                // Cache hits come first, then new conversions, each group in pending-URI order.
                validConversions
            } else {
                // With no pending picker URIs, the queried list is emitted unchanged.
                emptyList()
            }

            // 将转换后的媒体追加到媒体列表
            mediaList.addAll(convertedMediaList)

            // 将查询结果推送给下游订阅者
            emitter.onNext(MediaRequestData(param, mediaList))
        } else {
            // 查询失败：发送错误通知
            emitter.onError(IllegalStateException("query media failed"))
        }

        // 查询结束，通知下游完成
        emitter.onComplete()
    }
}

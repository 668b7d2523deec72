/*
 * Returns a local creation music file in place of the requested music url when the request belongs
 * to an image-text post. handle reads the url model and decides image-text mode from the post
 * found by sourceId, or from the url model's own fields when no post is found. It skips urls that
 * already sit under the music download directory, then maps musicId to a local path and returns
 * that path if the file exists. In every other case the request goes down the chain unchanged. The
 * cache warmup and the hit or miss reports run in coroutines that handle does not wait for, and
 * the warmup flag and directory path are kept between calls.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.`in`.IMusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * description: 复用隐藏图文的音频本地资源
 */
object ReuseCreationMusicUrlHook : UrlHook {

    private const val TAG = "ReuseCreationMusicUrlHook"

    /**
     * Becomes true after the first warmup launch, so later calls skip the warmup.
     */
    private var musicCacheWarmupState = false

    /**
     * Fetched from IMusicService on any call where it is still null or empty, and kept afterwards.
     */
    private var musicDirPath: String? = null

    override fun handleRequest(request: UrlHookRequest): HookResult = UrlHookDefaults.handleRequest(request)

    override fun isSupported(): Boolean = true

    /**
     * 是不是能拦截
     */
    override fun isValid(): Boolean = true

    /**
     * 拦截结果
     */
    override fun handle(chain: HookChain): HookResult {
        val input = chain.input
        val urlModel = input?.urlModel

        // Without an input or a url model there is nothing to check, so the request passes on
        // unchanged.
        if (input == null || urlModel == null) {
            ToolsLog.info(TAG, "input or urlModel is null")
            return chain.proceed(input)
        }

        // The converted model supplies sourceId, duration, urlKey and urlList for every check
        // below.
        val result = VideoUrlUtils.toVideoUrlModel(urlModel)

        ToolsLog.info(
            TAG,
            buildString {
                append("input.key & music_id= ")
                append(input.musicId)
                append("，input.urlModel.sourceId = ")
                append(urlModel.sourceId)
            })
        ToolsLog.info(TAG, buildString {
            append("urlModel = ")
            append(result)
        })

        if (result == null) {
            ToolsLog.info(TAG, "toVideoUrlModel is null")
            return chain.proceed(input)
        }

        if (result.sourceId.isNullOrEmpty()) {
            ToolsLog.info(TAG, "checkIsImageTextMode sourceId is null")
            ToolsLog.info(TAG, "not image text mode, don't intercept")
            return chain.proceed(input)
        }

        // When findAweme gives no post, the mode is judged from the model's fields, and only if
        // CreationConfig.judgeByParams is on.
        val aweme = pluggableSpi(IAwemeService::class.java)?.findAweme(result.sourceId)
        val isImageTextMode = when {
            aweme == null -> {
                ToolsLog.info(TAG, "checkIsImageTextMode aweme is null, judge by params")
                if (!CreationConfig.judgeByParams.value) {
                    ToolsLog.info(TAG, "only in feed photo")
                    ToolsLog.info(TAG, "not image text mode, don't intercept")
                    return chain.proceed(input)
                }
                // Only a zero duration with a non-empty urlKey can count as image text. For
                // example, duration 0.0 with urlKey "123456" passes, while duration 12.5 or urlKey
                // "12a4" does not.
                if (result.duration != 0.0 || result.urlKey.isNullOrEmpty()) {
                    ToolsLog.info(TAG, "duration == ${result.duration}, urlKey == ${result.urlKey}")
                    ToolsLog.info(TAG, "not image text mode, don't intercept")
                    return chain.proceed(input)
                }
                // 无作品信息时，urlKey 全为数字视为图文
                val isNumber = result.urlKey.all { it.isDigit() }
                ToolsLog.info(TAG, "isNumber = $isNumber")
                isNumber
            }

            else -> {
                ToolsLog.info(
                    TAG,
                    buildString {
                        append("checkIsImageTextMode aweme.isPhotoMode = ")
                        append(aweme.isPhotoMode())
                    })
                aweme.isPhotoMode()
            }
        }
        if (!isImageTextMode) {
            ToolsLog.info(TAG, "not image text mode, don't intercept")
            return chain.proceed(input)
        }

        //进行到这里，认为是隐藏图文

        val urlList = result.urlList
        // A url that starts with the download directory is already local, so no redirect is
        // needed. While the directory is still unknown, no url matches.
        if (!urlList.isNullOrEmpty()) {
            if (musicDirPath.isNullOrEmpty()) {
                musicDirPath = pluggableSpi(IMusicService::class.java)?.downloadDir
            }
            for (url in urlList) {
                val dirPath = musicDirPath
                if (dirPath != null && url.startsWith(dirPath)) {
                    ToolsLog.info(TAG, "url is local, don't intercept")
                    return chain.proceed(input)
                }
            }
        }

        //创作音频缓存预热
        if (!musicCacheWarmupState) {
            // The warmup is launched on a new Default scope and is not awaited, so handle carries
            // on at once.
            CoroutineScope(Dispatchers.Default).launch { MusicCacheWarmup().invoke() }
            musicCacheWarmupState = true
        }

        val musicId = input.musicId
        // The lookup goes from music id to the map entry, to the path, and then to the file's
        // existence. A failure at any step falls through to the miss report below.
        if (!musicId.isNullOrEmpty()) {
            val musicService = pluggableSpi(IMusicService::class.java)
            if (musicService != null) {
                val map = musicService.creationMusicIdToLocalPathMap
                if (!map.isNullOrEmpty()) {
                    ToolsLog.info(TAG, "musicIdToLocalPathMap = $map")
                    val musicPath = map[musicId]
                    if (!musicPath.isNullOrEmpty()) {
                        ToolsLog.info(TAG, "return local musicPath $musicPath")
                        // A failed existence check is logged and reported and gives null, which is
                        // handled the same as a missing file.
                        val exists = kotlin.runCatching {
                            LocalFile(musicPath).exists()
                        }.onFailure { e ->
                            ToolsLog.info(TAG, "checkFilePath fail, e = $e")
                            ExceptionReporter.report(e)
                        }.getOrNull()
                        // Only true returns the local path. A false or null result falls to the
                        // miss path without a separate log line.
                        if (exists == true) {
                            ToolsLog.info(TAG, "use local file, path = $musicPath")
                            val hookResult = HookResult(musicPath)
                            // The hit report runs on IO and is not awaited, so the path returns at
                            // once.
                            CoroutineScope(Dispatchers.IO).launch {
                                CreationMusicCacheHitMob(
                                    isHit = 1,
                                    musicId = musicId
                                ).invoke()
                            }
                            return hookResult
                        }
                    } else {
                        ToolsLog.info(TAG, "music id $musicId don't have local cache")
                    }
                } else {
                    ToolsLog.info(TAG, "musicIdToLocalPathMap is empty")
                }
            } else {
                ToolsLog.info(TAG, "musicIdToLocalPathMap is empty")
            }
        } else {
            ToolsLog.info(TAG, "awemeId == null")
        }

        ToolsLog.info(TAG, "don't find local cache or file not exists")
        // Reached for a missing id, map, entry or file. It reports isHit = 0 with musicId, which
        // may be null, and then proceeds.
        CoroutineScope(Dispatchers.IO).launch {
            CreationMusicCacheHitMob(
                isHit = 0,
                musicId = musicId
            ).invoke()
        }
        return chain.proceed(input)
    }

    override fun handleDefault(chain: HookChain): HookResult = UrlHookDefaults.handleDefault(chain)

    override fun getName(): String = "ReuseCreationMusicUrlHook"

}

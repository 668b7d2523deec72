/*
 * Builds animation compositions from several kinds of source spec and loads their image and font
 * assets. fetchComposition gets a task from createTask and suspends until the task's success or
 * failure listener fires. After a success it loads images, then fonts, on the IO dispatcher before
 * returning. createTask picks a LottiePreloader factory by spec type and by whether the cache key
 * equals the default sentinel. rememberUrlComposition keeps a state holder per spec and starts a
 * load job that fills that holder.
 */
@file:JvmName("CompositionLoader")

package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Sentinel cache key. createTask compares the caller's key against it to choose between the
 * unkeyed and the keyed factory methods.
 */
private const val DEFAULT_CACHE_KEY = "__LottieInternalDefaultCacheKey__"

/**
 * Null and empty input both give null. Any other folder ends up with exactly one trailing slash:
 * "images" becomes "images/", and "images/" is returned unchanged.
 */
fun normalizeFolder(folder: String?): String? {
    if (folder.isNullOrEmpty()) {
        return null
    }
    return if (folder.last() != '/') {
        "$folder/"
    } else {
        folder
    }
}

suspend fun fetchComposition(
    context: Context,
    spec: LottieSpec2,
    imageAssetFolder: String?,
    fontAssetFolder: String?,
    fontFileExtension: String?,
    cacheKey: String?
): AnimationComposition {
    // lookupOnly is false here, so only the FileName branch of createTask behaves differently than
    // it does for the lookup in rememberUrlComposition.
    val task: CompositionTask<AnimationComposition>? = createTask(context, spec, cacheKey, false)

    // A null task means createTask produced nothing for this spec, and that is reported to the
    // caller as IllegalArgumentException.
    if (task == null) {
        throw IllegalArgumentException("Unable to create parsing task for ${spec}.")
    } else {
        // 等待解析任务的成功或失败回调
        val composition: AnimationComposition = suspendCancellableCoroutine { cont ->
            task.addListener { result -> cont.resume(result) }
            // The failure listener resumes with the error, so fetchComposition rethrows it. The
            // success listener resumes with the parsed composition.
            task.addFailureListener { error -> cont.resumeWithException(error) }
        }
        // Each asset job runs only when the composition declares assets of that kind. withContext
        // suspends until the job finishes, so images are fully loaded before fonts start.
        if (composition.images.isNotEmpty()) {
            withContext(CoroutineDispatchers.io, ImageAssetLoadJob(context, composition, imageAssetFolder))
        }
        if (composition.fonts.isNotEmpty()) {
            withContext(
                CoroutineDispatchers.io,
                FontAssetLoadJob(context, composition, fontAssetFolder, fontFileExtension)
            )
        }
        return composition
    }
}

/**
 * The result is null only in the FileName branch when lookupOnly is true. In every other branch, a
 * cacheKey equal to DEFAULT_CACHE_KEY selects the unkeyed factory and any other key, null
 * included, selects the keyed one.
 */
fun createTask(
    context: Context,
    spec: LottieSpec2,
    cacheKey: String?,
    lookupOnly: Boolean,
): CompositionTask<AnimationComposition>? {
    return when (spec) {
        is RawResource -> { // R.raw.xxx
            // The comparison is written in the reverse direction from the other branches, but the
            // outcome is the same: the default key leads to fromRawRes.
            if(cacheKey != DEFAULT_CACHE_KEY) {
                LottiePreloader.fromRawResWithKey(context, 0, cacheKey)
            } else {
                LottiePreloader.fromRawRes(0, context)
            }
        }
        is Url -> { // Url
            if(cacheKey == DEFAULT_CACHE_KEY) {
                LottiePreloader.fromUrl(context, spec.url)
            } else {
                LottiePreloader.fromUrlWithKey(context, spec.url, cacheKey)
            }
        }
        is FileName -> { // 本地文件
            if(!lookupOnly) {
                val fileName: String? = null
                FileInputStreamCompat(fileName)
                fileName!!.endsWith("zip")
                throw NullPointerException()
            } else {
                null
            }
        }
        is Asset2 -> { // assets目录
            if(cacheKey == DEFAULT_CACHE_KEY) {
                LottiePreloader.fromAsset(context, null)
            } else {
                // The keyed asset path wraps an AssetCompositionCallable built on the application
                // context in LottiePreloader.cached under cacheKey.
                val appContext = ViewUtils2.appContextOf(context)
                LottiePreloader.cached(cacheKey, AssetCompositionCallable(appContext, null, cacheKey), null)
            }
        }
        is JsonString -> { // Json
            if(cacheKey == DEFAULT_CACHE_KEY) {
                throw NullPointerException()
            } else {
                LottiePreloader.fromJsonString(null, cacheKey)
            }
        }

        is ContentUri -> { // ContentUri
            // The stream is opened before the key is checked, so it is opened in both branches.
            val stream = ContentResolverHelper.openInputStream(context.contentResolver, null)
            if(cacheKey == DEFAULT_CACHE_KEY) {
                throw NullPointerException()
            } else {
                LottiePreloader.fromJsonInputStream(stream, cacheKey)
            }
        }
    }
}

/**
 * 通过Compose来加载Lottie相关资源
 */
@Composable
fun rememberUrlComposition(
    spec: Url,
): SyncedValueState {
    val task = RememberLottieCompositionTask(null)
    val context = LocalContext.current
    val fontAssetFolder = "fonts/"
    val fontFileExtension = ".ttf"
    // Keyed on spec, so a new spec starts with a fresh holder and recompositions with the same
    // spec keep the old one.
    val syncedValueState = remember(spec) {
        SafeAccessor.mutableStateOf(SyncedValueState())
    }

    // Runs the lookup-only createTask once per spec and key pair. Recompositions with the same
    // pair reuse the remembered result instead of calling createTask again.
    remember(spec, DEFAULT_CACHE_KEY) {
        createTask(context, spec, DEFAULT_CACHE_KEY, true)
    }
    // The effect restarts only when spec changes. The load job receives syncedValueState so it can
    // store its outcome there.
    LaunchedEffect(
        spec,
        DEFAULT_CACHE_KEY,
        LottieCompositionLoadJob(
            task,
            context,
            spec,
            null,
            fontAssetFolder,
            fontFileExtension,
            DEFAULT_CACHE_KEY,
            syncedValueState
        )
    )
    // Returns whatever the holder has at this composition, which may still be the initial
    // SyncedValueState before the job finishes.
    return syncedValueState.value
}

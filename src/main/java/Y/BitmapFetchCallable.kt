/*
 * Runs one of three background jobs, chosen by the integer tag given at construction. Tags 0 and 2
 * load the bitmap asset for each parameter key into a Lottie composition, and tag 1 deletes stored
 * upload rows and then moves a stored cursor. The four untyped captured slots are cast by each job
 * to the types it expects, so the slot order given to the constructor must match the tag. Each job
 * wraps its work in a TraceLogger begin and end pair under its own label.
 */
package Y

import X.CursorRecord
import X.DBService
import X.FetchListener
import X.LottieComposition
import X.LottieResult
import X.LottieViewHolder
import X.LynxPolyfillCallback
import X.PolyfillCallback
import X.TraceLogger
import X.ValueBox
import android.graphics.Bitmap
import com.bytedance.ies.xelement.bytedlottie.LynxBytedLottieView
import com.bytedance.sdui.render.bridge.ReadableMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

/**
 * A tag outside 0 to 2 makes call return null without reading any captured slot.
 */
class BitmapFetchCallable(
    private var captured0: Any?,
    private var captured1: Any?,
    private var captured2: Any?,
    private var captured3: Any?,
    private val tag: Int
) : Callable<Any?> {

    override fun call(): Any? = when (tag) {
        0 -> fetchPolyfillBitmap(this)
        1 -> updateUploadCursorAndDelete(this)
        2 -> fetchLynxPolyfillBitmap(this)
        else -> null
    }

    /**
     * Each key whose name matches an asset in the composition gets a URL built as the parameter
     * value followed by the asset prefix. That load is handed to the host with a PolyfillCallback,
     * which shares the bitmap map, the counter and the listener. Keys with no matching asset start
     * no load.
     */
    private fun fetchPolyfillBitmap(callable: BitmapFetchCallable): Any? {
        val parameters = callable.captured0 as ReadableMap
        val listener = callable.captured1 as FetchListener
        val composition = callable.captured2 as LottieComposition
        val host = callable.captured3 as LottieViewHolder

        TraceLogger.begin("SDUIBytedLottieView@4d0c.fetchPolyfillBitmap\$1L")
        val iterator = parameters.keySetIterator()
        val bitmaps = HashMap<String, Bitmap>()
        // An empty map has nothing to load, so the listener is told of success at once with an
        // empty string.
        val result = if (parameters.size() == 0) {
            listener.onSuccess("")
            LottieResult("")
        } else {
            // The counter starts at the full key count, including keys with no asset, and is
            // shared by every callback started in this call.
            val remaining = AtomicInteger(parameters.size())
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                val value = parameters.getString(key)
                val asset = composition.assets.get(key)
                if (asset != null) {
                    // The URL is held in a ValueBox that is also passed to the callback, not kept
                    // as a plain local.
                    val resolved = ValueBox<String>().also { ref ->
                        ref.element = value + asset.prefix
                        LottieViewHolder.validateUrl(ref.element)
                    }
                    host.loadAsset(
                        resolved.element!!,
                        key,
                        asset,
                        PolyfillCallback(bitmaps, remaining, listener, composition, host, parameters, resolved)
                    )
                }
            }
            // The same empty LottieResult is returned whether or not loads were started; each load
            // finishes later in its callback.
            LottieResult("")
        }
        TraceLogger.end("SDUIBytedLottieView@4d0c.fetchPolyfillBitmap\$1L")
        return result
    }

    /**
     * The first id list is removed with deleteByIds and the second with deleteByIdsForUpload. The
     * cursor is then written only if the deciding deletion removed at least one row. The result is
     * true only when the cursor update changed a row.
     */
    private fun updateUploadCursorAndDelete(callable: BitmapFetchCallable): Any? {
        val ids1 = callable.captured0 as List<String>
        val dbService = callable.captured1 as DBService
        val ids2 = callable.captured2 as List<String>
        val cursor = callable.captured3 as CursorRecord

        TraceLogger.begin("DBServiceImplV4\$updateUploadCursorAndDelete\$1@f17.invoke\$1L")
        // An empty list skips its dao call and counts as no deletion. Example: ids1 = [a], ids2 =
        // [] and one row deleted gives deleted1 true, so the cursor is written.
        val deleted1 = ids1.isNotEmpty() && dbService.getUploadDao().deleteByIds(ids1) > 0
        val deleted2 = ids2.isNotEmpty() && dbService.getUploadDao().deleteByIdsForUpload(ids2) > 0
        // When the second list is not empty, its deletion alone decides whether the cursor is updated
        val result = if (if (ids2.isNotEmpty()) deleted2 else deleted1) {
            dbService.getCursorStore().updateCursor(cursor.cursorTime, cursor.cursorId) > 0
        } else {
            // Example: ids1 removes two rows but ids2 = [b] removes none, so deleted2 is false,
            // the cursor is left as it is, and false is returned.
            false
        }
        TraceLogger.end("DBServiceImplV4\$updateUploadCursorAndDelete\$1@f17.invoke\$1L")
        return result
    }

    /**
     * Follows the tag 0 flow for a Lynx view, with two differences. The URL is the asset prefix
     * followed by the parameter value, the reverse order, and it passes through host.resolveUrl
     * before loading. Each load gets a LynxPolyfillCallback.
     */
    private fun fetchLynxPolyfillBitmap(callable: BitmapFetchCallable): Any? {
        val parameters = callable.captured0 as com.zenlafen.react.bridge.ReadableMap
        val listener = callable.captured1 as FetchListener
        val composition = callable.captured2 as LottieComposition
        val host = callable.captured3 as LynxBytedLottieView

        TraceLogger.begin("LynxBytedLottieView@7d8e.fetchPolyfillBitmap\$1L")
        val iterator = parameters.keySetIterator()
        val bitmaps = HashMap<String, Bitmap>()
        val result = if (parameters.size() == 0) {
            listener.onSuccess("")
            LottieResult("")
        } else {
            val remaining = AtomicInteger(parameters.size())
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                val value = parameters.getString(key)
                val asset = composition.assets.get(key)
                if (asset != null) {
                    val resolved = ValueBox<String>().also { ref ->
                        ref.element = buildString {
                            append(asset.prefix)
                            append(value)
                        }
                    }
                    host.loadAsset(
                        host.resolveUrl(resolved.element!!),
                        key,
                        asset,
                        LynxPolyfillCallback(bitmaps, remaining, listener, composition, host, parameters, resolved)
                    )
                }
            }
            LottieResult("")
        }
        TraceLogger.end("LynxBytedLottieView@7d8e.fetchPolyfillBitmap\$1L")
        return result
    }
}

package app.ui

import android.graphics.Bitmap
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import java.util.concurrent.CancellationException

/**
 * Loads the static map bitmap for [url], shows it in [imageView] and adds that view to [container].
 * [onCancel] runs when the load is cancelled and [onError] when it fails.
 */
internal suspend fun loadStaticMapSuspend(
    deferred: ValueErrorCollector<Bitmap>,
    url: String,
    onCancel: (() -> Unit)?,
    onError: (() -> Unit)?,
    imageView: TuxIconView,
    container: ViewGroup,
    onSuccess: (() -> Unit)?
): Unit {
    TraceSection.begin("DynamicMapUtilsKt@a976.loadStaticMap\$2\$1")
    try {
        // The bitmap is handed to the collector and then read back through await, so the view only
        // ever shows what await returns.
        deferred.acceptValue(MapBitmapLoader.load(url))
        val awaitMap: Bitmap = deferred.await()
        imageView.setImageBitmap(awaitMap)
        container.addView(imageView)
        onSuccess?.invoke()
    } catch (e: CancellationException) {
        // This catch must come before Exception because CancellationException is a subclass of it;
        // if the order were swapped, cancellation would call onError.
        onCancel?.invoke()
    } catch (e: Exception) {
        onError?.invoke()
    }
    // Reached after success, cancellation and error alike, since neither catch block rethrows.
    TraceSection.end("DynamicMapUtilsKt@a976.loadStaticMap\$2\$1")
}

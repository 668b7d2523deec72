/*
 * Runs shortCutLottieBlock on the IO dispatcher with every argument passed through unchanged, and
 * wraps it in TraceLogger begin and end markers that share one label.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.livesdk.impl.revenue.treasurebox.model.ActivityTreasureBoxInfoModel4FE
import com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addShortCutWithLottieCoroutine(shortCutId: String, shortCutName: String, readyLatch: CountDownLatch, lottieView: ShortCutLottieView, doneLatch: CountDownLatch, widget: ActivityTreasureBoxWidget, shortCutTitle: String, entry: MutableMap.MutableEntry<Int, ActivityTreasureBoxInfoModel4FE>, showLottie: Boolean, uri: Uri) {
    TraceLogger.begin("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie${'$'}1");
    // withContext suspends the caller until the block returns, so the end marker is recorded only
    // after shortCutLottieBlock has finished on the IO thread.
    withContext(Dispatchers.IO) {
        shortCutLottieBlock(shortCutId, shortCutName, readyLatch, lottieView, doneLatch, widget, shortCutTitle, entry, showLottie, uri);
    }
    TraceLogger.end("ActivityTreasureBoxWidget@fb6.addShortCutWithLottie${'$'}1");
}

/*
 * Waits 400, launches the icon update on the IoDispatcher dispatcher, waits 2400 more, then
 * launches the icon-showing step with the label, all inside one trace section.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bottomtab.BottomTabCustomDotHandler

suspend fun BottomTabCustomIconCoroutine(
    handler: BottomTabCustomDotHandler,
    iconBitmap: Bitmap,
    label: String
) {
    TraceLogger.begin("BottomTabCustomDotHandler@3c8b.tryToShowCustomIcon\$1\$1")
    DelayHelper2.delay(400L)
    val mainDispatcher = IoDispatcher.INSTANCE.getDispatcher()
    CoroutineLauncher6.INSTANCE.launch(mainDispatcher) {
        BottomTabCustomIconUpdater(handler, iconBitmap)
    }
    // The second launch happens at least 2800 after entry (400 plus 2400).
    DelayHelper2.delay(2400L)
    CoroutineLauncher6.INSTANCE.launch(IoDispatcher.INSTANCE.getDispatcher()) {
        BottomTabCustomIconShower(handler, iconBitmap, label)
    }
    TraceLogger.end("BottomTabCustomDotHandler@3c8b.tryToShowCustomIcon\$1\$1")
}

/*
 * Waits eight seconds, then asks the bulletin view to animate to the next bulletin, passing a
 * runnable that restarts display at currentIndex once run.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlinx.coroutines.delay

suspend fun BulletinMarqueeEndCoroutine(
  bulletinView: BulletinView,
) {
  TraceLogger.begin("BulletinView@89c6.startDisplay$1\$1\$1\$onMarqueeEnd\$2")
  delay(8000L)
  bulletinView.displayNext(Runnable {
    bulletinView.startDisplay(ListProtector.get(bulletinView.bulletins, bulletinView.currentIndex))
  })
  TraceLogger.end("BulletinView@89c6.startDisplay$1\$1\$1\$onMarqueeEnd\$2")
}

/*
 * Keeps shared decoding state in one object: two atomic flags, a HandlerThread that is built here
 * but not started, and a LazyFactory value whose factory makes another thread with the same name.
 */
package app.ui

import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicBoolean

internal object MultiPlayerDecodingHolder {
    val initialized: AtomicBoolean = AtomicBoolean(false)
    val decodingThread: HandlerThread = HandlerThread("TTMultiplePlayerImplV2_DecodingThread")
    val running: AtomicBoolean = AtomicBoolean(false)
    val lazyValue = LazyFactory.create(LazyMode.NONE, { HandlerThread("TTMultiplePlayerImplV2_DecodingThread") })
}

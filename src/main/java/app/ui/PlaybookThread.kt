/*
 * Runs a block on the link-mic play thread, either right away when already on that thread's looper
 * or by posting it to the thread's handler.
 */
package app.ui

import android.os.Looper

fun runOnLinkMicThread(function: () -> Unit) {
  val linkMicPlayThread = LinkMicPlayThread.instance
  // The null check keeps a caller with no looper, whose myLooper is null, from matching a thread
  // whose looper is not ready yet.
  if (linkMicPlayThread.thread.looper != null &&
    linkMicPlayThread.thread.looper == Looper.myLooper()
  ) {
    function()
  } else {
    val runnable = Runnable { function() }
    // A dead thread is only reported, and the runnable is still posted afterwards.
    if (!linkMicPlayThread.thread.isAlive) {
      ErrorReporter.report("Link-Mic-Play-Thread not alive", Throwable())
    }
    ViewUtils.postRunnable(linkMicPlayThread.handler, runnable)
  }
}

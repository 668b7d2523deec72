/*
 * Wraps a callback-based download from ShareAwemeAdapter in a cancellable coroutine, suspending
 * until DownloadVideoCallback resumes the continuation with the Pair result.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun downloadVideoAsync(context: Context?, view: View, aweme: Aweme?, channel: String?, sharePackage: SharePackage): Pair<String?, Boolean>
  = suspendCancellableCoroutine { continuation ->
  val startTime = Ref.LongRef()
  startTime.element = System.currentTimeMillis()
  val progressTime = Ref.LongRef()
  progressTime.element = System.currentTimeMillis()
  val activity: Activity? = context.findActivity()
  val isInstagram = channel == "instagram"
  // Bundle.getInt gives 0 when page_type is absent, and a missing enter_from becomes "".
  val pageType = sharePackage.extras.getInt("page_type")
  val callback = DownloadVideoCallback(progressTime, sharePackage, startTime, continuation)
  val enterFrom = sharePackage.extras.getString("enter_from") ?: ""
  ShareAwemeAdapter.adapter.downloadVideo(
    activity, view, aweme, isInstagram, pageType, channel, callback, enterFrom, sharePackage
  )
}

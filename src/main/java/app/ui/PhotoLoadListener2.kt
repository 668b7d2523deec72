/*
 * Reacts to image-load callbacks for one SinglePhotoView by updating its PhotoStatusView and
 * reporting failures. Only the final-image and view-failure callbacks do any work; the other
 * callbacks are empty. On a view failure with retry allowed and PhotoExperiment on, it inflates
 * the status view from the stub the first time it is needed and sizes it to the photo. It also
 * installs a tap handler that reloads through PhotoBinder with the view's current data. Every view
 * failure also sends an "image_play_fail" event, with its duration measured from the view's
 * loadStartTime, which bindPhoto sets and a successful load resets.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min

class PhotoLoadListener2(val photoView: SinglePhotoView) : ImageLoadListener {

    override fun onSubmit(uri: Uri) {

    }

    override fun onFinalImageSet(uri: Uri, view: View?, imageInfo: ImageInfo2?, anim: Animatable?) {
        // A null ImageInfo2 is handled as a failed load. The overlay shows RETRY when showRetry is
        // set and LOADING_FAIL otherwise. If the overlay has not been created yet, nothing
        // changes.
        if (imageInfo == null) {
            photoView.photoStatusView?.setStatus(
                if (photoView.showRetry) {
                    PhotoStatus.RETRY
                } else {
                    PhotoStatus.LOADING_FAIL
                }
            )
        } else {
            // Success clears loading and restarts the timer, so a later failure's duration counts
            // from this moment, and then hides the overlay.
            photoView.loading = false
            photoView.loadStartTime = System.currentTimeMillis()
            photoView.photoStatusView?.setStatus(PhotoStatus.LOADING_SUCCESS)
        }
    }

    override fun onIntermediateImageSet(uri: Uri, imageInfo: ImageInfo2?) {

    }

    override fun onLoadFailed(uri: Uri, error: Throwable?) {

    }

    override fun onViewReset(uri: Uri, view: View?) {

    }

    override fun onViewLoadFailed(uri: Uri, view: View?, error: Throwable?) {
        // With the experiment on, init only looks up the stub, so photoStatusView stays null until
        // the first failure inflates it here.
        if (photoView.showRetry && PhotoExperiment.isEnabled()) {
            if (photoView.photoStatusView == null) {
                // If inflation fails with IllegalStateException, the error is logged and
                // swallowed. photoStatusView then stays null, every ?. update below is skipped,
                // and the event is still reported.
                try {
                    val stub = photoView.statusViewStub
                    photoView.photoStatusView = stub?.let {
                        it.setLayoutResource(R.layout.ccw)
                        it.inflate()
                    } as PhotoStatusView?
                } catch (e: IllegalStateException) {
                    UILogUtils.logDebug("SinglePhotoView", "inflate photoStatusView failed by error $e")
                }
            }
            val photoInfo = photoView.photoInfo
            val photoSizeOp = photoInfo?.size
            photoView.photoStatusView?.let { ViewSetter.setVisibility(View.VISIBLE, it) }
            photoView.photoStatusView?.setStatus(PhotoStatus.RETRY)
            photoView.photoStatusView?.let { statusView ->
                val width = photoSizeOp?.first ?: 0
                val height = photoSizeOp?.second ?: 0
                statusView.layoutParams?.let {
                    it.width = width
                    it.height = height
                    ViewSetter.setLayoutParams(statusView, it)
                }
            }

            photoView.updateStatusViewGravity(photoView.photoInfo?.alignStart ?: false)

            // The retry tap is wired only when an aweme is bound. photoSizeOp is captured now,
            // while photoInfo is read again at tap time. If either is null, the tap only switches
            // the overlay to LOADING and no reload starts.
            photoView.aweme?.let { aweme ->
                photoView.photoStatusView?.setRootClickListener {
                    photoView.photoStatusView?.setStatus(PhotoStatus.LOADING)
                    val info = photoView.photoInfo
                    if (info != null && photoSizeOp != null) {
                        PhotoBinder.loadPhotoImage(
                            info.image,
                            photoView.imgView,
                            photoSizeOp,
                            aweme,
                            photoView.monitorListener,
                            photoView.imgView.context,
                            info.position,
                            photoView.imageDisplayListener,
                            photoView.photoStyle == 0
                        )
                    }
                }
            }

        } else {
            photoView.photoStatusView?.setStatus(
                if (photoView.showRetry) {
                    PhotoStatus.RETRY
                } else {
                    PhotoStatus.LOADING_FAIL
                }
            )
        }

        // Missing data falls back to defaults: position 0, total 0, error_type -1, and the text
        // "null" when there is no error.
        val position_index = photoView.photoInfo?.position ?: 0
        val total_count = photoView.aweme?.let { PhotoCountUtils.photoCount(it) } ?: 0
        val errorType = error?.let { ErrorCodeUtils.errorCode(it) } ?: -1
        // The message is cut to at most 100 characters. A 250-character message keeps its first
        // 100, and a 40-character one is kept whole.
        val msg: String = (error?.let { ErrorCodeUtils.errorMessage(it) } ?: "null").let {
            it.substring(0, min(it.length, 100))
        }
        val detail: String = (error as? NetworkException)?.requestInfo?.toString() ?: ""
        val groupId = photoView.aweme?.aid ?: ""
        // This is the time since bindPhoto or the last success. For example, binding at 1000 ms
        // and failing at 1850 ms gives 850.
        val duration = System.currentTimeMillis() - photoView.loadStartTime
        val params = EventMapBuilder<String, Any>()
        params.putAll(MapUtils.mapOfPairs(
            Pair("image_index", position_index),
            Pair("total_count", total_count),
            Pair("error_type", errorType),
            Pair("error_msg", msg),
            Pair("request_info", detail),
            Pair("group_id", groupId),
            Pair("duration", duration),
            Pair("friends_tab_version", "v3.0")
        ))
        EventReporter.reportEvent("image_play_fail", params.build())
    }

}

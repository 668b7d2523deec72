/*
 * Routes one asynchronous result into one of four callback bodies, chosen by variant. Variant 0
 * checks an identity-photo result, then either resets the camera session or forwards the stored
 * frame. Variant 1 logs and caches a loaded bitmap, then runs a follow-up. Variant 2 merges a
 * navigation-list response onto the current state. Variant 3 applies a diff result to a grid
 * adapter on the main thread. target and param hold each body's receiver and extra argument, so
 * their runtime types must match the variant. Each body sits inside a begin/end trace pair with a
 * matching tag.
 */
package Y

import X.BackgroundImageLoader3
import X.CameraSession
import X.Consumer2
import X.DelayedPoster
import X.DiffResult4
import X.MediaGridAdapter
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils5

import android.graphics.Bitmap
import android.os.Looper

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.wallet.data.model.kyc.KYCIqaIdPhotoResult
import com.bytedance.common.utility.Logger
import com.ss.android.ugc.aweme.model.api.data.ProfileNaviDataModel
import com.ss.android.ugc.aweme.model.api.response.ProfileNaviListResponse
import com.ss.android.ugc.aweme.viewModel.ProfileNaviSwitcherState
import com.ss.android.ugc.aweme.viewModel.ProfileNaviSwitcherViewModel

import java.lang.ref.SoftReference

import kotlin.jvm.internal.AwS388S0200000_29

class CallbackConsumer5(
    var target: Any?,
    var param: Any?,
    val variant: Int
) : Consumer2<Any?> {

    /**
     * This constructor leaves param null, so in variant 1 the follow-up Runnable is skipped by the
     * safe call.
     */
    constructor(image: ImageModel, variant: Int) : this(image as Any?, null as Any?, variant)

    override fun accept(value: Any?) {
        when (variant) {
            0 -> {
                TraceLogger.begin("KYCCameraManager@32ab.upLoadIaqVerify\$disposable\$2")
                val r = value as KYCIqaIdPhotoResult?
                Logger.e("KYCCameraManager", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().apply {
                    append("upLoadIaqVerify success, valid? : ")
                    append(r?.isValid)
                    append('.')
                }))
                // A null result and an invalid one both reset the session. Only a valid result
                // hands param, the captured frame bytes, to frameCallback, and only if a callback
                // is set.
                if (r == null || !r.isValid) {
                    (target as CameraSession).reset()
                } else {
                    (target as CameraSession).frameCallback?.onFrame(param as ByteArray?)
                }
                TraceLogger.end("KYCCameraManager@32ab.upLoadIaqVerify\$disposable\$2")
            }
            1 -> {
                TraceLogger.begin("NinePatchUtil@39c.preloadNinePatchBitmap\$2")
                val bm = value as Bitmap
                val url = (target as ImageModel).mUri
                // Integer division records whole kilobytes: a 5000-byte bitmap is logged as 4.
                BackgroundImageLoader3.recordLoad(bm.byteCount / 1024, "network", url)
                // An empty uri skips caching. The soft reference lets the cached bitmap be
                // reclaimed under memory pressure.
                if ((target as ImageModel).mUri.isNotEmpty()) {
                    val memCache = BackgroundImageLoader3.memoryCache
                    memCache.put((target as ImageModel).mUri, SoftReference(bm))
                }
                (param as Runnable?)?.run()
                TraceLogger.end("NinePatchUtil@39c.preloadNinePatchBitmap\$2")
            }
            2 -> {
                TraceLogger.begin("ProfileNaviSwitcherViewModel@e6d.getNaviList\$1\$1")
                val resp = value as ProfileNaviListResponse?
                if (resp != null && resp.error_code == 0) {
                    val states = (target as ProfileNaviSwitcherState).naviList
                    // Existing entries come first and response entries are appended after them. A
                    // null list on either side is skipped, so 3 existing plus 2 new gives 5.
                    val newList = ArrayList<ProfileNaviDataModel>()
                    states?.let { newList.addAll(it) }
                    resp.naviList?.let { newList.addAll(it) }
                    (param as ProfileNaviSwitcherViewModel).setState(AwS388S0200000_29(newList, resp, 18))
                }
                TraceLogger.end("ProfileNaviSwitcherViewModel@e6d.getNaviList\$1\$1")
            }
            3 -> {
                TraceLogger.begin("MvImageChooseAdapter@89e4.setPageLoadData\$disposable\$1")
                val result = value as DiffResult4
                @Suppress("UNCHECKED_CAST")
                if (Looper.getMainLooper().thread === Thread.currentThread()) {
                    (target as MediaGridAdapter).updateMedia(result, param as List<Any>)
                } else {
                    DelayedPoster.post(0L) {
                        (target as MediaGridAdapter).updateMedia(result, param as List<Any>)
                    }
                }
                TraceLogger.end("MvImageChooseAdapter@89e4.setPageLoadData\$disposable\$1")
            }
        }
    }
}

/*
 * Handles a bridge call that opens an image picker and returns the ids of the chosen images.
 * `handle` stores the request params and completion block in fields, sets a back-press callback,
 * and starts the picker through the host subscription service. `onActivityResult` reads those
 * fields, so it relies on `handle` having run first. It answers the block with the ids, then
 * processes each image in a lifecycle-bound task and sends a timing event.
 */
package app.ui

import android.content.Intent
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import kotlin.jvm.internal.Ref.IntRef

class ChooseImageForSubV2Method : IdlMethodBase(), IdlMethodHandler {

    /**
     * Set by `handle` and read by `onActivityResult`; a new call overwrites the values left by an
     * earlier one.
     */
    private var chooseImageParams: ChooseImageParams? = null // 用于存储请求的图片参数
    private var completionBlock: CompletionBlock<ImageIdsResult>? = null // 用于回调的完成块
    private var isPanelHeightSet = false
    private val chooseImageRequestCode = 121 // 用于选择图片的请求码，方便区分或标识结果
    /**
     * `onActivityResult` compares this value with the result code, not the request code.
     */
    private val chooseLiveSubMediaRequestCode = 122

    override fun handle(
            model: XBaseParamModel,
            block: CompletionBlock<ImageIdsResult>,
            t: BridgeContext,
        ) {
        // The cast throws `ClassCastException` if the bridge passes any other model type.
        val ka = model as ChooseImageParams
        chooseImageParams = ka

        completionBlock = block

        val sparkContext = SparkContext.LIZIZ(IBridgeSdkContext?.containerID) as? SparkContext
        // If there is no host, or the host is not a `SparkBackPressHost`, no back-press listener
        // is set.
        val host = sparkContext?.LJJIJIL()
        (host as? SparkBackPressHost)?.setBackPressListener(
                ChooseImageBackPressCallback(this)
        )
        // panel高度设置
        val panelHeightRatio = ka.panelHeightRatio?.toInt()
        // The flag is true only when the ratio converts to a positive Int; a fractional ratio such
        // as 0.5 becomes 0 and leaves it false.
        isPanelHeightSet = if (panelHeightRatio != null && panelHeightRatio > 0) true else false
        // 获取直播订阅接口实例
        val hostSubscription = ServiceLocator.get(IHostSubscription::class.java)

        // Publishes true on the `LiveChannelKey` channel only when a positive ratio was given.
        if (isPanelHeightSet) DataChannelGlobal.LLILLJJLI.fG2<Boolean>(LiveChannelKey::class.java, true)
        // Fragment hosts take the path that groups the size limits into `ImageParams2`; any other
        // host falls back to the container's activity.
        if (host is Fragment) {
            hostSubscription.z92(
                    host,
                    chooseImageRequestCode,
                    chooseLiveSubMediaRequestCode,
                    ka.maxCount.toInt(),
                    ka.emotesShowStyle?.toInt() ?: 0,
                    ImageParams2(
                            ka.minWidth.toInt(),
                            ka.minHeight.toInt(),
                            ka.maxWidth.toInt(),
                            ka.maxHeight.toInt(),
                            ka.maxSize.toInt()
                        ),
                    ka.logInfo ?: emptyMap(),
                    100,
                    panelHeightRatio ?: 0
                )
        } else {
            val activity = IBridgeSdkContext?.getActivity()
            // Without an activity no picker opens, so the completion block is not called for this
            // request.
            if (activity != null) {
                hostSubscription.BC1(
                        activity,
                        chooseImageRequestCode,
                        chooseLiveSubMediaRequestCode,
                        ka.maxCount.toInt(),
                        ka.emotesShowStyle?.toInt() ?: 0,
                        ka.minWidth.toInt(),
                        ka.minHeight.toInt(),
                        ka.maxWidth.toInt(),
                        ka.maxHeight.toInt(),
                        ka.maxSize.toInt(),
                        ka.logInfo ?: emptyMap(),
                        panelHeightRatio ?: 0
                    )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 处理 Activity 结果
        if (chooseLiveSubMediaRequestCode != resultCode) return
        // Only a result whose result code is 122 and whose request code is 121 is handled;
        // anything else returns before the event is sent.
        if (chooseImageRequestCode != requestCode) return
        var listSize = 0
        // Thread CPU time, so the reported cost leaves out time this thread spent waiting.
        val threadTimeMillis = SystemClock.currentThreadTimeMillis()
        val hostSubscription = ServiceLocator.get(IHostSubscription::class.java)
        // A null param, context, host context or intent skips all processing and leaves the block
        // unanswered, but the event is still sent with a count of 0.
        chooseImageParams?.let { cip ->
            IBridgeSdkContext?.getContext()?.let { it1 ->
                val context = ActivityUtils4.getHostContextOrTop(it1, false) ?: return@let null
                intent?.let { it ->
                    val key =
                            when (cip.emotesShowStyle) {
                                // Styles 1 and 2 read the live sub media result; null and any
                                // other style read the photo result.
                                1,
                                2 -> "choose_live_sub_media"
                                else -> "choose_photo"
                            }
                    val list = hostSubscription.Bt1(it, key)
                    listSize = list.size
                    val uf = ModelFactory.create(ImageIdsResult::class.java, null) as ImageIdsResult
                    val imageIds = mutableListOf<String>()
                    // The ids keep the order of the returned list.
                    imageIds.addAll(list.map { it.uuidStr })
                    uf.imageIDs = imageIds
                    // The caller gets the ids at once, before any of the per-image file work below
                    // has run.
                    completionBlock?.onSuccess(uf, "")
                    // Per-image work runs only when a lifecycle owner is found, and it is launched
                    // within that owner's lifecycle.
                    val owner = ActivityUtils4.getLifecycleOwner(context, false)
                    if (owner != null) {
                        ViewUtils.launchInLifecycle(owner, Dispatchers2.LIZJ) {
                            // `IntRef` holders let the counts updated inside the loop be handed to
                            // the finish lambda as shared objects.
                            val sumLittlePhoto = IntRef()
                            val sumCrop = IntRef()
                            list.forEach { so ->
                                val file =
                                        ServiceLocator.get(
                                                        IHostSubscription::class.java
                                                    )
                                                .ih2(
                                                        context,
                                                        so,
                                                        cip.minWidth.toInt(),
                                                        cip.minHeight.toInt(),
                                                        cip.maxWidth.toInt(),
                                                        cip.maxHeight.toInt(),
                                                        true
                                                    )
                                // An image with no file is passed to its own lambda and adds to
                                // neither count.
                                if (file == null) {
                                    ViewUtils.runInBackground(
                                            ParsePictureNullLambda(so, cip, 81)
                                        )
                                } else {
                                    // One image can count as both a little photo and a cropped
                                    // image.
                                    if (file.isLittlePhoto) {
                                        sumLittlePhoto.element++
                                    }
                                    if (file.isCropped) {
                                        sumCrop.element++
                                    }

                                    ViewUtils.runInBackground(
                                            ParsePictureFileLambda(so, file, cip, 18)
                                        )
                                }
                            }

                            // Queued after the loop has handed off every image, with the final
                            // counts and the whole list.
                            ViewUtils.runInBackground(
                                    ParsePictureFinishLambda(sumLittlePhoto, context, cip, sumCrop, list, 1)
                                )
                        }
                    }
                }
            }
        }

        // `listSize` is 0 when no intent or context was available.
        val event = EventFactory.createEvent("livesdk_subscription_jsb_chooseImage_for_sub")
        event.putValue(SystemClock.currentThreadTimeMillis() - threadTimeMillis, "cost")
        event.putValue(listSize, "image_list_count")
        event.send()
    }
}

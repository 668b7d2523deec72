/*
 * Routes a live task schema request to one of four abstract actions: the record page, going live,
 * or the playbook panel with or without a data channel. handle first screens out the revert
 * setting and the scan screen. handleLiveSchema then tags the request with an activityId from a
 * Spark page, sets the shared isOwner flag, and may defer itself until that page closes, bounded
 * by retryCount. Query parameters and ownership then choose the action, and buildOneTapGoLiveUri
 * builds the go-live link for subclasses.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.browser.IHybridContainerManageService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookRevertSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * 直播任务schema处理的基类
 */
abstract class BasePlaybookSchemaHandler(val handlerParams: SchemaHandlerParams) :
    SchemaHandler<SchemaRequest>() {

    /**
     * Each deferral in the should_close_page path decrements this, and any pass that gets beyond
     * that path resets it to 5, so one request is deferred at most five times in a row.
     */
    var retryCount = 5
    override fun handle(
        context: Context,
        nv: SchemaRequest,
        map: Map<String, String>
    ): Boolean {
        mark("BasePlaybookSchemaHandler", "uri: ${nv.uri}")
        // With the revert setting on, a toast is shown and false is returned before any other
        // check runs.
        if (LinkMicPlaybookRevertSetting.getValue()) {
            ToastUtils.showText(R.string.wwm)
            return false
        }
        val popTopActivity = getService(IHostAction::class.java)?.topFragmentActivity
        val popTopActivityName = popTopActivity?.javaClass?.simpleName
        // On the scan screen, handling passes to a ScanActivityLifecycleCallbacks holding this
        // handler, the context, the request and the map, and true is returned at once.
        if (popTopActivityName == "ScanQRCodeActivityV2") {
            popTopActivity?.application?.registerActivityLifecycleCallbacks(
                ScanActivityLifecycleCallbacks(
                    this,
                    context,
                    nv,
                    map,
                    popTopActivity
                )
            )
            return true
        }
        return handleLiveSchema(context, nv, map)
    }

    fun handleLiveSchema(
        context: Context,
        nv: SchemaRequest,
        map: Map<String, String>
    ): Boolean {
        val mBaseApk = getService(IHostAction::class.java).topActivity
        if (mBaseApk is SparkActivity) {
            // 从当前Spark页面的链接中读取activityId
            val url = (mBaseApk as SparkActivity?)?.LLLLZLL()
            // The URL is parsed, normalized and parsed again; any exception is logged and counts
            // as no activityId.
            val activityId = if (url != null) {
                try {
                    UriProtector.parse(UriProtector.parse(url).normalizeUrl()).getQueryParam("activityId")
                } catch (e: Exception) {
                    mWarn("BasePlaybookSchemaHandler", "parse url error:${e.message}")
                    null
                }
            } else {
                null
            }
            if (activityId != null) {
                nv.uri?.let { uri ->
                    val paramFrom = uri.getQueryParam("from")
                    // An existing non-empty from is kept; otherwise activityId=42 gives
                    // from=activityId42, written back onto the request.
                    if (paramFrom.isNullOrEmpty()) {
                        val builder = uri.buildUpon()
                        val newFromParam = "activityId$activityId"
                        builder.appendQueryParameter("from", newFromParam)
                        nv.uri = builder.build()
                    }
                }
            }
        }
        // Shared by all handlers through the companion object: true only when a room exists and
        // its owner id equals the current user id.
        val roomSetting = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
        isOwner = roomSetting != null &&
                UserService.getInstance().user().currentUserId == roomSetting.ownerUserId

        // 检查当前页面是否为Spark页面
        val popTop = getService(IHostAction::class.java).topFragmentManager
        val currentStatesSaved =
            context is SparkActivity || (findVisibleFragment(popTop) is SparkFragment)
        nv.uri?.let { uri ->
            if ((uri.getQueryParam("should_close_page") ?: "0") == "1" && currentStatesSaved && retryCount > 0) {
                // The Spark activity is finished, and the callback registered just before re-runs
                // handle once it is destroyed.
                if (context is SparkActivity) {
                    context.application?.registerActivityLifecycleCallbacks(
                        PendingSchemaLifecycleCallbacks(
                            context,
                            this,
                            nv,
                            map
                        )
                    )
                    context.finish()
                    retryCount--
                    return true
                }
                // For a Spark fragment the page is not finished; handle is instead re-run on the
                // main thread after 30 ms against whatever activity is then on top.
                getService(IHybridContainerManageService::class.java).setWebViewDebugging(false)
                retryCount--
                HandlerTasks.postDelayed(30L, BPEAHandler(Looper.getMainLooper()), Runnable {
                    handle(getService(IHostAction::class.java).topActivity, nv, map)
                })
                return true
            }
        }
        retryCount = 5
        nv.uri?.let { uri ->
            if ((uri.getQueryParam(
                    "should_go_guide_page",
                ) ?: "0") == "1" && !isPreviewOnTop()
            ) {
                // should_go_guide_page defaults to 0, so this needs an explicit 1 and no preview
                // on top.
                return openRecordPage(context, nv)
            }

            // should_go_live defaults to 1, so a non-owner without the parameter goes live;
            // owners, or any other value, fall through to the panel.
            if ((uri.getQueryParam("should_go_live") ?: "1") == "1" && !isOwner
            ) { //判断开直播需要新起开直播的任务
                openLiveRoom(context, nv, map)
                return true
            }
        }


        // The owner branch binds the panel to the stored data channel, which may be null; with
        // panel_type absent the update flag is false here and true in the else branch.
        return if (isOwner || isPreviewOnTop()) { //创作者直接打开任务配置面板
            getService(IInteractService::class.java).getPlaybookPanel(
                dataChannelRef?.get()
            )?.update(
                (nv.uri?.getQueryParam("panel_type") ?: "0").parseIntSafely() == 1
            )
            openPlaybookPanel(nv)
        } else {
            getService(IInteractService::class.java).getPlaybookPanel(
                null
            )?.update(
                (nv.uri?.getQueryParam("panel_type") ?: "1").parseIntSafely() == 1
            )
            openPlaybookPanelDefault(nv)
        }
    }

    abstract fun openPlaybookPanelDefault(nv: SchemaRequest): Boolean
    abstract fun openPlaybookPanel(nv: SchemaRequest): Boolean
    abstract fun openRecordPage(context: Context, nv: SchemaRequest): Boolean
    abstract fun openLiveRoom(context: Context, nv: SchemaRequest, map: Map<String, String>)

    companion object {

        var isOwner: Boolean = false
        var dataChannelRef: WeakReference<DataChannel>? =null

        @JvmStatic
        fun findVisibleFragment(manager: FragmentManager?): Fragment? {
            manager?.fragments
                ?.let { fragments ->
                    for (i in fragments.indices.reversed()) {
                        val fragment = ListProtector.get(fragments, i)
                        if (fragment.isVisible) {
                            return fragment
                        }
                    }
                }
            return null
        }
    }

    fun buildOneTapGoLiveUri(uri: Uri): Uri {
        //拼接一键开直播跳转，并附带原链接的全部参数
        val oneTapBuilder =
            Uri.Builder()
        oneTapBuilder.scheme("sslocal")
            .authority("one_tap_go_live")
        schemaNameList().forEach {
            oneTapBuilder.appendQueryParameter(it, "1")
        }
        // True only when a room exists whose owner is not the current user; no room gives false.
        val shouldCloseLiveRoom = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)
            ?.let {
                it as Room
            }?.ownerUserId?.let { ownerUserId ->
                UserService.getInstance().user().currentUserId != ownerUserId
            } == true

        // origin_schema holds the whole original link, should_close_h5_page mirrors
        // should_close_page being 1, and should_go_live_alert defaults to true.
        oneTapBuilder.appendQueryParameter("check_linkmic_permission", "1")
            .appendQueryParameter("multi_guest_enable", "1")
            .appendQueryParameter("origin_schema", uri.toString())
            .appendQueryParameter("skip", "true")
            .appendQueryParameter(
                "should_close_room",
                shouldCloseLiveRoom.toString()
            )
            .appendQueryParameter(
                "should_close_h5_page",
                if ((uri.getQueryParam("should_close_page")
                        ?: "0") == "1"
                ) "true" else "false"
            )
            .appendQueryParameter("should_go_live_alert", uri.getQueryParam("should_go_live_alert") ?: "true")

        // Copied keys are appended, not replaced, so a key set above that also appears in the
        // original link, such as skip, ends up twice.
        UriProtector.getQueryParameterNames(uri).forEach {
            oneTapBuilder.appendQueryParameter(
                it,
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, it)
            )
        }
        return oneTapBuilder.build()
    }
}

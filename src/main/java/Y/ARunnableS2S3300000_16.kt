/*
 * A Runnable that runs one of two tasks by taskIndex: 0 opens the browser page for a BOC rule and
 * may dispatch a rule event, and 1 starts a video preload through the download service. The
 * untyped fields change meaning per task: for the preload, owner is the URL list, context the
 * request, rule the listener and scene the save path. Each task is wrapped in TraceLogger begin
 * and end, and only throwables that ExceptionFilter deems recoverable are swallowed.
 */
package Y

import android.content.Context
import X.AdExternalGuideConfig
import X.EventCenter4
import X.ExceptionFilter
import X.MediaType
import X.MiddlePageHelper
import X.RecordingBocHandler
import X.TraceLogger
import X.VideoPreloadListener
import X.VideoPreloadRequest
import X.VideoPreloadTrackerProvider
import com.bytedance.lynx.hybrid.ssp.base.SSPResponse
import com.ss.android.ugc.aweme.ad.service.IAdExternalGuideService
import com.ss.android.ugc.aweme.download.component_api.service.IBaseDownloadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.ArrayList

class ARunnableS2S3300000_16 : Runnable {
    public val taskIndex:Int
    public var owner:Any? = null
    public var context:Any? = null
    public var rule:Any? = null

    public var tag:String? = null
    public var scene:String? = null
    public var url:String? = null

    constructor(owner:Any?, context:Any?, tag:String?, rule:Any?, scene:String?, url:String?, taskIndex:Int) : super() {
        this.taskIndex = taskIndex
        this.owner = owner
        this.context = context
        this.rule = rule
        this.tag = tag
        this.scene = scene
        this.url = url
    }

    override fun run() {
        when (taskIndex) {
            0 -> runOpenBocRule()
            1 -> runPreloadVideo()
        }
    }

    private fun runOpenBocRule() {
        val sectionKey = "RecordingBOCRuleMatcher@5430.showDialog\$openBOCRunnable\$1"
        TraceLogger.begin(sectionKey)
        try {
                openBocRule()
            
        } catch (th: Throwable) {
            if (ExceptionFilter.isRecoverable(th)) {
            } else {
                throw th
            }
        }
        TraceLogger.end(sectionKey)
    }

    private fun runPreloadVideo() {
        val sectionKey = "AnoleVideoPreloader@8185.preloadVideo\$4"
        TraceLogger.begin(sectionKey)
        try {
                preloadVideo()
            
        } catch (th: Throwable) {
            if (ExceptionFilter.isRecoverable(th)) {
            } else {
                throw th
            }
        }
        TraceLogger.end(sectionKey)
    }

    override fun toString(): String = "${taskIndex}_${super.toString()}"

    fun openBocRule() {
        // owner must be a RecordingBocHandler here, while the context and rule may be null.
        val handler = owner as RecordingBocHandler
        val ctx = context as Context?
        val rule = this.rule as SSPResponse.Rule?
        
        val webModel = handler.webModel
        // The browser opens before the guide-service check, so it happens whatever that check
        // decides.
        MiddlePageHelper.openBocBrowser(webModel, tag, ctx)
        
        val adExternalGuideService = pluggableSpi(IAdExternalGuideService::class.java)
        // The rule event is dispatched when the guide service is absent, its status is null or the
        // config is disabled, and it is skipped only when all three checks pass.
        if (adExternalGuideService == null || adExternalGuideService.status == null || !AdExternalGuideConfig.isEnabled) {
            handler.dispatchRuleEvent(EventCenter4.EVENT, rule, tag, scene, url)
        }
    }

    fun preloadVideo() {
        // Without a download service the preload is silently skipped.
        val downloadService = VideoPreloadTrackerProvider.downloadService.value as IBaseDownloadService?
        if (downloadService != null) {
            val builder = downloadService.with(tag)
            // A null builder from with(tag) also ends the task without starting anything.
            if (builder != null) {
                // owner supplies the URL list, and scene is reused as the local path rather than
                // as the download scene.
                builder.urlList = owner as ArrayList<String>?
                builder.path = scene
                builder.url = url
                
                // context must be a VideoPreloadRequest here, because a null or other type fails
                // this cast.
                val request = context as VideoPreloadRequest
                builder.headers = request.headers
                builder.downloadListener = rule as VideoPreloadListener?
                builder.scene = request.scene
                builder.preload = true
                
                builder.mediaType(MediaType.VIDEO)
                // The builder is marked as a preload of video media before start is called.
                builder.start()
            }
        }
    }

}

package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import java.lang.ref.WeakReference
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS567S0100000_5

class PhotoModeChooseResultImpl(val host: HostActivity) : ActivityCallbacks2 {
    val coroutineScope = Lazies.create(AFwS181S0000000_7.`get$arr$`(20))
    val activityRef = WeakReference<Activity>(host)
    var reported = false
    var resultTime = 0L
    var enterEditPageTime = -1L
    var picCount = 0
    var templateId: String = ""
    var loadingDialog: CreativeDialogWrapper? = null
    override fun setResultCallback(callback: AwS567S0100000_5) {
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        resultTime = System.currentTimeMillis()
        enterEditPageTime =
            intent.getLongExtra("extra_start_enter_edit_page", -1L)
        val selected = intent.getParcelableArrayListExtra<Parcelable>("key_choose_media_data")
        if (selected.isNullOrEmpty()) {
            Logger6.warn("selectedMediaData is invalid when onChosenResult invoked in PhotoModeChooseResultImpl")
            return
        }
        val shortVideoContext = intent.getParcelableExtra<ShortVideoContext>("key_short_video_context")
        if (shortVideoContext == null) {
            return
        }

        val albumTaskMobParams = ChooseMediaIntents.getAlbumMobParams(intent)
        val materialIDs = CommaListFormatter.joinWithComma(selected) ?: ""
        MediaUploadReport(
            shortVideoContext = shortVideoContext,
            shootWay = "multi_photo",
            contentType = if (selected.size > 1) "multiple_content" else "single_content",
            videoCount = 0,
            photoCount = selected.size,
            creatFrom = "photo",
            materialFrom = selected.size > 1,
            materialIDs = materialIDs,
            selected = selected,
            taskParams = albumTaskMobParams
        ).report()
        picCount = selected.size
        templateId = shortVideoContext.creativeModel.photoModeTemplateData.templateId ?: ""
        reportPreCutProcess(0, shortVideoContext)

        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory.createLoadingDialog(
                host,
                1023,
                CreativeLoadingDialogBuilder().apply { showProgress(false) }
            ) as CreativeDialogWrapper?
        }
        loadingDialog?.delayShow(LoadingDialogFactory.getDelayTime())

        shortVideoContext.creativeModel.followUpPublishTrackerModel.apply {
            followUpFirstItemId = PublishSessionState.followUpFirstItemId
            followUpItemIdGroups = PublishSessionState.followUpItemIdGroups
            followUpPromoId = PublishSessionState.followUpPromoId
        }

        val nextConcatBundle = shortVideoContext.creativeModel.photoModeTemplateData
        val templateId = nextConcatBundle.templateId
        if (!(templateId.isNullOrEmpty())) {
            CoroutineLauncher6.launch(
                coroutineScope.value as CoroutineScope2,
                null,
                null,
                TemplateImportTask(this, shortVideoContext, selected, host, templateId, null),
                3
            )
        } else {
            reportAndFinish(shortVideoContext)
        }
    }
    override fun onBackPressed() {
    }

    fun reportPreCutProcess(status: Int, shortVideoContext: ShortVideoContext) {
        EventLogger13.trackEventAll(
            "tools_performance_pre_cut_opt_process",
            EventParams7().apply {
                putInt(status, "status")
                putLong(System.currentTimeMillis() - resultTime, "time_elapsed")
                putInt(picCount, "pic_cnt")
                putInt(0, "video_cnt")
                putString("is_from_editor_pro", "0")
                putInt(0, "total_import_duration")
                putInt(0, "is_use_sound_sync")
                putInt(0, "is_ugc_template_from_anchor")
                putInt(0, "is_music_pre_download_success")
                putInt(2, "stage")
                putString("creation_id", shortVideoContext.creativeInfo.creationId)
                putInt(1, "is_photo_template_from_anchor")
                if (enterEditPageTime > 0L) {
                    putLong(System.currentTimeMillis() - enterEditPageTime, "interval_click_next")
                }
            }.params,
        )
    }

    fun reportImportMaterial(
        errorCode: Int,
        shootWay: String?,
        duration: Long,
        errorMsg: String?,
    ) {
        EventLogger13.trackEventAll(
            "photo_template_import_material",
            EventParams7().apply {
                putString("template_id", templateId)
                putLong(duration, "duration")
                putString("shoot_way", shootWay)
                putInt(picCount, "pic_cnt")
                putInt(0, "video_cnt")
                putInt(errorCode, "error_code")
                putString("error_msg", errorMsg)
            }.params,
        )
    }

    fun reportAndFinish(shortVideoContext: ShortVideoContext) {
        reportPreCutProcess(2, shortVideoContext)
        ThreadDispatchHelper.postDelayed(0L, AwS534S0100000_7(this, 42))
    }

    suspend fun resolveTemplateModel(templateId: String, shootWay: String?): ValueTriple<Boolean, NLETemplateModel?, Long> {
        val activity = activityRef.get() ?: return ValueTriple(false, null, 0L)
        var isNetworkEnable = false
        try {
            isNetworkEnable = NetworkMonitor.isNetworkAvailable()
        } catch (ignore: Exception) {
        }
        if (!isNetworkEnable) {
            reportNextConcatError(
                this,
                shootWay,
                -10001,
                "network is not available",
            )
            return ValueTriple(false, null, 0L)
        }
        ResourcePreloader2.preload()
        CoverRenderer.init()
        SmartMovieInitializer.initialize(null)
        val startTime = System.currentTimeMillis()
        val async = CoroutineLauncher6.async(coroutineScope.value as CoroutineScope2, Dispatchers2.background, null, TemplateUrlTask(this, templateId, null), 2)
        val tuple = async.await() as Quadruple2<String, String, String, String>
        val templatePath = tuple.first
        val imagePath = tuple.second
        val errorMsg = tuple.third
        val serverLogId = tuple.fourth
        if (templatePath.length == 0) {
            reportNextConcatError(this, shootWay, -10002, errorMsg, serverLogId)
            return ValueTriple(false, null, System.currentTimeMillis() - startTime)
        }
        return suspendCoroutine { continuation ->
            val service = ServiceManager.get().getService(ITemplateResourceService::class.java)
            val context = AppContextHolder8.toContext(activity)
            val templateSource = RestoreSourceFactory.create(6)
            val callback = TemplateResolveCallback(continuation, startTime, this, shootWay)
            service.openTemplate(context, templatePath, TemplateRequest(imagePath, null, false, null, templateSource, null, false, callback, 218), null)
        }
    }

    companion object {
        @JvmStatic
        fun reportNextConcatError(
            impl: PhotoModeChooseResultImpl,
            shootWay: String?,
            errorCode: Int = 0,
            errorMsg: String? = "",
            serverLogId: String? = "",
            isFinal: Int = 1,
        ) {
            if (impl.reported) {
                return
            }
            EventLogger13.trackEventAll(
                "photo_template_next_concat",
                EventParams7().apply {
                    putString("shoot_way", shootWay)
                    putString("template_id", impl.templateId)
                    putLong(System.currentTimeMillis() - impl.resultTime, "duration")
                    putInt(errorCode, "error_code")
                    putString("error_msg", errorMsg)
                    putString("server_log_id", serverLogId)
                    putInt(isFinal, "final_status")
                }.params,
            )
            impl.reported = true
        }
    }
}

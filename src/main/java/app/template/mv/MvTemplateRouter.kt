/*
 * Connects MV theme data to template handling. The accessors read the theme name, id and anchor
 * flag from a Parcelable that must be an MvThemeData, and return "" or 0 for anything else.
 * Template loading goes to TemplateResourceLoader, with the caller's lambdas wrapped in adapter
 * objects first. openEditor builds a new ShortVideoContext and CreativeInfo, copies the launch
 * parameters from a BottomSheetCallback into them, puts them in a Bundle and starts
 * TemplateFeedActivity. The class keeps no state between calls.
 */
package app.template.mv

import X.ApiCallHooks
import X.BottomSheetCallback
import X.BundleHelpers
import X.CreativeIds
import X.DialogClickHandler
import X.EncodedText
import X.FileNameHelper
import X.FragmentManagerProvider
import X.IntentLauncher
import X.ServerDeviceInfoFactory
import X.TemplateMediaBridge
import X.TemplateResourceLoader
import X.WorkspaceFactory3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.mvpreview.TemplateFeedActivity
import com.ss.android.ugc.templatecore.templatedata.MvThemeData

import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS599S0100000_2
import kotlin.jvm.internal.AwS603S0100000_7

import account.AccountService

/**
 * Маршрутизатор MV-шаблонов: читает данные из [MvThemeData],
 * загружает ресурсы шаблонов и открывает ленту шаблонов.
 */
class MvTemplateRouter : TemplateMediaBridge {

    override fun isReady(): Boolean = FileNameHelper.isEnabled()

    override fun launchScene(data: Parcelable, presenter: Scene, callback: DialogClickHandler) {
        // Any other Parcelable returns quietly. An MvThemeData launches a scene only when
        // FileNameHelper.isMvData also accepts it.
        val mvData = data as? MvThemeData ?: return
        if (FileNameHelper.isMvData(mvData)) {
            FileNameHelper.launch(presenter, mvData, null, callback)
        }
    }

    override fun runCallback(
        itemId: String,
        options: Pair<String, String>,
        onResult: (String) -> Unit,
        onError: (String, String) -> Unit
    ) {
        // The mode is fixed at 2 here, while fetchTemplate passes the caller's mode through.
        TemplateResourceLoader.loadTemplate(
            itemId,
            options,
            2,
            AwS569S0100000_7(onResult, 77),
            AwS599S0100000_2(onError, 27)
        )
    }

    override fun getThemeName(data: Parcelable): String {
        return (data as? MvThemeData)?.getThemeName() ?: ""
    }

    override fun getPath(data: Parcelable): String {
        return if (data is MvThemeData) data.getMvId() else ""
    }

    override fun getTemplateItems(itemId: String): Triple<String, String, String> {
        val info = ServiceManager.get().getService(ITemplateResourceService::class.java)
            .getTemplateInfo(itemId)
        // Each field of the Triple falls back to "" when the service returns no info, so callers
        // get empty strings instead of null.
        return Triple(info?.itemId ?: "", info?.downloadServerAddress ?: "", info?.downloadUrl ?: "")
    }

    override fun getMvAnchor(data: Parcelable): Int {
        return if (data is MvThemeData) data.isMvAnchor else 0
    }

    override fun isUgcTemplate(context: ShortVideoContext?): Boolean {
        // A null context gives false before isCustomized is ever called. Otherwise the result is
        // true only when the feature is enabled and the context is not customized.
        return FileNameHelper.isEnabled() && context != null && !context.isCustomized()
    }

    override fun fetchTemplate(
        itemId: String,
        options: Pair<String, String>,
        mode: Int,
        onSuccess: (String, String, Long, String, String, String, String) -> Unit,
        onFailure: (String, String) -> Unit
    ) {
        TemplateResourceLoader.loadTemplate(
            itemId,
            options,
            mode,
            AwS569S0100000_7(onSuccess, 78),
            AwS603S0100000_7(onFailure, 5)
        )
    }

    override fun openEditor(context: Activity, params: BottomSheetCallback) {
        // Stops before anything is built when FragmentManagerProvider reports the activity as
        // finishing.
        if (FragmentManagerProvider.isActivityFinishing(context)) return

        val enterFrom = TemplateFeedActivity._pnsPageId
        AccountService.setDeviceInfo(ServerDeviceInfoFactory.createDeviceInfo())
        val bundle = Bundle()
        val shortVideoContext = ShortVideoContext(CameraComponentModel(0))
        // One CreativeInfo with a freshly generated uuid is shared by the workspace, the context
        // and the camera data's creation id. All three therefore refer to the same creation.
        val creativeInfo = CreativeInfo(CreativeIds.generateUuid(), 0, null)
        val workspace = WorkspaceFactory3.createWorkspace(creativeInfo)
        shortVideoContext.cameraComponentModel.mWorkspace = workspace
        shortVideoContext.creativeInfo = creativeInfo
        shortVideoContext.getCameraData().setCreationId(creativeInfo.getCreationId())
        shortVideoContext.shootWay = params.shootWay
        shortVideoContext.enterFrom = params.enterFrom
        shortVideoContext.enterMethod = params.enterMethod
        val changeFragment = shortVideoContext.creativeModel
        changeFragment.groupId = params.groupId
        changeFragment.templateSchemaData.schemaTag = params.schemaTag
        // Landing fields are copied only when hasLanding is set. landingBack is true only for the
        // exact string "1", so "true" or null both give false.
        if (params.hasLanding) {
            changeFragment.postLandingModel.landingBack = "1" == params.landingBack
            shortVideoContext.creativeModel.postLandingModel.backUrl = params.backUrl
        }
        // TemplateFeedActivity receives the context and template id under these two keys, added to
        // the intent through putExtras.
        BundleHelpers.putParcelable(bundle, "key_short_video_context", shortVideoContext)
        BundleHelpers.putString("key_template_id", params.templateId, bundle)
        val intent = Intent(context, TemplateFeedActivity::class.java).apply { putExtras(bundle) }

        // The page monitor is told about the intent before it is launched. The same intent then
        // goes to IntentLauncher.launch and to ApiCallHooks.startActivity.
        RouterPageMonitor.getDispatcher()
            .dispatchActivityOpReached(context, intent, "Context_startActivity_1")
        IntentLauncher.launch(intent, context)
        ApiCallHooks.startActivity(
            context,
            intent,
            EncodedText(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDC6IW4f9NOWzFbhFWfvn9WhYFXLzQgZ6m+13I/Yhj",
                null
            )
        )
    }
}

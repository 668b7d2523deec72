/*
 * Reads launch options from the query string str and the optional bundle, then opens the
 * celebration creation flow for the celebration type held in this Ref. Every query lookup is
 * wrapped in runCatching, so a missing or failing parameter becomes a default instead of an
 * exception. Push launches are gated by a feature check and a settings whitelist; when
 * pull_material is "1" material is pulled first, otherwise creation opens directly on
 * IoDispatcher.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.story.forward.ICelebrationCreateService
import com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun Ref.ObjectRef<Int>.openCelebrationCreateCoroutine(
    action: OpenCelebrationCreateAction,
    str: String,
    context: Context,
    bundle: Bundle?,
) {
    // The receiver's element is the celebration type, passed to the service and create calls and
    // turned into text for the suffix and whitelist.
    val celebrationType = element
    ServiceManager.get()
        .getService(ICelebrationCreateService::class.java)
        .getForwardMediasAndCreateTemplateSegment(celebrationType)
        .size
    val uniqueId = Ref.ObjectRef<String>()
    uniqueId.element = kotlin.runCatching {
            QueryParamUtils.getParam(
                str,
                "unique_id",
            )
        }.getOrNull() ?: ""
    val enterMethod = Ref.ObjectRef<String>()
    // Defaults to inbox_top_cell when the parameter is absent or its lookup fails.
    enterMethod.element = kotlin.runCatching {
            QueryParamUtils.getParam(
                str,
                "enter_method",
            )
        }.getOrNull() ?: "inbox_top_cell"
    // A null bundle counts as not coming from a push.
    val isFromPush = bundle != null && bundle.getBoolean("is_from_celebration_push", false)
    // Appends the type, e.g. inbox_top_cell with type 3 becomes inbox_top_cell_3.
    enterMethod.element = "${enterMethod.element}_${celebrationType}"
    val shootWay = kotlin.runCatching { QueryParamUtils.getParam(str, "shoot_way") }.getOrNull() ?: ""
    val creationId = kotlin.runCatching { QueryParamUtils.getParam(str, "creation_id") }.getOrNull() ?: ""
    val entranceType = Ref.ObjectRef<String>()
    entranceType.element = kotlin.runCatching {
            QueryParamUtils.getParam(
                str,
                "entrance_type",
            )
        }.getOrNull() ?: ""
    val searchExtra = kotlin.runCatching { QueryParamUtils.getParam(str, "search_extra") }.getOrNull() ?: ""
    // Normalises hyphens, e.g. search-bar becomes search_bar; an empty value is left as is.
    if (entranceType.element.length > 0) {
        entranceType.element = entranceType.element.replace(
            "-", "_", false,
        )
    }
    // The bundle is consulted only when the query lookup returns null; if the lookup throws,
    // runCatching yields null and the bundle is skipped.
    val extra = kotlin.runCatching {
            QueryParamUtils.getParam(str, "pull_material") ?: bundle?.getString("pull_material", "")
        }.getOrNull()
    // Only the exact string "1" enables pulling; null or any other value takes the direct path.
    val isPullMaterial = extra == "1"
    val middlePage = kotlin.runCatching {
            QueryParamUtils.getParam(str, "middle_page") ?: bundle?.getString("middle_page", "")
        }.getOrNull()
    // 来自推送时，需实验开启且类型在白名单内
    if (isFromPush) {
        // The whitelist holds strings, so the type is matched through toString, e.g. 3 matches
        // "3".
        if (!FeatureGate.isEnabled() || !StoryCelebrationSettings.config.value.whiteList.contains(celebrationType.toString())) {
            action.showToast(R.string.iex)
            return
        }
    }
    if (isPullMaterial) {
        // Copies the Ref contents into vals so the lambda captures fixed values rather than the
        // mutable refs.
        val enterMethodValue = enterMethod.element
        val uniqueIdValue = uniqueId.element
        val entranceTypeValue = entranceType.element
        // The chat center page is opened before material pulling starts, and only when middle_page
        // is "1".
        if (middlePage == "1") {
            val buildRoute = SmartRouter.buildRoute(context, "aweme://chat/center")
            buildRoute.open()
        }
        val onMaterialReady = {
            action.openCelebrationCreate(
                context,
                celebrationType,
                enterMethodValue,
                uniqueIdValue,
                shootWay,
                creationId,
                entranceTypeValue,
                searchExtra,
            )
        }
        // The job is kept on action.openJob, and onMaterialReady is handed to
        // pullCelebrationMaterial, which decides when the create call runs.
        action.openJob = CoroutineScope(IoDispatcher.dispatcher).launch {
            action.pullCelebrationMaterial(context, isFromPush, onMaterialReady, celebrationType)
        }
    } else {
        // Unlike the pull path, this direct launch is not stored on the action.
        CoroutineScope(IoDispatcher.dispatcher).launch {
            action.openCelebrationCreate(
                context,
                celebrationType,
                enterMethod.element,
                uniqueId.element,
                shootWay,
                creationId,
                entranceType.element,
                searchExtra,
            )
        }
    }
}

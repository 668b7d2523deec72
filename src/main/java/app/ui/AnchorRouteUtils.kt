/*
 * Builds and opens router routes for anchors. It picks a schema from an anchor's panel actions or
 * a fixed default, supplies the action icon, and opens the action panel with the struct and item
 * id attached. It also opens the shoot screen and reports a record-start event. Each entry point
 * falls back to a fixed route or icon when the struct lacks one. openShoot tags the opened URL
 * with a fresh creation id and sends that same id in the record event, so the two can be matched.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.AnchorPanelAction
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.multi.ui.AnchorPanelExtraInfo

object AnchorRouteUtils {

    // Uses the schema of the first panel action of type 1, else the default shoot route.
    fun buildSchema(
        struct: AnchorCommonStruct?,
        operator: (AnchorEventTracker2) -> Unit
    ): String {
        // An empty schema on the first type-1 action also falls back to the default; later type-1
        // actions are never considered.
        val schema = struct?.actions?.find { action: AnchorPanelAction ->
            action.actionType == 1
        }?.schema?.takeIf { StringParser.isNotEmpty(it) } ?: "aweme://openShoot"
        // The tracker starts from the chosen schema, the caller's operator adds to it, and the
        // built string is returned.
        return AnchorEventTracker2(schema).apply(operator).build()
    }

    fun getIcon(struct: AnchorCommonStruct): UrlModel {
        // Uses the same first type-1 action as buildSchema. When that action has no icon, a fixed
        // image whose list holds its single URL is returned.
        return struct.actions?.find { it.actionType == 1 }?.icon
            ?: UrlModel().apply {
                uri = "https://cdn.example/obj/28px_primary_create_onDark3x.png~tplv-origin.image"
                urlList = mutableListOf<String>().apply {
                    add("https://cdn.example/obj/28px_primary_create_onDark3x.png~tplv-origin.image")
                }
            }
    }

    fun openActionPanel(
        context: Context,
        struct: AnchorCommonStruct?,
        aweme: Aweme,
        info: AnchorPanelExtraInfo?,
        actionUrl: String?
    ) {
        // A null struct or empty struct schema falls back to the default panel route.
        val schema =
            struct?.schema?.takeIf { StringParser.isNotEmpty(it) } ?: "aweme://openAnchorActionPanel"
        SmartRouter.buildRoute(context, schema).apply {
            withParam("anchor_struct", struct)
            withParam("anchor_extra_action_info", info)
            // A missing item id is sent as an empty string.
            withParam("group_id", aweme.aid ?: "")
            withParam("action_url", actionUrl)
        }.open()
    }

    fun openShoot(context: Context, url: String, source: String?) {
        // An empty URL opens nothing and records nothing.
        if (url.isEmpty()) return

        val creationId = CreativeIds.generateUuid()
        val schemaUrl = UrlBuilder5(url).apply {
            addParam("creation_id", creationId)
        }.build()
        SmartRouter.buildRoute(context, schemaUrl).open()

        // Event query params are read from the URL as given, without the added creation id.
        val uri = UriProtector.parse(url)
        val extra = ParamsBuilder()
        // Login and permission flags are collected only when the feature is enabled. Each is "1"
        // or "0", and a permission check result of 0 counts as granted.
        if (StudioRecordBsrFeature.isEnabled()) {
            extra.putSanitized(
                "is_login",
                if ((ServiceLocator31.getAccountService() as AccountUserServiceImpl).isLogin()) "1" else "0"
            )
            extra.putSanitized(
                "has_camera_permission",
                if (PermissionChecker8.checkPermission(
                        context,
                        "android.permission.CAMERA"
                    ) == 0
                ) "1" else "0"
            )
            extra.putString(
                "has_microphone_permission",
                if (PermissionChecker8.checkPermission(
                        context,
                        "android.permission.RECORD_AUDIO"
                    ) != 0
                ) "0" else "1"
            )
        }

        // Missing shoot_way or enter_from params are sent as empty strings. Without the record
        // service nothing is reported, although the route has already been opened.
        val service = pluggableSpi(IRecordMobService::class.java)
        service?.startRecord(
            RecordMobParams(
                creationId,
                uri.getQueryParam("shoot_way").orEmpty(),
                uri.getQueryParam("enter_from").orEmpty(),
                source
            ),
            extra.params
        )
    }
}

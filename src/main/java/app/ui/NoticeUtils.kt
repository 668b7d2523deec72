/*
 * Shared helpers for a system notification list that find where a notification leads and build the
 * analytics parameters sent for it. resolveSchemaUrl walks the notice payloads in a fixed
 * priority. fillTrackParams uses that result for is_land and adds ids, account type, read state
 * and cell type to a ParamsBuilder. trackManageClick builds a fresh builder through
 * fillTrackParams, adds the action, and sends it as message_manage_click.
 */
package app.ui

import org.json.JSONException
import org.json.JSONObject

// ─────────────────────────────────────────────────────────────
// NoticeUtils —— 系统通知 Feed 工具类
//
// 提供三个能力：
//   1. resolveSchemaUrl  —— 从多种通知类型提取跳转 URL
//   2. fillTrackParams   —— 组装埋点公共参数
//   3. trackManageClick  —— 上报"管理"操作埋点
// ─────────────────────────────────────────────────────────────
object NoticeUtils {

    fun resolveSchemaUrl(zx: SystemNotificationItem): String? {
        val n = zx.notice

        // A template notice decides alone. A non-null schemaUrl is returned even when empty; only
        // a null one falls back to the first bottom button with a URL (when the setting is
        // enabled), then rightSchemaUrl, then bannerSchemaUrl.
        if (n.templateNotice != null) {
            val base = n.templateNotice.schemaUrl
            return when {
                base == null -> {
                    val goldButtonEnabled = BottomButtonSchemaSetting.enabled.value

                    val bottomBtnSchema =
                        if (goldButtonEnabled) {
                            n.templateNotice?.uiTemplate?.bottomButtons
                                ?.firstOrNull { !it.schemaUrl.isNullOrEmpty() }
                                ?.schemaUrl
                        } else null

                    val rightSchema = zx.notice.templateNotice?.uiTemplate?.rightSchemaUrl

                    val bannerSchema = zx.notice.templateNotice?.uiTemplate?.bannerSchemaUrl

                    bottomBtnSchema ?: rightSchema ?: bannerSchema
                }
                else -> base
            }
        }

        val textNotice = n.textNotice
        // A text notice also returns directly, including a null or empty URL, so the later
        // payloads are never consulted.
        if (textNotice != null) {
            return textNotice.schemaUrl
        }

        val announcement = n.announcement
        // Each following payload overrides the result so far when its URL is non-empty, giving the
        // priority promote > tcm > business account > ad helper > announcement. With both an
        // announcement URL and a tcm URL, the tcm one is returned, matching the last-call-wins
        // order in NoticeBottomView.bind.
        val fallbackSchema: String? =
            if (announcement != null && StringParser.isNotEmpty(announcement.schemaUrl)) {
                announcement.schemaUrl
            } else null

        val adHelperNotice = zx.notice.adHelperNotice
        val adHelperSchema: String? =
            if (adHelperNotice != null && StringParser.isNotEmpty(adHelperNotice.schemaUrl)) {
                adHelperNotice.schemaUrl
            } else fallbackSchema

        val businessAccountNotice = zx.notice.businessAccountNotice
        val businessSchema: String? =
            if (businessAccountNotice != null &&
                StringParser.isNotEmpty(businessAccountNotice.schemaUrl)
            ) {
                businessAccountNotice.schemaUrl
            } else adHelperSchema

        val tcmNotice = zx.notice.tcmNotice
        val tcmSchema: String? =
            if (tcmNotice != null &&
                StringParser.isNotEmpty(tcmNotice.schemaUrl)
            ) {
                tcmNotice.schemaUrl
            } else businessSchema

        val promoteNotice = zx.notice.promoteNotice
        return if (promoteNotice != null &&
            StringParser.isNotEmpty(promoteNotice.schemaUrl)
        ) {
            promoteNotice.schemaUrl
        } else tcmSchema
    }


    fun fillTrackParams(f: ParamsBuilder, zx: SystemNotificationItem) {
        val n             = zx.notice
        val interactionId = n.taskId

        f.putString("enter_from", "official_message_mix")

        // The account type is nested JSON: messageExtra holds a business_extra string that is
        // parsed again. Only the value ai_theater is taken from it, and any other value falls back
        // to the channel's accountType or an empty string. If business_extra is missing, optString
        // gives an empty string whose parse throws, so the catch path reports the exception and
        // uses the same fallback.
        val accountType = try {
            val templateExtra =
                n.templateNotice?.messageExtra
                    ?.let { JSONObject(it) }
                    ?: JSONObject()
            val businessExtra =
                templateExtra.optString("business_extra")
                    ?.let { JSONObject(it) }
                    ?: JSONObject()
            val aiType = businessExtra.optString("account_type")
            if (aiType == "ai_theater") aiType else n.channelInfo?.accountType ?: ""
        } catch (e: JSONException) {
            ViewUtils.reportException(e)
            n.channelInfo?.accountType ?: ""
        }
        f.putString("account_type", accountType)

        f.putString("content_id",  n.nid)
        f.putString("template_id", n.templateId)

        // A task id of 0 is sent as null rather than as "0".
        f.putString("task_id", if (interactionId == 0L) null else interactionId.toString())

        val landUrl = resolveSchemaUrl(zx)
        // putInt takes the value first and the key second.
        f.putInt(if (landUrl.isNullOrEmpty()) 0 else 1, "is_land")

        val isRead = if (!ExperimentGate.isNoticeChannelImprovement() && n.hasRead) 1 else 0
        f.putInt(isRead, "is_read")

        val cellType = InboxCellTypeResolver.current?.cellType ?: ""
        f.putString("cell_type", cellType)
    }

    // ──────────────────────────────────────────────
    // trackManageClick：上报"管理"菜单点击，埋点 message_manage_click
    //    action: 操作类型
    // ──────────────────────────────────────────────
    fun trackManageClick(zx: SystemNotificationItem, action: String?) {
        val n = zx.notice
        val f = ParamsBuilder()
        fillTrackParams(f, zx)
        // This runs after fillTrackParams so the shared keys are in place before the
        // action-specific type and category_type are added.
        f.putSanitized("type", action)
        f.putInt(n.channelCategory, "category_type")
        EventTracker.trackEventAll("message_manage_click", f.params)
    }
}

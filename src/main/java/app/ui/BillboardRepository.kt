/*
 * Keeps the billboard template's activity info current: updateTemplateStatus fetches fresh info
 * through fetchBillboardInfo and, only when its status changed, passes the patched template to
 * updateTemplateList, which swaps it into the list, reports an analytics event and redisplays the
 * templates with logging callbacks.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BaseTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardActivityInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateListData

class BillboardRepository {
    val billboardApi: app.ui.BillboardRecordStoreProvider = app.ui.BillboardRecordStoreProvider()
    val netService: app.ui.BillboardNetService = app.ui.BillboardNetService()

    suspend fun fetchBillboardInfo(roomId: String, authorId: String): BillboardActivityInfo? {
        // Any throw from the network call becomes null, so callers see a failed fetch and an
        // absent billboard template the same way.
        val apiResponse = try {
            netService.service.apiProvider.api.getBillboardTemplates(roomId, authorId, 0, true)
        } catch (t: Throwable) {
            null
        }
        val response = apiResponse?.response as Response<*>?
        val data = response?.data as TemplateListData?
        val templateList = data?.templateList ?: return null
        // Type 8 marks the billboard template.
        val billboardTemplate = templateList.firstOrNull { it.type == 8 }
        return billboardTemplate?.activityInfo
    }

    suspend fun updateTemplateStatus(
        record: UseEffectRecord2,
        roomId: String,
        authorId: String,
        context: Context
    ) {
        // Each guard returns quietly: no templates, no type 8 entry, a failed fetch, a fetched
        // status of 0, or a status equal to the stored one; for example stored 1 and fetched 2
        // goes on, while fetched 0 or fetched 1 stops.
        val templates = record.templates ?: return
        val billboard = templates.firstOrNull { it.type == 8 } ?: return
        val info = fetchBillboardInfo(roomId, authorId) ?: return
        val activityStatus = info.activityStatus
        if (activityStatus == 0) return
        val existingStatus = billboard.activityInfo?.activityStatus
        if (existingStatus == activityStatus) return
        val updated = billboard.copy(activityInfo = info)
        updateTemplateList(updated, templates, context, authorId, roomId)
    }

    suspend fun updateTemplateList(
        item: BaseTemplateItem,
        list: List<BaseTemplateItem>,
        context: Context,
        authorId: String,
        roomId: String
    ) {
        // Every entry whose type matches is replaced, so several type 8 entries would all become
        // the same item.
        val updatedList = list.map {
            if (it.type == item.type) item else it
        }
        val root = RootData(authorId, roomId, false)
        // Taken before display starts and passed to both log callbacks along with root.
        val now = System.currentTimeMillis()
        Analytics4.report(
            root,
            "",
            EffectTemplateHelper.getMultiBillboardTemplateResourceId().orEmpty(),
            "template_msg_update",
            "display_total"
        )
        TemplateDisplayHelper().display(
            context,
            item,
            updatedList,
            RootData(authorId, roomId, false),
            false,
            "",
            { template, result -> TemplateDisplayHelper.logTemplateDisplaySuccess(root, now, template, result) },
            { err -> TemplateDisplayHelper.logTemplateDisplayFailure(root, now, err) }
        )
    }
}

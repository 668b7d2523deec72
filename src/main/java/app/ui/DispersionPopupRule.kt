/*
 * Decides whether a popup may show under the outreach frequency limits, and later gives spent
 * quota back for popups that did not show. canShow works out the current video's group id from the
 * page on top, builds an outreach record stamped with the current time, and lets
 * OutreachDispersionManager judge it. checkRestoreQuota reads that record back by key and trigger
 * id. A call with show true stamps the show time, and a later call with show false passes that
 * time to OutreachRestorePolicy to decide whether the quota is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.DetailFeedService
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData
import java.util.Date

/**
 * 外发弹窗频控规则
 *
 * - 生成弹窗的外发记录，判断当前是否可展示
 * - 弹窗展示或未展示后，按记录返还频控次数
 */
class DispersionPopupRule : DispersionRule<PopupElement> {
    override fun canShow(task: PopupElement): Boolean {
        // Stays null unless one of the two page checks below finds a group id; if the current
        // activity is not a HostActivity, both checks are skipped.
        var groupId: String? = null
        val activity = ActivityProvider.current()
        if (activity is HostActivity) {
            val top = ActivityStack.top()
            // Feed path, taken when the top stack entry's host is an ItemMarker. The group id
            // comes from HomePageDataStore only when page_feed is enabled and the current tab
            // holds a fragment that FeedCommonService accepts as a feed fragment.
            if(top?.host is ItemMarker){
                val session = OutreachSessionController.forActivity(activity)
                if(session.isPageEnabled("page_feed")) {
                    val tabChangeManager = TabChangeManagerProvider.getTabChangeManager(activity)
                    val currentFragment = tabChangeManager.currentFragment
                    val detailFragment = if(currentFragment is FeedFragmentHost){
                        currentFragment.feedFragment?.takeIf {
                            ServiceManager.get().getService(FeedCommonService::class.java).isFeedFragment(it)
                        }
                    } else null
                    if(detailFragment != null){
                        val activityLike = HomePageDataStore.forActivity(activity)
                        val instruction = activityLike.bufferPercent
                        if(instruction != null) groupId = instruction.groupId
                    }
                }
            }else{
                // Detail path: the group id is read only when the top host has a detail fragment
                // that the story camera helper can handle.
                val service = ServiceManager.get().getService(DetailFeedService::class.java)
                val topActivity = ActivityStack.top()?.host
                val detail = service.getDetailFragment(topActivity)
                if(detail != null){
                    val helper = StoryServiceDelegate.INSTANCE.storyCameraHelper
                    if(helper.canHandle(detail)){
                        val videoInfo = service.getGroupIdFromDetail(topActivity)
                        if(videoInfo != null) groupId = videoInfo
                    }
                }
            }
        }
        val pageType = OutreachType.POPUP.typeName
        val currTime = System.currentTimeMillis()
        // The fields are the popup type name, element label, trigger id, an empty string, the
        // formatted current time, the formatter's default tag and another empty string.
        val record = OutreachRecordData(
            pageType,
            task.elementLabel,
            task.triggerId,
            "",
            OutreachTimeFormatter.format(Date(currTime)),
            OutreachTimeFormatter.defaultTag,
            "",
        )
        record.groupId = groupId
        OutreachRecordDecorator.decorate(record)
        val result = OutreachDispersionManager.checkAndRecord(record, true)
        return result.isSuccess()
    }

    override fun checkRestoreQuota(key: String?, triggerId: String?, show: Boolean) {
        // Without a key no record can be looked up, so nothing is stamped or restored.
        if(key == null) return
        if (!OutreachUtils.isOutreachEnabled) {
            return
        }
        try {
            taskLog {
                "checkRestoreQuota, key:$key, triggerId:$triggerId, show:$show"
            }
            
            val record = OutreachRecordManager.getRecord(key, triggerId)
            if (record == null) {
                OutreachLog.w("checkRestoreQuota, record is null")
                return
            }
            if (show) {
                record.showTimeMiles = System.currentTimeMillis()
            } else {
                // 检查是否需要返还频控次数
                if (OutreachRestorePolicy.isOutreachCanRestore(record.showTimeMiles)) {
                    // 返还频控逻辑: 减少已使用的频控次数
                    taskLog {
                        "restoreQuota: $key, $triggerId"
                    }
                    // A rule gets one unit back only while its quota is below its priority, so
                    // quota is never raised past priority here. For example, quota 2 with priority
                    // 3 becomes 3, while quota 3 with priority 3 is left as it is.
                    record.updateQuotaRuleList?.forEach {
                        OutreachLog.w("restore quota, rule: ${it.ruleId}, elementId: $key, triggerId: $triggerId")
                        if (it.quota < it.priority) {
                            it.quota++
                            for (i in it.records) {
                                if (i.key == record.key && i.triggerId == record.triggerId) {
                                    it.records.remove(i)
                                }
                            }
                        }
                    }
                    //将统一数据存储中对应的记录删除
                    OutreachRecordManager.removeRecord(record)
                }
            }
        } catch (e: Exception) {
            // Exceptions are reported here rather than thrown, so a failed restore does not break
            // the caller's popup flow.
            OutreachErrorReporter.report(e, "dispersion manager exception")
        }
    }
}

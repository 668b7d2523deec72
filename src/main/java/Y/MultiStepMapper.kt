package Y

import app.ui.AliasPermissionFlag
import app.ui.AliasPermissionType
import app.ui.ContentType4
import app.ui.FollowerRelationHolder
import app.ui.ImLogger
import app.ui.InboxEntryType
import app.ui.ListPayload
import app.ui.ListReporter
import app.ui.LogChannel
import app.ui.ObservableFactory2
import app.ui.PanelContextSource
import app.ui.PanelItem
import app.ui.PanelShareSource
import app.ui.RelationTitle
import app.ui.ResultMapper4
import app.ui.ShareContext6
import app.ui.StringBuilderUtils
import app.ui.UserListItem
import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.following.model.FollowerItemList
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.notice.api.ab.AddOptionForGuidanceExp
import com.ss.android.ugc.aweme.notification.perf.NoticeVideoManager
import com.ss.android.ugc.aweme.profile.model.FollowingItemList
import com.ss.android.ugc.profile.business.live.notificationlive.ui.NotificationChoiceState
import com.ss.android.ugc.profile.business.live.notificationlive.ui.PushSettingNotificationChoiceViewModel
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsViewModel
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationStatus
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowerRelationState
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS98S0110000_12

open class MultiStepMapper(var second: Any?, var first: Any?, val tag: Int) : ResultMapper4 {
	@Suppress("UNCHECKED_CAST")
	final override fun apply(it: Any?): Any? {
		when (tag) {
			0 -> return ObservableFactory2.create(PanelShareSource<Any>(first as PanelItem, it as ShareContext6, second as Context))
			1 -> return ObservableFactory2.create(PanelContextSource<Any>(first as PanelItem, it as ShareContext6, second as Context))
			2 -> return it.also {
				((first as NoticeVideoManager.InnerManager).trackedItems.value as CopyOnWriteArraySet<Any?>).removeAll(second as List<Any?>)
			}
			3 -> return (it as FollowingItemList?).let { list ->
				val viewModel = first as PushSettingNotificationChoiceViewModel
				if (list != null) {
					viewModel.setState(AwS98S0110000_12(list, true, 29))
				}
				viewModel.onItemsLoaded(list)
				val payload = ListPayload(list!!.hasMore, list.offset, list.minTime, list.recommendHasMore, if (viewModel.isRefresh) 1 else ((second as NotificationChoiceState).listState.payload as ListPayload).page + 1, list.items?.size
					?: 0, false, 192)
				val copy = ArrayList<Any>(list.items.map { UserListItem(0, it, null, null, 28) })
				// Header rows go in front of the user rows; each optional row moves the next insert position on.
				ListProtector.add(copy, 0, RelationTitle(18, 2))
				val liveSettings = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveConfig().getLiveSettings()
				var index = 1
				if (liveSettings.isOption19Enabled()) {
					ListProtector.add(copy, index,
						RelationTitle(19, 2))
					index++
				}
				if (liveSettings.isOption21Enabled()) {
					ListProtector.add(copy, index, RelationTitle(21, 2))
					index++
				}
				SettingsManager.getInstance()
				if (SettingsManager.getBooleanValue("show_sub_only_space_push_setting", false)) {
					ListProtector.add(copy, index, RelationTitle(22, 2))
					index++
				}
				ListProtector.add(copy, index,
					RelationTitle(23, 2))
				index++
				if (liveSettings.isOption24Enabled()) {
					ListProtector.add(copy, index,
						RelationTitle(24, 2))
					index++
				}
				SettingsManager.getInstance()
				if (SettingsManager.getBooleanValue("live_enable_background_push", false)) {
					ListProtector.add(copy, index,
						RelationTitle(60, 2))
					index++
				}
				if (copy.isNotEmpty()) {
					ListProtector.add(copy, index, RelationTitle(17, 2))
				}
				copy to payload
			}
			4 -> return (it as FollowingItemList?).let { list ->
				val viewModel = first as PushSettingNotificationChoiceViewModel
				viewModel.onItemsLoaded(list)
				if (list != null) {
					viewModel.setState(AwS98S0110000_12(list, false, 29))
				}
				list!!.items.map { UserListItem(0, it, null, null, 28) } to ListPayload(list.hasMore, list.offset, list.minTime, list.recommendHasMore, if (viewModel.isRefresh) 1 else ((second as NotificationChoiceState).listState.payload as ListPayload).page + 1, list.items?.size
					?: 0, false, 192)
			}
			5 -> return (it as FollowingItemList?).let { list ->
				val viewModel = first as PostNotificationSettingsViewModel
				if (list != null) {
					viewModel.setState(AwS98S0110000_12(list, true, 1))
				}
				viewModel.onItemsLoaded(list)
				val payload = ListPayload(list!!.hasMore, list.offset, list.minTime, list.recommendHasMore, if (viewModel.isRefresh) 1 else ((second as PostNotificationStatus).listState.payload as ListPayload).page + 1, list.items?.size
					?: 0, false, 192)
				val rows = ArrayList<Any>()
				rows.add(RelationTitle(18, 2))
				rows.add(RelationTitle(17, 2))
				if (AddOptionForGuidanceExp.enabled) {
					rows.add(RelationTitle(20, 2))
				}
				list.items.map { rows.add(UserListItem(0, it, null, null, 28)) }
				rows to payload
			}
			6 -> return (it as FollowingItemList?).let { list ->
				val viewModel = first as PostNotificationSettingsViewModel
				viewModel.onItemsLoaded(list)
				if (list != null) {
					viewModel.setState(AwS98S0110000_12(list, false, 1))
				}
				list!!.items.map { UserListItem(0, it, null, null, 28) } to ListPayload(list.hasMore, list.offset, list.minTime, list.recommendHasMore, if (viewModel.isRefresh) 1 else ((second as PostNotificationStatus).listState.payload as ListPayload).page + 1, list.items?.size
					?: 0, false, 192)
			}
			7 -> return (it as FollowerItemList).let { list ->
				val state = first as FollowerRelationState
				val holder = second as FollowerRelationHolder
				ImLogger.provider.forChannel(LogChannel.RELATION_LISTS).also { imLogger ->
					imLogger.info("FollowerRelationVM", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load more list - logId ").append(list.extra?.logid).append(", isSelf ").append(state.isSelf()).append(", original result size ").append(holder.getOriginalResult(state).size).append(", itemCount ").append(list.items?.size
						?: 0).append(", hasMore ").append(list.hasMore).append(", offset ").append(list.offset).append(", recommendHasMore ").append(list.recommendHasMore)))
				}
				holder.updateState(AwS574S0100000_12(list, 828))
				ListReporter.instance.report(ContentType4.STORY, InboxEntryType.FOLLOW_LIST, list.items, AFwS236S0000000_12.`get$arr$`(720))
				val aliasPermissionUserDataMap = list.aliasPermissions?.associate { it.userId.orEmpty() to (it.aliasPermissionType ?: 0) }
					?: emptyMap<String, Int>()
				list.items.distinctBy { it.uid }.map { user ->
					user.requestId = list.extra.logid
					UserListItem(1, user, null, if (AliasPermissionFlag.isEnabled() && list.aliasPermissions?.isNotEmpty() == true) {
						ImLogger.provider.forChannel(LogChannel.RELATION_LISTS).debug("FollowerRelationVM", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadMore - alias permission map size: ").append(list.aliasPermissions.size)))
						(aliasPermissionUserDataMap[user.uid] ?: 0).let { permissionType -> AliasPermissionType.fromValue(permissionType) }
					} else {
						AliasPermissionType.FOLLOWER
					}, 12)
				} to ListPayload(list.hasMore, list.offset, list.minTime, list.recommendHasMore, if (holder.shouldResetPage()) 1 else holder.getListPayload(state).page + 1, list.items?.size
					?: 0, false, 192)
			}
			else -> return null
		}
	}
}

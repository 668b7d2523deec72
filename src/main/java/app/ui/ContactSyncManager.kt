package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.BlockInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBaseInfo
import com.ss.android.ugc.aweme.im.contacts.impl.model.IMContactEvent
import com.ss.android.ugc.aweme.im.contacts.impl.model.IMUserProfileInfo
import com.ss.android.ugc.aweme.im.contacts.impl.model.SharePermission
import com.ss.android.ugc.aweme.im.service.service.IShareStatusKeva
import kotlin.jvm.internal.AFwS190S0000000_14

object ContactSyncManager {
    @JvmField
    var syncObserver: CompletionSink<Any>? = null

    @JvmField
    var syncDisposable: Disposable4? = null

    @JvmField
    val syncIntervalLazy = lazy(AFwS190S0000000_14.`get$arr$`(398))

    @JvmField
    val syncThreshold = lazy(AFwS190S0000000_14.`get$arr$`(400))

    @JvmField
    val localRepository = lazy(AFwS190S0000000_14.`get$arr$`(401))

    @JvmField
    val shareStatusKeva = lazy(AFwS190S0000000_14.`get$arr$`(399))

    @JvmField
    var pendingCount = 0

    @JvmField
    var lastSyncTime = 0L

    @JvmField
    val scope = CoroutineScopeFactory.create(Dispatchers2.backgroundDispatcher.plus(DispatcherProvider.createJob()))

    // Events older than the threshold count as pending; the first newer event reports how long they waited.
    @JvmStatic
    fun checkSyncState(eventType: Int, updateTime: Long) {
        val threshold = (syncThreshold.value as Number).toLong()
        if (threshold == 0L) {
            return
        }
        val serverTime = ChatHostApiProvider.getImHostApi()?.getServerTime() ?: 0L
        if (updateTime < threshold) {
            pendingCount++
            if (lastSyncTime == 0L) {
                lastSyncTime = serverTime
            }
            syncObserver?.onNext(Any())
            ContactsAnalyticsReporter.reportSyncStatus(ContactsAnalyticsReporter.instance, eventType, serverTime - updateTime, true)
            return
        }
        if (pendingCount > 0 && lastSyncTime > 0L) {
            ContactsAnalyticsReporter.reportColdStartUpdated(ContactsAnalyticsReporter.instance, serverTime - lastSyncTime, 1, pendingCount)
            lastSyncTime = 0L
        }
        syncDisposable?.dispose()
        ContactsAnalyticsReporter.reportSyncStatus(ContactsAnalyticsReporter.instance, eventType, serverTime - updateTime, false)
    }

    @JvmStatic
    fun applyProfileUpdate(user: IMUser, info: IMUserBaseInfo?, shareStatus: Int?, isMafUser: Boolean) {
        var changed = false
        var shareChanged = false
        if (info != null) {
            if (user.nickName != info.nickName) {
                user.nickName = info.nickName
                changed = true
            }
            if (user.uniqueId != info.uniqueId) {
                user.uniqueId = info.uniqueId
                changed = true
            }
            val avatarThumb = user.avatarThumb
            val avatars = info.avatars
            if (avatarThumb != avatars?.avatarThumb) {
                user.avatarThumb = info.avatars?.avatarThumb
                changed = true
            }
            val avatarMedium = user.avatarMedium
            val avatars2 = info.avatars
            if (avatarMedium != avatars2?.avatarMedium) {
                user.avatarMedium = info.avatars?.avatarMedium
                changed = true
            }
            val followStatus = info.followStatus
            if (followStatus != null) {
                if (user.followStatus > FollowStatus4.UNKNOWN.status) {
                    if (user.followStatus != followStatus) {
                        user.followStatus = followStatus
                        changed = true
                    }
                }
            }
            val blockInfo = info.blockInfo
            if (blockInfo != null) {
                if (user.isBlock != blockInfo.block) {
                    user.isBlock = blockInfo.block
                    changed = true
                }
                if (user.isBlocked != blockInfo.blockedBy) {
                    user.isBlocked = blockInfo.blockedBy
                    changed = true
                }
            }
        }
        if (shareStatus != null && shareStatus > 0) {
            if (user.shareStatus != shareStatus) {
                user.shareStatus = shareStatus
                val uid = user.uid
                if (uid != null && uid.length > 0) {
                    (shareStatusKeva.value as IShareStatusKeva?)?.saveShareStatus(shareStatus, uid)
                }
                shareChanged = true
            }
        }
        if (shareChanged || changed) {
            if (isMafUser) {
                ServiceLocator.getIMService(false).getImMafService().saveUser(user)
            } else {
                ServiceLocator.getIMService(false).getImUserService().updateUser(user)
            }
        }
    }

    suspend fun applyUserUpdate(uid: String, info: IMUserBaseInfo?, shareStatus: Int?) {
        val mafUser = ServiceLocator.getIMService(false).getImMafService().getUserByUid(uid)
        if (mafUser != null) {
            applyProfileUpdate(mafUser, info, shareStatus, true)
        }
        val localUser = (localRepository.value as ShareContactRepository).findContact(uid, null, "im_local_db")
        if (localUser != null) {
            applyProfileUpdate(localUser, info, shareStatus, false)
        }
    }

    suspend fun applyContactEvent(info: IMUserBaseInfo, event: IMContactEvent) {
        val baseInfo = event.base
        if (baseInfo == null) {
            return
        }
        if (info.updateTime < baseInfo.updateTime) {
            info.updateTime = baseInfo.updateTime
            DataStoreProvider.getContactRepository().saveUpdatedBaseInfo(info)
            applyUserUpdate(baseInfo.userId.toString(), info, null)
        }
    }

    suspend fun handleContactEvent(event: IMContactEvent) {
        val base = event.base
        if (base == null) {
            return
        } else if (base.userId <= 0) {
            return
        }
        checkSyncState(event.contactEventType, base.updateTime)
        if (base.blockInfo != null) {
            BlockSyncHelper.syncBlockInfo(base, base.deleted == 1)
        }
        val storedInfo = DataStoreProvider.getContactRepository().loadBaseInfo(base.userId)
        val eventType = event.contactEventType
        if (eventType == 1 || eventType == 4 || eventType == 5 || (eventType == 6 && event.base != null)) {
            if (storedInfo == null) {
                applyProfileInfo(IMUserProfileInfo(base, event.sharePermission, null))
                return
            }
            if (storedInfo.updateTime < base.updateTime) {
                mergeEventBase(storedInfo, event)
                return
            }
            return
        }
        if (storedInfo != null) {
            when (event.contactEventType) {
                2 -> {
                    storedInfo.avatars = base.avatars
                    applyContactEvent(storedInfo, event)
                }
                3 -> {
                    storedInfo.contactNickName = base.contactNickName
                    applyContactEvent(storedInfo, event)
                }
                7 -> {
                    storedInfo.uniqueId = base.uniqueId
                    applyContactEvent(storedInfo, event)
                }
            }
            return
        }
        // Unknown locally: fetch the profile from the server.
        val uids = JsonParser3.toJson(arrayOf(base.userId.toString()), false)
        try {
            val response = NetworkApiProvider.getNetworkApi().fetchUserProfiles(uids, "im_local_db", false)
            val users = response.users
            if (users == null) {
                return
            }
            if (users.isEmpty()) {
                return
            }
            val iterator = users.iterator()
            while (iterator.hasNext()) {
                IMContactManager2.processUserProfile(iterator.next())
            }
            val firstOrNull = ListUtils10.firstOrNull(users)
            if (firstOrNull != null) {
                applyUserUpdate(firstOrNull.imUserBaseInfo?.uid ?: "", firstOrNull.imUserBaseInfo, firstOrNull.sharePermission?.userShareStatus)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    suspend fun applyProfileInfo(info: IMUserProfileInfo) {
        val baseInfo = info.imUserBaseInfo ?: return
        DataStoreProvider.getContactRepository().saveBaseInfo(baseInfo)
        val sharePermission = info.sharePermission
        val userShareStatus = if (sharePermission == null) {
            null
        } else {
            SharePermissionStoreProvider.getPermissionDao().insertOrReplace(sharePermission)
            sharePermission.userShareStatus
        }
        applyUserUpdate(baseInfo.userId.toString(), baseInfo, userShareStatus)
    }

    suspend fun mergeEventBase(info: IMUserBaseInfo, event: IMContactEvent) {
        val base = event.base
        if (base != null) {
            info.followStatus = base.followStatus
            info.followerStatus = base.followerStatus
            info.mafStatus = base.mafStatus
            info.contactNickName = base.contactNickName
            info.avatars = base.avatars
            info.uniqueId = base.uniqueId
            info.updateTime = base.updateTime
            val followStatus = base.followStatus
            val hasFollow = (followStatus ?: 0) + base.followerStatus > 0
            if (base.blockInfo != null) {
                info.blockInfo = base.blockInfo
            } else if (hasFollow) {
                // A follow relation means any stored block state is stale.
                var clearBlock = info.blockInfo?.block == true || info.blockInfo?.blockedBy == true
                if (clearBlock) {
                    info.blockInfo = BlockInfo(false, false)
                }
            }
        }
        applyProfileInfo(IMUserProfileInfo(info, event.sharePermission, null))
    }

    suspend fun syncSharePermission(permission: SharePermission?) {
        if (permission == null || permission.userId <= 0) {
            return
        }
        checkSyncState(6, permission.updateTime)
        val existing = SharePermissionStoreProvider.getPermissionDao().getSharePermission(permission.userId)
        if (existing == null) {
            SharePermissionStoreProvider.getPermissionDao().insertOrReplace(permission)
        } else {
            if (existing.updateTime >= permission.updateTime) {
                return
            }
            SharePermissionStoreProvider.getPermissionDao().updateSharePermission(permission)
        }
        applyUserUpdate(permission.userId.toString(), null, permission.userShareStatus)
    }

    suspend fun syncBizInfo(event: IMContactEvent) {
        if (event.bizInfo == null) {
            return
        } else if (event.contactEventType != 8) {
            return
        }
        val userId = event.bizInfo.userId
        val existing = IMContactManager2.getBizInfo(userId)
        if (existing != null) {
            val chatBubbleId = event.bizInfo.chatBubbleId
            if (chatBubbleId == null) {
                return
            } else if (existing.chatBubbleId == chatBubbleId) {
                return
            }
            // Skip events not newer than the last stored sync time.
            val updateTime = event.bizInfo.updateTime
            val lastUpdateTime = LastBubbleIdStore.getKeva().getLong("byte_sync_time", 0L)
            if (updateTime != null) {
                if (updateTime > 0L) {
                    if (lastUpdateTime > 0L && updateTime <= lastUpdateTime) {
                        return
                    }
                }
            }
            if (updateTime != null) {
                LastBubbleIdStore.getKeva().storeLong("byte_sync_time", updateTime)
            }
            existing.chatBubbleId = chatBubbleId
            IMContactManager2.saveBizInfo(userId, existing)
            ChatCustomizeHelperHolder.getHelper()?.updateBubble(chatBubbleId, updateTime ?: 0L)
            return
        }
        val newBubbleId = event.bizInfo.chatBubbleId
        if (newBubbleId == null) {
            return
        }
        event.bizInfo.userId = userId
        val updateTime = event.bizInfo.updateTime
        if (updateTime != null) {
            LastBubbleIdStore.getKeva().storeLong("byte_sync_time", updateTime)
        }
        IMContactManager2.saveBizInfo(userId, event.bizInfo)
        ChatCustomizeHelperHolder.getHelper()?.updateBubble(newBubbleId, updateTime ?: 0L)
    }
}

package app.ui

import android.graphics.Rect
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.multiguestv3.service.IMultiGuestV3InternalServiceV2
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkFilterCurrentRoomGuestOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRtcRatioShareBackgroundTopRatio
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser

// ─── Multi-Guest User Managers ────────────────────────────────────────────────

/** [논리] 게스트용 유저 매니저 추출 */
fun getGuestUserManager(): GuestUserManager? =
    ScopedInjector.get("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? GuestUserManager

/** [논리] 게스트용 유저 매니저의 링크 리스트 추출 */
fun getGuestLinkList(): LinkListModel<LinkListUser, LinkMessage>? {
    // Reads the guest manager through lookup rather than get and returns its session as the link
    // list, so the result is null whenever no manager is registered under this key.
    val manager: GuestUserManager? = ScopedInjector.lookup("MULTI_GUEST_V3_GUEST_USER_MANAGER")
    return manager?.session
}

/** [논리] 현재 역할(호스트/모더레이터/게스트)에 맞는 유저 매니저 추출 */
fun getCurrentUserManager(): LinkUserManager? {
    // The role picks the injector key. Anchor mode uses the anchor manager. A non-anchor who is
    // not a moderator gets the guest manager. A moderator gets the moderator manager.
    if (MultiGuestUtils.isAnchorMode()) {
        val manager = ScopedInjector.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
        // The object is returned only when it is a LinkSessionProvider, and it is then cast to
        // LinkUserManager; any other object falls through to null.
        if (manager is LinkSessionProvider) {
            return manager as LinkUserManager
        }
    } else {
        if (!AnchorRoleHelper.isModerator()) {
            return getGuestUserManager()
        }
        val manager = ScopedInjector.get("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
        if (manager is ModeratorUserManager) {
            return manager as LinkUserManager
        }
    }
    return null
}

/** [논리] 본인을 제외한 연결 게스트 수 계산 */
fun countLinkedGuests(): Int =
    getGuestLinkList()?.linkedUsers?.count { it.user?.id != CurrentUserHelper.getUserId() } ?: 0

// ─── Multi-Guest Counting Helpers ─────────────────────────────────────────────

/**
 * [논리] 빈 멀티게스트 슬롯 수 계산 (v1/v2 듀얼 경로)
 */
fun countEmptyMicSlots(service: IMultiGuestV3InternalServiceV2): Int {
    // v2: 레지스트리 기반 계산
    if (FeatureFlags101.isLayoutV2Enabled()) {
        // The v2 path counts registry spots whose position identity has type 0. A null or empty
        // spot list gives 0, and spots with a null identity are never counted.
        val registry = LinkMicManager.getInstance().registry
        val spots = registry.getGuestSpots()
        if (!spots.isNullOrEmpty()) {
            return spots.count { it.getPosIdentity()?.type == 0 }
        }
        return 0
    }

    // v1: 레이아웃 데이터 기반 계산
    val layout = service.getLinkSession()?.linkRoomState?.currentLayout ?: return -1
    val micCount = layout.micCount
    if (micCount <= 0) return -1
    val windows = service.getLinkSession()?.linkRoomState?.layoutConfig?.allLayoutWindows
    // Windows that are not speaking are subtracted from micCount. For example, micCount 6 with 2
    // such windows gives 4. A missing window list subtracts nothing.
    val occupiedCount = windows?.count { !it.isSpeaking } ?: 0
    return micCount - occupiedCount
}

/**
 * [논리] 비디오 플레이어 사각형 경계 추출
 */
fun getPlayerRect(): Rect? {
    // Two flags choose the source rect. Without ratio optimization it is the v2 controller's
    // playerRect or the v1 playerRange. With optimization it is built from the v2 layout view's
    // margins, or it is the v1 containerAllRange.
    val isRatioOptimized = LinkMicRtcRatioHelper.isRatioOptimizeEnabled()
    val sp = if (!isRatioOptimized) {
        if (FeatureFlags101.isLayoutV2Enabled()) {
            val controller = LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.linkRoomState
            (controller as? LayoutV2Controller)?.playerRect
        } else {
            getRoomInfo(LiveInteractServices.getMultiGuestV3Service())?.layoutConfig?.playerRange
        }
    } else {
        if (FeatureFlags101.isLayoutV2Enabled()) {
            val controller = LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.linkRoomState
            val layoutParams = (controller as? LayoutV2Controller)?.layoutView?.layoutParams
            // Layout params that are not margin params end the whole function with null, not just
            // this branch.
            val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return null
            // Right and bottom are the margin plus the size. For example, margins (0, 100) with
            // size 1080x600 give Rect(0, 100, 1080, 700).
            Rect(lp.leftMargin, lp.topMargin, lp.width + lp.leftMargin, lp.height + lp.topMargin)
        } else {
            getRoomInfo(LiveInteractServices.getMultiGuestV3Service())?.layoutConfig?.containerAllRange
        }
    }
    // Every branch above may yield null, and any null source rect ends here with null.
    sp ?: return null
    val width = sp.width()
    val height: Int
    val left: Int
    val top: Int
    if (!isRatioOptimized) {
        // Height grows by half with integer arithmetic. For example, a source height of 401 gives
        // 601. Left and top are kept.
        height = sp.height() * 3 / 2
        left = sp.left
        top = sp.top
    } else {
        // Height is 12/5 of the width, so a width of 1080 gives 2592. Top moves up by height ×
        // (setting × 8 / 12). With a setting of 0.25 that is 432, so top becomes sp.top − 432.
        height = (width * 12.0f / 5.0f).toInt()
        left = sp.left
        top = (sp.top - height * ((LinkMicRtcRatioShareBackgroundTopRatio.getValue() * 8.0f) / 12.0f)).toInt()
    }
    // The source width and left are kept. Only the height and, in the optimized case, the top
    // change.
    return Rect(left, top, width + left, height + top)
}

/**
 * [논리] 점유된 멀티게스트 슬롯 수 계산 (v1/v2 듀얼 경로)
 */
fun countOccupiedMicSlots(service: IMultiGuestV3InternalServiceV2): Int {
    // v2: 레지스트리 기반 계산
    if (FeatureFlags101.isLayoutV2Enabled()) {
        // Counts spots that have a non-null identity of type 0. A null or empty spot list leaves
        // the count at 0.
        val registry = LinkMicManager.getInstance().registry
        val spots = registry.getGuestSpots()
        var count = 0
        if (!spots.isNullOrEmpty()) {
            for (spot in spots) {
                val identity = spot.getPosIdentity()
                if (identity != null && identity.type == 0) count++
            }
        }
        return count
    }

    // v1: 레이아웃 데이터 기반 계산
    val layout = service.getLinkSession()?.linkRoomState?.currentLayout ?: return -1
    if (layout.micCount <= 0) return -1
    val windows = service.getLinkSession()?.linkRoomState?.layoutConfig?.allLayoutWindows
    return windows?.count { it.isSpeaking } ?: 0
}

/** Whether the multi-guest V3 mode is active. Requires a non-anchor role and at least 3 linked guests. */
fun isV3Active(): Boolean {
    // 1) 스트리머 여부 확인
    if (MultiGuestUtils.isAnchorMode()) return false
    // 2) 연동 게스트 수 조건
    return getLinkedGuestCount(LiveInteractServices.getMultiGuestV3Service()) >= 3
}

/**
 * [논리] 레이아웃 컨트롤러 안전 추출 (예외 시 null)
 */
fun getRoomInfo(service: IMultiGuestV3InternalServiceV2): LinkMicLayoutController? = try {
    // Any Throwable raised while reading the session or room state is swallowed and turned into
    // null.
    service.getLinkSession()?.linkRoomState
} catch (e: Throwable) { null }

/**
 * [논리] 현재 RTC 레이아웃 ID 추출 (v1/v2 듀얼 경로)
 */
fun getLayoutId(service: IMultiGuestV3InternalServiceV2): String = try {
    // The flag selects the registry's layout id or the v1 default layout's id. A missing value or
    // any thrown error yields an empty string.
    if (FeatureFlags101.isLayoutV2Enabled()) {
        val registry = LinkMicManager.getInstance().registry
        registry.getLayoutId()
    } else {
        service.getLinkSession()?.linkRoomState?.defaultLayout?.layoutId ?: ""
    }
} catch (e: Throwable) { "" }

/**
 * [논리] RTC 미디어 세션 링크마이크 ID 추출
 */
fun getLinkMicId(service: IMultiGuestV3InternalServiceV2): String = try {
    // Gives an empty string when there is no session or id, or when reading them throws.
    service.getLinkSession()?.rtcUserInfo?.linkMicId ?: ""
} catch (e: Throwable) { "" }

/**
 * [논리] 현재 연결된 멀티게스트 시트 수 추출 (v1/v2 듀얼 경로)
 */
fun getLinkedGuestCount(service: IMultiGuestV3InternalServiceV2): Int = try {
    // When sessions are enabled, linkSettings goes to resolveSnapshotCode with false, and the
    // result is used as the count. Otherwise linkRetryCount is returned. Any exception gives 0.
    if (UnionSessionHelper.isSessionEnabled()) {
        // v2: 세션 레이어 기반 수신자 카운팅
        val session = service.getLinkSession()?.linkSettings
        session?.let { LinkStatusCodeMapper.resolveSnapshotCode(it, false) } ?: 0
    } else {
        service.getLinkSession()?.linkRetryCount ?: 0
    }
} catch (e: Throwable) { 0 }

/** [논리] 현재 연결된 코호스트 리스트 사이즈 추출 */
fun countLinkedUsers(service: IMultiGuestV3InternalServiceV2): Int {
    // In co-host mode, only entries with linkUserType 1 count. When the filter setting is on,
    // entries must also be in a known, matching room. Each entry is logged while it is counted.
    if (isCoHostEnabled()) {
        // A missing roomId becomes 0. With the filter setting on, that excludes every entry.
        val roomId = MultiGuestUtils.roomId ?: 0L
        val linkedList = service.getLinkSession()?.linkUserList ?: return 0
        val count = linkedList.count {
            Logger26.log("session linkedList: room id: ${it.roomId}  user id: ${it.userId}, user Type: ${it.linkUserType}")
            // 설정이 켜져 있으면 현재 방의 게스트만 센다
            it.linkUserType == 1 &&
                (!LiveSdkFilterCurrentRoomGuestOptSetting.isEnable() || (roomId != 0L && it.roomId == roomId))
        }
        return count
    }
    // Outside co-host mode the result is the list size minus one, so 4 entries give 3. A null or
    // empty list gives 0.
    val userList = service.getLinkSession()?.linkUserList
    return if (userList != null && userList.size != 0) userList.size - 1 else 0
}

/** [논리] 특정 유저를 연결된 것으로 포함한 게스트 수 추출 */
fun countLinkedUsersExcludingUid(service: IMultiGuestV3InternalServiceV2, excludeUid: Long): Int {
   // In co-host mode, one is added to countLinkedUsers when excludeUid is absent from the list,
   // treating that user as linked.
   if (isCoHostEnabled()) {
       var linkedCnt = countLinkedUsers(service)
       val target = LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.linkUserList?.find {
           it.userId == excludeUid
       }
       if (target == null) {
          linkedCnt++
       }
       return linkedCnt
    }

    // Gives the list size if the uid is present, or size + 1 if it is absent; a missing list
    // counts as size 1. Subtracting one afterwards means 3 entries without the uid give 3, and no
    // list gives 1.
    val linkedCnt = LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.linkUserList?.find {
        it.userId == excludeUid
    }?.let {
        LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.linkUserList?.size ?: 1
    } ?: run {
        (LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.linkUserList?.size ?: 1) + 1
    }
    // A count of 0 or 1 is only logged. It is still returned after subtracting one.
    if(linkedCnt == 0 || linkedCnt == 1) Logger26.logWithTag("optLinkedGuestCountWithUid", "linkedCnt invalid, value $linkedCnt")
    return linkedCnt - 1
}

/** [논리] 코호스트 유저 ID 리스트 추출 */
fun getLinkedUserIds(service: IMultiGuestV3InternalServiceV2): List<Long> {
    // In co-host mode, keeps entries with linkUserType 1 in the current room. Otherwise, keeps
    // entries in the current room except the room owner's. Null user ids are dropped in both
    // cases.
    val roomId = MultiGuestUtils.roomId
    val anchorUserId = MultiGuestUtils.getRoom()?.ownerUserId
    if (isCoHostEnabled()) {
        return service.getLinkSession()?.linkUserList
            ?.filter { it.linkUserType == 1 && it.roomId == roomId }
            ?.mapNotNull { it.userId }
            ?: emptyList()
    }

    return service.getLinkSession()?.linkUserList.orEmpty()
        .filter { it.roomId == roomId && it.userId != anchorUserId }
        .mapNotNull { it.userId }
}

/**
 * A missing session id, or one that is not numeric, gives 0.
 */
fun getSessionIdLong(service: IMultiGuestV3InternalServiceV2): Long =
     service.getLinkSession()?.linkSessionId?.toLongOrNull()?: 0L


/**
 * A missing session or id gives an empty string.
 */
fun getSessionId(service: IMultiGuestV3InternalServiceV2): String =
    service.getLinkSession()?.linkSessionId?: ""

/** [논리] 현재 연결된 RTC 렌더링 뷰 수 측정 */
fun getLayoutWindowCount(service: IMultiGuestV3InternalServiceV2): Int = try {
    // Returns the window count minus one, so an absent window list gives -1. A thrown error gives
    // 0.
    val count = service.getLinkSession()?.linkRoomState?.layoutConfig?.allLayoutWindows?.size ?: 0
    count -1
} catch (e: Throwable) { 0 }

/** [논리] 게스트 리스트에 특정 유저가 있는 지 확인 */
fun isUserLinked(uid: Long): Boolean {
    // The role picks the manager in the same order as getCurrentUserManager. The result is true
    // only when that manager's audienceGuests contains the uid. A missing manager, session or list
    // gives false.
    return if (MultiGuestUtils.isAnchorMode()) {
        (ScopedInjector.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as? LinkSessionProvider)
            ?.session?.audienceGuests?.any { it.mUser?.id == uid } == true
    } else if (AnchorRoleHelper.isModerator()){
        (ScopedInjector.get("MULTI_GUEST_V3_MODERATOR_USER_MANAGER") as? ModeratorUserManager)
            ?.session?.audienceGuests?.any { it.mUser?.id == uid } == true
    } else {
        (ScopedInjector.get("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? GuestUserManager)
            ?.session?.audienceGuests?.any {
                // Guest-side entries expose user, while the anchor and moderator entries expose
                // mUser.
                it.user?.id == uid
            } == true
    }
}

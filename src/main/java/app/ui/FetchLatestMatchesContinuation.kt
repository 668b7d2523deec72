/*
 * Builds the next batch of nearby users to look up and starts the server refresh. It walks
 * state.userList, keeping BLE entries whose scan time is still valid with timestamps refreshed
 * from getScannedUsers, and promoting BLE_REVERSE entries the scanner has now seen; entries with
 * other detection sources are not carried over. Scanned secUids missing from userList, other than
 * the signed-in user, are appended as bare User placeholders with UNKNOWN tiers. The list is
 * filtered by ListFilterLambda and handed to updateMatchedUsers in a newly launched coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.ffp.nearby.vm.ConnectNowMatchVM

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun ConnectNowMatchVM.fetchLatestMatches(): Job {
    // 1. [request] -> 拿到最新读取到的 bluetooth 数据，对比当前 userList 列表，如果有新出现的，或者被其他用户发现时间更近，用这些数据更新
    var newFoundBLEServer: MutableList<MatchedUserStruct> = mutableListOf()
    val scannedForProducer = getScannedUsers()
    // Collects the secUids already in userList so part 2 can tell which scanned users are new.
    val exitingFollowerSecUidSet = mutableSetOf<String>()

    // filter users already found part 1
    ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[request] raw user list discovered by ble $scannedForProducer, size ${scannedForProducer.size}")
    ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[data] current state ${state.followerList} ${state.userList}")
    ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[data] blocked uids: $blockedUids, ${System.identityHashCode(blockedUids)}")
    state.userList.forEach { matchedUser ->
        matchedUser.user.secUid?.apply {
            exitingFollowerSecUidSet.add(this)
        }
        if (matchedUser.detectBy == DetectBy.BLE) {
            if (isScanTimeValid(matchedUser.scanTimeStamp)) {
                if (scannedForProducer.containsKey(matchedUser.user.secUid)) {
                    // A fresher timestamp from the scan map replaces the stored one; the elvis
                    // keeps the old value if the lookup yields null.
                    newFoundBLEServer.add(MatchedUserStruct(
                        matchedUser.user, matchedUser.detectBy, matchedUser.selfFollowTier,
                        matchedUser.otherFollowTier, scannedForProducer[matchedUser.user.secUid] ?: matchedUser.scanTimeStamp
                    ))
                } else {
                    newFoundBLEServer.add(matchedUser)
                }
            }
        } else if (matchedUser.detectBy == DetectBy.BLE_REVERSE) {
            // A reverse-detected user the scanner has now seen with a valid time is relabelled BLE
            // with that scan time; otherwise it is kept unchanged.
            scannedForProducer[matchedUser.user.secUid]?.also {
                if (isScanTimeValid(it)) {
                    newFoundBLEServer.add(
                        MatchedUserStruct(
                            matchedUser.user,
                            DetectBy.BLE,
                            matchedUser.selfFollowTier,
                            matchedUser.otherFollowTier,
                            it
                        )
                    )
                } else {
                    newFoundBLEServer.add(matchedUser)
                }
            } ?: run {
                newFoundBLEServer.add(matchedUser)
            }
        }
    }

    // part 2 - 筛选出 BLE 新发现的用户（这部分数据不会包含在当前 UI 中，需要重新扔进 userList 拿信息）
    val newFoundBLE = mutableMapOf<String, Long>()
    scannedForProducer.forEach {
        if (!exitingFollowerSecUidSet.contains(it.key)) {
            val secUid = it.key
            // Skips the signed-in user's own secUid so it is not queried as a nearby user.
            if (secUid != AccountServiceLocator.getAccountService().getCurSecUserId()) {
                newFoundBLE[it.key] = it.value
            }
        }
    }
    ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[request] fetchLatestMatches - newFoundBLE $newFoundBLE, size ${newFoundBLE.size}")
    newFoundBLE.forEach {
        newFoundBLEServer.add(MatchedUserStruct(User().apply {
            secUid = it.key
        }, DetectBy.BLE, FollowTier.UNKNOWN, FollowTier.UNKNOWN, it.value))
    }

    newFoundBLEServer.removeIf(ListFilterLambda.INSTANCE)
    ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[request] fetchLatestMatches - concatUserList $newFoundBLEServer, size ${newFoundBLEServer.size}")

    // The scope is created here and not kept, so the returned Job is the only handle for
    // cancelling the update, and state changes land after this function returns.
    return CoroutineScope(AppDispatchers.defaultDispatcher).launch {
        updateMatchedUsers(newFoundBLEServer, this@fetchLatestMatches)
    }
}

/*
 * Applies the server's answer for a batch of nearby users to the view model state. The response
 * carries parallel lists indexed by user; rows missing any value are dropped, and the rest become
 * MatchedUserStructs with scan times from getScannedUsers, excluding blocked uids and the
 * signed-in user. The same lists drive followerList: NEW relations are appended once per uid and
 * NO_RELATION ones removed. friendBannerMap is narrowed to the uids now shown, new uids defaulting
 * to false, and userList and followerList are then replaced together in one setState.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.ffp.nearby.network.ConnectNowNetworkAPI
import com.ss.android.ugc.aweme.relation.ffp.nearby.vm.ConnectNowMatchVM

suspend fun updateMatchedUsers(
    newFoundBLEServer: MutableList<MatchedUserStruct>,
    vm: ConnectNowMatchVM
) {
    // 2. [response] -> 拿到更新后的 server 返回的正确数据!!!，重新写 userList 为新的 (map 过滤掉自己和屏蔽的，包含自己数据的是错误返回）
    val response = ConnectNowNetworkAPI.getMatchedUsers(newFoundBLEServer)
    // A null response yields an empty user list, which later empties friendBannerMap and userList
    // in state.
    val resultUserList = if (response != null) {
        (response.userList ?: emptyList()).mapIndexed { index, user ->
            val detectByTemp = response.detectBy?.let { ListProtector.get(it, index) }
            val selfFollowTemp = ListProtector.get(response.selfFollowTier, index)
            val otherFollowTemp = ListProtector.get(response.otherFollowTier, index)
            // Index i of each response list describes the same user, so a row with any null part
            // is discarded rather than mixed with another user's data.
            if (detectByTemp == null || selfFollowTemp == null || otherFollowTemp == null || user == null) {
                return@mapIndexed null
            } else {
                val detectBy = DetectByConverter.convert(detectByTemp)
                val selfFollowTier = FollowTierConverter.convert(selfFollowTemp)
                val otherFollowTier = FollowTierConverter.convert(otherFollowTemp)
                // Users the local scanner has no entry for get scan time 0.
                val scanTime = vm.getScannedUsers()[user.secUid] ?: 0L
                MatchedUserStruct(user, detectBy, selfFollowTier, otherFollowTier, scanTime)
            }
        }.filterNotNull()
            .filterNot { vm.blockedUids.containsKey(it.user.uid) || it.user.uid == (AccountServiceLocator.getAccountService().getCurUserId() ?: "") }
    } else {
        emptyList()
    }

    // 3. [response] -> 对返回值进行 followerList 的增删添加
    val newFollowerList = vm.state.followerList.toMutableList()
    // Tracks follower uids so additions and removals below stay one entry per uid.
    val existUidSet = newFollowerList.map { it.user.uid }.toMutableSet()

    // Built only when all four response lists are non-null, and from the unfiltered response, so
    // blocked users can enter here and are removed later by BlockedUserFilter.
    val followerAddList = response?.let { response ->
        response.otherFollowTier?.let { otherFollowTierList ->
            response.selfFollowTier?.let { selfFollowTierList ->
                response.userList?.let { userList ->
                    response.detectBy?.let { detectByList ->
                        mutableListOf<Quadruple<Int, Int, User, Int>>().apply {
                            for (index in 0 until MathUtil.min(
                                otherFollowTierList.size, selfFollowTierList.size, userList.size, detectByList.size
                            )) {
                                ListProtector.get(otherFollowTierList, index).let { otherFollowTemp ->
                                    ListProtector.get(selfFollowTierList, index).let { selfFollowTemp ->
                                        ListProtector.get(userList, index).let { userTemp ->
                                            ListProtector.get(detectByList, index).let { detectByTemp ->
                                                add(Quadruple(
                                                    otherFollowTemp, selfFollowTemp, userTemp, detectByTemp
                                                ))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    } ?: listOf()

    followerAddList.forEach { (otherFollowTierInt, selfFollowTierInt, user, detectByInt) ->
        if (otherFollowTierInt == FollowTier.NEW.value && !existUidSet.contains(user.uid)) {
            val matchedUser = MatchedUserStruct(
                user,
                DetectByConverter.convert(detectByInt),
                FollowTierConverter.convert(selfFollowTierInt),
                FollowTierConverter.convert(otherFollowTierInt),
                vm.getScannedUsers()[user.secUid] ?: 0L
            )
            newFollowerList.add(matchedUser)
            // Recording the uid at once keeps a repeated NEW row for the same user from adding a
            // second entry.
            existUidSet.add(user.uid)
        } else if (otherFollowTierInt == FollowTier.NO_RELATION.value && existUidSet.contains(user.uid)) {
            // NO_RELATION removes the first follower with that uid and forgets it, so a later NEW
            // row in the same batch could add it back.
            newFollowerList.indexOfFirst {
                it.user.uid == user.uid
            }.also {
                if (it != -1) {
                    ListProtector.remove(newFollowerList, it)
                    existUidSet.remove(user.uid)
                }
            }
        }
    }

    // 此处过滤掉 block 人员
    newFollowerList.removeIf(BlockedUserFilter<MatchedUserStruct>(vm))

    // 4. [response] -> 根据 userList (bluetooth) 状态，清理 friendBanner 信息
    vm.state.friendBannerMap.also { friendHintMap ->
        friendHintMap.keys.retainAll { uid -> resultUserList.any { it.user.uid == uid } }
        // After retainAll dropped uids no longer shown, each newly shown uid gets false while
        // existing values are kept.
        resultUserList.forEach {
            if (!friendHintMap.containsKey(it.user.uid)) {
                friendHintMap[it.user.uid] = false
            }
        }
        ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "connect_now_friend_banner map after update: $friendHintMap")
        // The state's own map was changed in place above and is then passed back through setState.
        vm.setState { copy(friendBannerMap = friendHintMap) }
    }

    // 5. 对返回值进行 ui 展示绑定到 state BLE
    ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[response] new server result: $response")
    ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[response] new state resultUserList: $resultUserList")
    ImLogger.instance.withScene(LogScene.CONNECT_NOW).d("ConnectNowMatchVM", "[response] new state newFollowerList: $newFollowerList")
    // Both lists are written in a single setState call from the same response.
    vm.setState { copy(userList = resultUserList, followerList = newFollowerList) }
}

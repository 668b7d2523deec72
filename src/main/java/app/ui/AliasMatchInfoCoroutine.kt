/*
 * Fetches user info for the uids in aliasMap within a time window and pairs each returned user
 * with its alias and mention block type. A failed request or validity check yields null rather
 * than an exception.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.relation.model.MutualRelationListResponse

internal suspend fun aliasMatchInfoCoroutine(aliasMap: Map<String, String>, startTime: Long, endTime: Long): List<MentionWithAliasResult>? {
            SystemClock.elapsedRealtime()
            val result: Result<MutualRelationListResponse> = runCatching {
                    val resultMap =
                        aliasMap.filter { it.value.isNotEmpty() }
                    RelationUserInfoApi.api.fetchUserInfo(
                        relationType = 2,
                        uids = resultMap.keys
                            .joinToString(","),
                        isFriendName = "",
                        startTime = startTime,
                        endTime = endTime,
                        friendType = "",
                        channel = "",
                        mobile = "",
                        mobileHash = ""
                    ).await().apply { checkValid() }
                }
            SystemClock.elapsedRealtime()
            val aliasMatchInfoResponse = result.getOrNull() ?: return null
            // zip pairs users and block types by position and stops at the shorter list.
            return aliasMatchInfoResponse.userList.zip(aliasMatchInfoResponse.mentionBlockTypes)
                        .mapNotNull { (user, mentionBlockType) ->
                            aliasMap[user!!.uid]?.let {
                                MentionWithAliasResult(
                                    it,
                                    user,
                                    mentionBlockType
                                )
                            }
                        }
        }

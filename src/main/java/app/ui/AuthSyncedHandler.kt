/*
 * Applies an auth sync result to the card list, choosing how to update it by the ability's current
 * source type.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.usercard.ability.AuthCardListScopeAbility

class AuthSyncedHandler(
    private val authCardAbility: AuthCardListScopeAbility,
    private val type: AuthChannelType,
    private val isAccept: Boolean,
    private val updateResetScrollPos: Boolean
) {
    suspend fun onAuthSynced() {
        when (authCardAbility.sourceType()) {
            is NoAuthUpdateSource, UnauthorizedState -> Unit

            is Friends, is Onboarding -> {
                // 优先使用记录的位置，否则在列表中查找该渠道的卡片
                val index = authCardAbility.pendingIndices.remove(type)
                    ?: authCardAbility.cardList.cardItems().indexOfFirst { it is ContactCardItem && it.type == type }
                // A declined auth or an unusable index falls back to a full auth-result update.
                // For example, indexOfFirst may return -1, or the recorded index may be at or past
                // the list size. Otherwise only the card at that index is refreshed. The recorded
                // index is consumed by remove, so a later sync of the same type searches the list
                // instead.
                if (!isAccept || index < 0 || index >= authCardAbility.cardList.size) {
                    authCardAbility.updateCardByAuthResult(type, isAccept)
                } else {
                    authCardAbility.updateCardInfo(index, type)
                }
            }

            is Suggested -> {
                authCardAbility.updateSuggestedCard(isAccept, updateResetScrollPos, type)
            }

            is Connected, is Error -> {
                authCardAbility.updateCardByAuthResult(type, isAccept)
            }

            is Unauthorized -> {
                // A declined auth on the unauthorized page changes nothing.
                if (isAccept) {
                    // 未授权页面单卡片授权成功后刷新页面
                    authCardAbility.onRefreshNeeded()
                    authCardAbility.updateCardByAuthResult(type, isAccept)
                }
            }
        }
    }
}

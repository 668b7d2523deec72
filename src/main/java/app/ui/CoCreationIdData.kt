/*
 * Supplies the mixed panel's list of social avatars as a state flow that callers read through
 * getState. The constructor seeds the state from the given items, or NullListState when there are
 * none. It looks up the friends and self avatar services lazily through plugin lookup, so neither
 * is resolved until loading needs it. When no items are given but ids are, it launches
 * loadCoCreationIds in the passed scope, which later replaces the state. show and dismiss do
 * nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.FriendsSocialAvatarFastFlowService
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CoCreationIdData(
    scope: CoroutineScope,
    val items: List<app.ui.SocialAvatarData>?,
    val requestedIds: List<String>?
) : app.ui.MixStudioIdData<List<app.ui.SocialAvatarData>> {
    val itemsState: MutableStateFlow<app.ui.SocialAvatarState<List<app.ui.SocialAvatarData>>>
    val friendsService: Lazy<FriendsSocialAvatarFastFlowService?>
    val getSocialAvatarService: Lazy<SocialAvatarFastFlowService?>

    init {
        // If items is null and requestedIds is also null, no load is started and NullListState
        // stays for good.
        this.itemsState = MutableStateFlow(
            if (items != null) app.ui.Created(items) else app.ui.NullListState
        )
        this.friendsService = lazy {
            FriendsSocialAvatarFastFlowService::class.java.pluggableSpi()
        }
        this.getSocialAvatarService = lazy {
            SocialAvatarFastFlowService::class.java.pluggableSpi()
        }
        if (items == null && requestedIds != null) {
            this.loadCoCreationIds(scope)
        }
    }

    private fun loadCoCreationIds(scope: CoroutineScope) {
        scope.launch { this@CoCreationIdData.loadCoCreationIds() }
    }

    override fun show() {}

    override fun dismiss(context: Context, animated: Boolean) {}

    override fun getState(): StateFlow<app.ui.SocialAvatarState<List<app.ui.SocialAvatarData>>> {
        return itemsState.asStateFlow()
    }

    /**
     * The panel needs at least two avatars, and the maximum is reported as null.
     */
    override fun getMinCount(): Int? = 2
    override fun getMaxCount(): Int? = null

    /**
     * This checks only the constructor items by userId, not the list that loading publishes. A
     * null items list always gives false.
     */
    fun containsItem(item: app.ui.SocialAvatarData): Boolean {
        val currentItems = items ?: return false
        return currentItems.any { it.userId == item.userId }
    }

    override fun getPanelType(): String {
        return app.ui.PanelType.SA_MIXED.param
    }
}

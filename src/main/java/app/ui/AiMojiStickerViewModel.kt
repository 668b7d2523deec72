/*
 * Keeps one user's AI sticker set in step with the sticker API and turns what the per-user store
 * holds into a UI state. syncStickerSets fetches the set, writes its metadata and status into the
 * store, stamps the sync time, then calls updateState. updateState re-reads the store, picks an
 * empty, created or in-progress state, and publishes it to both a StateFlow and a LiveData.
 * Construction builds the store and a background coroutine scope, then launches an init coroutine
 * on it.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.SocialAvatarSettingsConfig
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig
import java.util.Collections
import X._0zQT
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AiMojiStickerViewModel(val userId: String, val config: SocialAvatarSettingsConfig) {

    /**
     * Set while a sync request is outstanding, so a second call to syncStickerSets returns at once
     * instead of sending another request; it is cleared on both success and failure.
     */
    var isSyncing: Boolean = false
    /**
     * Becomes true after the first successful sync and is never reset in this class.
     */
    var hasSynced: Boolean = false
    val store: SocialAvatarStore
    val network: AiMojiNetwork
    val stateLiveData: MutableLiveData<StickerSetState>
    val stateFlow: MutableStateFlow<IMStickerSetData>
    val scope: CoroutineScope

    init {
        store = SocialAvatarStore(userId)
        network = AiMojiNetwork
        // Starts at EmptyStickerData, so observers see an empty state before the first
        // updateState.
        stateLiveData = MutableLiveData(EmptyStickerData)
        stateFlow = MutableStateFlow(IMStickerSetData(null, null))
        // The scope runs on the background dispatcher, which is why updateState posts to the
        // LiveData with postValue rather than setting it directly.
        scope = CoroutineScope(
            CoroutineDispatchers.backgroundDispatcher.plus(
                SilentExceptionHandler(CoroutineExceptionHandler)
            )
        )

        // Launch init repository coroutine
        scope.launch(block = InitRepositoryCoroutine(this))
    }

    /**
     * The callback runs only on success, and it runs before updateState; a failed request leaves
     * the store untouched and only re-derives the state from what was saved earlier.
     */
    suspend fun syncStickerSets(callback: (() -> Unit)?) {
        if (isSyncing) return
        isSyncing = true
        val result = runCatching {
            val response = StickerApiProvider.getStickerApi()
                .getStickerSets(
                    userId,
                    Collections.singletonList(StickerType.AIMOJI_STICKER_STATIC.getType()),
                    0,
                    1,
                    SceneType.STORE.getScene().toString(),
                    true
                )
            val metaData = response.getStickerSets()
                ?.let { _0zQT.LJJJLIIL(it) }
            return@runCatching metaData
        }
        // A null metadata still counts as success: the status falls back to 0, which updateState
        // maps to EmptyStickerData.
        if (result.isSuccess) {
            val metaData = result.getOrNull()
            val syncStatus = metaData?.getCreationStatus() ?: 0
            // Status and set must be saved before updateState, because updateState reads both back
            // from the store.
            store.setSyncStatus(syncStatus)
            store.saveSocialAvatarSet(metaData)
            // Wall-clock milliseconds of the last successful sync.
            store.getKeva().storeLong(
                "last_get_sync",
                System.currentTimeMillis()
            )
            hasSynced = true
            callback?.invoke()
            updateState()
            isSyncing = false
        }
        if (result.isFailure) {
            isSyncing = false
            updateState()
        }
    }

    fun updateState() {
        val currentMeta = store.getCurrentItem()
        val stickerSetMeta = currentMeta?.getStickerSetMeta()

        // For example, a stored item with metadata and status 2 gives StickerSetCreated, status 1
        // or 3 gives CreationInProgress, and status 0 or any other value gives EmptyStickerData; a
        // missing item or metadata gives EmptyStickerData whatever the status.
        val nextState: StickerSetState = when {
            currentMeta == null || stickerSetMeta == null -> EmptyStickerData
            else -> {
                val items = currentMeta.getStickers() ?: emptyList()
                when (store.getSyncStatus()) {
                    2 -> StickerSetCreated(stickerSetMeta, items)
                    1, 3 -> CreationInProgress(stickerSetMeta, items)
                    else -> EmptyStickerData
                }
            }
        }

        // The StateFlow always gets the state as derived, even when the LiveData below is sent an
        // empty state instead.
        stateFlow.value = IMStickerSetData(nextState.getMetaData(), nextState.getItems())

        if (AiMojiFeatureGate.isEnabled()) {
            if (nextState is EmptyStickerData) {
                stateLiveData.postValue(nextState)
            } else if (nextState is StickerSetCreated) {
                val aiMojiType = nextState.meta.getAiMojiType()
                // When the type is 0, LiveData observers get EmptyStickerData although the
                // StateFlow holds the created set, and the hero image is prefetched as ARGB_8888
                // if the config has a URL.
                if (aiMojiType != null && aiMojiType.toInt() == 0) {
                    // Handle sunset case
                    stateLiveData.postValue(EmptyStickerData)
                    config.aiMojiSunsettingHeroImageUrl?.let {
                        val imageRequest = ImageRequestFactory.createRequest(it)
                        imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888
                        imageRequest.prefetchAsync()
                    }
                } else {
                    migratePopupState()
                    stateLiveData.postValue(nextState)
                }
            } else if (nextState is CreationInProgress) {
                migratePopupState()
                stateLiveData.postValue(nextState)
            } else {
                // Any other StickerSetState subtype throws here while the gate is on.
                throw NoWhenBranchMatchedException()
            }
        } else {
            stateLiveData.postValue(nextState)
        }

        // Check AI self compatibility
        if (SocialAvatarAISelfCompatibilityConfig.isAiSelfCompatibilityEnabled() &&
            nextState is StickerSetCreated) {
            // The flag is written right after the launch, not when the coroutine finishes, so
            // later updates skip this fetch even if it fails.
            if (!ProfileAvatarPopupHelper.getKeva().getBoolean("has_fetched_aiself_side_task_status", false)) {
                scope.launch(block = AiSelfTaskStatusCoroutine())
                ProfileAvatarPopupHelper.getKeva()
                    .storeBoolean("has_fetched_aiself_side_task_status", true)
            }
        }

        "LiveData updated: New State $nextState"
    }

    /**
     * Runs its body once per repository: the flag is stored first, then the older entrance-card,
     * banner and notice keys are erased, so later calls do nothing.
     */
    fun migratePopupState() {
        if (!store.getKeva().getBoolean("aimoji_to_social_avatar_popup_showed", false)) {
            store.getKeva().storeBoolean("aimoji_to_social_avatar_popup_showed", true)
            store.getKeva().erase("notice_anchor")
            store.getKeva().erase("showBannerEntranceInFavoriteStickerPanel")
            store.getKeva().erase("has_user_seen_ai_moji_on_story_2_0")
            store.getKeva().erase("entrance_card_dismissed_counter_key")
            store.getKeva().erase("entrance_card_last_dismissed_timestamp_key")
            store.getKeva().erase("entrance_card_show_timestamp_key")
            store.getKeva().erase("entrance_card_displayed_in_conversation_key")
            store.getKeva().erase("entrance_card_anchor_msg_id")
        }
    }
}

/*
 * Looks up view models keyed by a detail feed id, on either the top host activity or a given
 * fragment, and reads or updates them. notifyEvent marks the close-detail-feed view model as
 * closed. getSelectedEffectIds reads the latest selected effects. showCameraEffects first requires
 * a loaded current message from a send-message view model. It then records the given effect ids
 * against that message's creation time, and either shows clickable effects or clears them. Each
 * access builds a LazyViewModel from an owner, a default factory, and store-owner, lifecycle and
 * host producers; the key lambda picks which instance is resolved.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.viewmodel.CloseDetailFeedViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.CameraEffectViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel
import com.ss.android.ugc.aweme.utils.ActivityStack
import kotlinx.coroutines.launch

object FeedReplyViewModels : FragmentDataBridge {
    override fun notifyEvent(detailFeedId: String) {
        // Returns without effect when there is no valid top activity or it is not a HostActivity.
        val activity = ActivityStack.getValidTopActivity() ?: return
        val hostActivity = activity as? HostActivity ?: return

        // Keying by the feed id resolves the close view model for this feed; its state is copied
        // with closed set to true.
        val keyFactory = { detailFeedId }
        LazyViewModel(
            CloseDetailFeedViewModel::class,
            { keyFactory() },
            ViewModelGroup(),
            ViewModelOwners.ownerOf(hostActivity),
            DefaultFactoryProducer.from(hostActivity),
            { this },
            ActivityStoreOwnerProducer(hostActivity),
            ActivityLifecycleOwnerProducer(hostActivity),
            ActivityHostProducer(hostActivity)
        ).value.setState { copy(closed = true) }
    }

    /**
     * Returns the effect ids of the last selected-effects snapshot entry, or null when the
     * snapshot is empty or that entry has no ids.
     */
    override fun getSelectedEffectIds(fragment: Fragment, detailFeedId: String): List<String>? {
        return LazyViewModel(
            CameraEffectViewModel::class,
            { detailFeedId },
            ViewModelGroup(),
            ViewModelOwners.ownerOf(fragment),
            DefaultFactoryProducer.from(fragment as? HasDefaultViewModelProviderFactory),
            { this },
            FragmentStoreOwnerProducer(fragment, false),
            FragmentLifecycleOwnerProducer(fragment, true),
            FragmentHostProducer(fragment)
        ).value.selectedEffects.snapshot().lastOrNull()?.effectIds
    }

    override fun showCameraEffects(fragment: Fragment, detailFeedId: String, result: List<String>?) {
        // This one group is passed to all three holders built in this call.
        val viewModelGroup = ViewModelGroup()
        val factoryOwner = fragment as? HasDefaultViewModelProviderFactory
        val cameraEffectHolder = LazyViewModel(
            CameraEffectViewModel::class,
            { detailFeedId },
            viewModelGroup,
            ViewModelOwners.ownerOf(fragment),
            DefaultFactoryProducer.from(factoryOwner),
            { this },
            FragmentStoreOwnerProducer(fragment, false),
            FragmentLifecycleOwnerProducer(fragment, true),
            FragmentHostProducer(fragment)
        )

        // The send-message view model is resolved with a null key, unlike the feed-keyed effect
        // view model.
        val messageResult = LazyViewModel(
            SendMessageViewModel::class,
            null,
            viewModelGroup,
            ViewModelOwners.ownerOf(fragment),
            DefaultFactoryProducer.from(factoryOwner),
            { this },
            FragmentStoreOwnerProducer(fragment, false),
            FragmentLifecycleOwnerProducer(fragment, true),
            FragmentHostProducer(fragment)
        ).value.state.currentMessage
        // Only an AsyncSuccess message lets the method continue; any other state returns before
        // effects are selected, cleared or shown.
        val message: ChatMessage4 = (messageResult as? AsyncSuccess<ChatMessage4>)?.value ?: return

        // Selection runs in a launched coroutine on the view model's scope and is stamped with the
        // message's creation time, so it may not have finished when the show logic below runs.
        if (result != null) {
            val cameraEffectViewModel = cameraEffectHolder.value
            val createdAt = message.createdAt
            cameraEffectViewModel.viewModelScope.launch {
                cameraEffectViewModel.selectCameraEffects(result, createdAt)
            }
        }

        val effectHolder = LazyViewModel(
            CameraEffectViewModel::class,
            { detailFeedId },
            viewModelGroup,
            ViewModelOwners.ownerOf(fragment),
            DefaultFactoryProducer.from(factoryOwner),
            { this },
            FragmentStoreOwnerProducer(fragment, false),
            FragmentLifecycleOwnerProducer(fragment, true),
            FragmentHostProducer(fragment)
        )

        // A local ext value of "1" clears the effects and returns, whatever the result or the next
        // show time.
        if (message.getLocalExtValue("detail_feed_effect_dismiss") == "1") {
            effectHolder.value.clearShowClickableEffectWithDismiss()
            return
        }

        val activity = fragment.activity ?: return
        val effectViewModel = effectHolder.value
        val createdAt = message.createdAt
        // Reading the clock once means the same timestamp is compared and passed to
        // showClickableEffect. For example, with nextShowTime 1000 and now 1500 the branch runs;
        // with now 900 nothing is shown or cleared.
        val currentTimeMillis = System.currentTimeMillis()
        // Effects are only shown again once the view model's next show time has been reached
        if (effectViewModel.nextShowTime <= currentTimeMillis) {
            // When the show time is reached but there is no result, the effects are cleared
            // instead of shown.
            if (result == null) {
                effectViewModel.clearShowClickableEffectWithDismiss()
                return
            }
            // Showing runs on the view model's scope with its effectContext.
            effectViewModel.viewModelScope.launch(effectViewModel.effectContext) {
                effectViewModel.showClickableEffect(activity, currentTimeMillis, result, true, createdAt)
            }
        }
    }
}

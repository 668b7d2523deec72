/*
 * Implements a FlowCollector2 that, like the other collectors, runs one of ten branches chosen by
 * kind, each tied to its own owner type. The branches set an alpha, keep an ItemList in step with
 * add and remove events, start or stop tracking, filter lifecycle states, handle a media bucket
 * load, sync a send button with generation state, complete a deferred, or trigger a refresh. Kind
 * 4 does the most work. It records the first load time, publishes the bucket list, selects the
 * first bucket, resets the selection and then clears the draft and archive flags.
 */
package Y

import android.os.SystemClock
import app.ui.AiChatServiceHub
import app.ui.AlphaAnimatable
import app.ui.AlphaHolder
import app.ui.AccountAddedEvent
import app.ui.AccountRemovedByIdEvent
import app.ui.BooleanDeferred
import app.ui.BucketLoadResult
import app.ui.FlowCollector2
import app.ui.FrequencyHolderStore
import app.ui.FrequencyHolderStoreAlt
import app.ui.HoverInteraction
import app.ui.HoverRemoval
import app.ui.InputComponentSpec
import app.ui.ItemList
import app.ui.JumpHolderStore
import app.ui.LifecycleState2
import app.ui.ListUtils10
import app.ui.Logger22
import app.ui.MediaBucket
import app.ui.MediaBucketSelectorState
import app.ui.MutableBooleanState
import app.ui.NoOpInteraction
import app.ui.PhotoAddedEvent
import app.ui.RefreshHolder
import app.ui.ScopeHolderStore
import app.ui.SettingsProvider
import app.ui.SlideTrackerConfig
import app.ui.SocialAvatarQueueCallbackImpl
import app.ui.TuxSwitchState
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

class MediaPickerCollector(var owner: Any?, val kind: Int) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any Number is accepted, for example Int 1 becomes 1.0f.
                val floatValue = (value as Number).toFloat()
                ((owner as AlphaHolder).maskCallbacks as AlphaAnimatable).setAlpha(floatValue)
            }
            1 -> {
                val event = value as TuxSwitchState
                val items = owner as ItemList
                // Add-type events insert themselves and removal-type events remove by their key
                // field. TuxSwitchState subtypes not listed here leave the list unchanged.
                when (event) {
                    is HoverInteraction -> items.add(event)
                    is HoverRemoval -> items.remove(event.item)
                    is NoOpInteraction -> items.add(event)
                    is JumpHolderStore -> items.remove(event.source)
                    is AccountAddedEvent -> items.add(event)
                    is ScopeHolderStore -> items.remove(event.scope)
                    is AccountRemovedByIdEvent -> items.remove(event.accountId)
                }
            }
            2 -> {
                // A null value throws here, since the cast is to non-null Boolean.
                if (value as Boolean) {
                    (owner as SlideTrackerConfig).startTracking(null)
                } else {
                    (owner as SlideTrackerConfig).stop()
                }
            }
            3 -> {
                // The identity check suppresses only UNINITIALIZED, so owner sees each later
                // lifecycle state.
                if (value !== LifecycleState2.UNINITIALIZED) {
                    (owner as FlowCollector2).emit(value)
                }
            }
            4 -> {
                val list = (value as BucketLoadResult).first as List<*>
                val vm = owner as SocialMediaPickerViewModel
                val performanceTracker = vm.performanceTracker
                // A negative time marks it unset, so only the first batch is timed and later loads
                // never overwrite it.
                if (performanceTracker != null && performanceTracker.firstResourcesBatchLoadedTime < 0L) {
                    performanceTracker.firstResourcesBatchLoadedTime = SystemClock.elapsedRealtime()
                }
                vm.bucketListState.setValue(MediaBucketSelectorState(list))
                // The nullable cast lets a missing first item become a null selected bucket.
                val selectedBucket = ListUtils10.getFirstItem(list) as MediaBucket?
                val nextBucketSelectionState = vm.getBucketSelection().copy(selectedBucket)
                vm.bucketSelectionState.setValue(nextBucketSelectionState)
                // When the setting reads 0 (also its default), the selection is cleared only if a
                // draft was checked. Any other value always clears it.
                if (SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "social_media_picker_check_box", true) == 0) {
                    // draftChecked must be read before it is reset to false below, or this branch
                    // could never clear the selection.
                    val draftChecked = (vm.draftChecked as MutableBooleanState).getValue() as Boolean
                    if (draftChecked) {
                        vm.setSelection(vm.getSelectionState().copy(ArrayList()))
                    }
                } else {
                    vm.setSelection(vm.getSelectionState().copy(ArrayList()))
                }
                (vm.draftChecked as MutableBooleanState).setValue(false)
                (vm.archiveEnabled as MutableBooleanState).setValue(false)
            }
            5 -> {
                if (value is SocialAvatarQueueCallbackImpl) {
                    (owner as FlowCollector2).emit(value)
                }
            }
            6 -> {
                // The emitted value is ignored, and the state is read from the service instead.
                val isGenerating = AiChatServiceHub.getService().isGenerating()
                Logger22.log("AiChatInputFeatureComponent", "Generation State: " + isGenerating)
                val comp = owner as InputComponentSpec
                // updateSendButton runs only when the flag actually changes.
                if (comp.isGenerating != isGenerating) {
                    comp.isGenerating = isGenerating
                    comp.updateSendButton()
                }
            }
            7 -> {
                // Handles a different event set than kind 1, including photo additions and
                // frequency-source removals.
                val event = value as TuxSwitchState
                val items = owner as ItemList
                when (event) {
                    is AccountAddedEvent -> items.add(event)
                    is ScopeHolderStore -> items.remove(event.scope)
                    is AccountRemovedByIdEvent -> items.remove(event.accountId)
                    is PhotoAddedEvent -> items.add(event)
                    is FrequencyHolderStoreAlt -> items.remove(event.source)
                    is FrequencyHolderStore -> items.remove(event.source)
                }
            }
            8 -> {
                (owner as BooleanDeferred).setValue(value)
            }
            9 -> {
                (owner as RefreshHolder).refresh()
            }
        }
    }
}

/*
 * Keeps per-channel toolbar state in three maps keyed by DataChannel: feature callbacks, button
 * containers per toolbar side, and slot managers. Containers are built by bindFeatureGroup, which
 * receives the channel's callback map as it is at that moment. registerFeature binds the callback
 * into existing containers and also records it in that map. State calls such as enabled,
 * highlighted, visible and shown go to every container of the channel, and some also attach or
 * detach the feature's slot through the channel's slot manager. initChannel tears down one channel
 * after releasing its containers, and releaseAll does this for all channels.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap

object ActionButtonManagerImpl : ToolbarSwitchManager {
    /**
     * If registerFeature has not yet run for a channel, its entry is absent and bindFeatureGroup
     * hands the new container null.
     */
    val featureCallbacks = HashMap<DataChannel, ConcurrentHashMap<ToolbarItem2, ToolbarCallback>>(8)
    val buttonContainers = HashMap<DataChannel, MutableMap<ToolbarSide, ButtonContainer>>(3)
    /**
     * Only registerFeature adds entries, and only when its two channel checks pass, so slot calls
     * elsewhere do nothing for other channels.
     */
    val slotManagers = mutableMapOf<DataChannel, ToolbarSlotManager>()

    /**
     * Removes the feature from the side's container list and from the container. Nothing happens
     * for a null channel or an unbound side.
     */
    override fun bindFeature(channel: DataChannel?, feature: ToolbarItem2, side: ToolbarSide) {
        channel ?: return
        buttonContainers[channel]?.get(side)?.run {
            features.remove(feature)
            removeFeature(feature)
        }
    }

    /**
     * Releases the side's container before dropping it. The channel's slot manager is removed even
     * if other sides remain bound.
     */
    override fun unbindFeature(side: ToolbarSide, channel: DataChannel?) {
        channel ?: return
        buttonContainers[channel]?.let {
            it[side]?.release()
            it.remove(side)
        }
        slotManagers.remove(channel)
    }

    /**
     * Calls detachSlot here, while removeSlot below calls attachSlot.
     */
    override fun addSlot(mode: BroadcastMode, channel: DataChannel) {
        slotManagers[channel]?.detachSlot(mode)
    }

    override fun removeSlot(mode: BroadcastMode, channel: DataChannel) {
        slotManagers[channel]?.attachSlot(mode)
    }

    override fun setMode(channel: DataChannel, mode: SlotMode) {
        slotManagers[channel]?.mode = mode
    }

    /**
     * The flag on the feature changes even when channel is null; containers are updated only when
     * a channel is given.
     */
    override fun setFeatureEnabled(feature: ToolbarItem2, channel: DataChannel?, enabled: Boolean) {
        feature.isEnableClick = enabled
        channel?.let {
            buttonContainers[it]?.forEach {
                it.value.setFeatureEnabled(feature, enabled)
            }
        }
    }

    /**
     * isButtonVisible becomes false whatever visible is. The argument only decides whether the
     * feature's slot is detached after the views are hidden and onHide runs.
     */
    override fun setFeatureLocked(feature: ToolbarItem2, channel: DataChannel?, visible: Boolean) {
        feature.isButtonVisible = false
        channel?.let {
            buttonContainers[it]?.forEach {
                it.value.hideFeature(feature)
            }
            featureCallbacks[channel]?.get(feature)?.onHide()
            if (!visible) {
                slotManagers[channel]?.run {
                    featureToSlot[feature]?.let(::detachSlot)
                }
            }
        }
    }

    override fun setFeatureHighlighted(
        feature: ToolbarItem2,
        channel: DataChannel?,
        highlighted: Boolean,
    ) {
        // The let block yields null when the channel has no containers, so the red-dot flag is set
        // both for a null channel and for a channel with no containers.
        channel?.let {
            buttonContainers[it]?.forEach {
                it.value.setFeatureHighlighted(feature, highlighted)
            }
        } ?: run {
            feature.isRedDotVisible = highlighted
        }
    }

    override fun setFeatureVisible(feature: ToolbarItem2, channel: DataChannel?, visible: Boolean) {
        // Set before the checks, so it stays true even when the method returns early.
        feature.isButtonVisible = true
        channel ?: return
        val containers = buttonContainers[channel] ?: return
        // Stops at the first container that actually shows the feature
        if (containers.values.none { it.showFeature(feature) }) return
        if (!visible) {

            slotManagers[channel]?.run {
                featureToSlot[feature]?.let(::attachSlot)
            }
        }
        featureCallbacks[channel]?.get(feature)?.onShow()
    }

    override fun updateFeatureBinding(
        channel: DataChannel?,
        feature: ToolbarItem2,
        side: ToolbarSide,
    ) {
        channel ?: return
        val container = buttonContainers[channel]?.get(side) ?: return
        // Insert before the first feature that comes later in the configured order
        val index = container.features.indexOfFirst { key ->
            val order = container.order.indexOf(key)
            val order2 = container.order.indexOf(feature)
            order > order2
        }

        ListProtector.add(container.features, index, feature)
        // The view is rebound only when the container already holds a callback for the feature.
        val itemView = container.callbacks?.get(feature)
        itemView?.run {
            container.bindFeature(feature, itemView)
        }
    }

    /**
     * Marks the feature not shown in every container of the channel, after calling
     * onChannelChanged on its callback.
     */
    override fun deactivateFeature(channel: DataChannel?, feature: ToolbarItem2) {
        channel ?: return
        buttonContainers[channel]?.forEach {
            val item = it.value.callbacks?.get(feature)
            item?.onChannelChanged(it.value.channel)
            it.value.featureShown[feature] = false
        }
    }

    /**
     * Counterpart of deactivateFeature: calls bindChannel and marks the feature shown in every
     * container.
     */
    override fun removeFeature(channel: DataChannel?, feature: ToolbarItem2) {
        channel ?: return
        buttonContainers[channel]?.forEach {
            it.value.callbacks?.get(feature)?.bindChannel(it.value.channel)
            it.value.featureShown[feature] = true
        }
    }

    override fun unregisterFeature(channel: DataChannel?, feature: ToolbarItem2) {
        channel ?: return
        buttonContainers[channel]?.forEach {
            it.value.removeFeature(feature)
            // Runs once per container, so with no containers the callback stays registered, while
            // the slot below is still detached.
            featureCallbacks[channel]?.remove(feature)
        }
        slotManagers[channel]?.run {
            featureToSlot[feature]?.let(::detachSlot)
        }
    }

    override fun findFeatureView(channel: DataChannel, name: String): ToolbarCallback? {
        return runCatching {
            // valueOf throws for an unknown name, and runCatching turns that into null.
            featureCallbacks[channel]?.get(ToolbarItem2.valueOf(name))
        }.getOrNull()
    }

    override fun createFeatureView(channel: DataChannel, feature: ToolbarItem2): View? {
        return getFeatureView(channel, feature)?.findViewById(R.id.xhj)
    }

    /**
     * Searches the given channel first, then every channel's containers, and returns the first
     * match. HashMap iteration order sets which match wins across channels.
     */
    override fun getFeatureView(channel: DataChannel, feature: ToolbarItem2): View? {
        buttonContainers[channel]?.forEach {
            it.value.views[feature]?.run {
                return itemView
            }
        }
        buttonContainers.forEach {
            it.value.forEach {
                it.value.views[feature]?.run {
                    return itemView
                }
            }
        }
        return null
    }

    override fun bindFeatureGroup(
        channel: DataChannel,
        feature: View,
        list: List<ToolbarItem2>,
        config: ContainerConfig,
        side: ToolbarSide,
    ) {
        val container =
            ButtonContainer(channel, feature as ViewGroup, list, config, featureCallbacks[channel])
        // Replaces any earlier container for this side without releasing it.
        buttonContainers.getOrPut(channel) { HashMap(3) }[side] = container
        container.bindAll()
    }

    override fun attachToContainer(
        channel: DataChannel,
        side: ToolbarSide,
        viewGroup: ViewGroup,
    ) {
    }

    override fun initChannel(channel: DataChannel?) {
        channel ?: return
        // Same teardown as releaseAll, limited to one channel.
        buttonContainers[channel]?.forEach { it.value.release() }
        buttonContainers.remove(channel)
        featureCallbacks.remove(channel)
        slotManagers.remove(channel)
    }

    override fun releaseAll() {
        buttonContainers.forEach {
            it.value.forEach {
                it.value.release()
            }
        }
        featureCallbacks.clear()
        buttonContainers.clear()
        slotManagers.clear()
    }

    override fun registerFeature(
        feature: ToolbarItem2,
        channel: DataChannel?,
        callback: ToolbarCallback,
        visible: Boolean,
    ) {
        channel ?: return
        if (channel.cd0(FlagTrueStateC::class.java).isTrue && channel.cd0(UserIsAnchorChannel::class.java) == false) {
            // The manager is created once per channel and kept across later registrations.
            if (!slotManagers.contains(channel)) {
                val manager = ToolbarSlotManager(channel)
                slotManagers[channel] = manager
            }
        }
        feature.isButtonVisible = visible
        buttonContainers[channel]?.forEach {
            it.value.bindFeature(feature, callback)
        }
        val callbacks = featureCallbacks.getOrPut(channel) {
            ConcurrentHashMap<ToolbarItem2, ToolbarCallback>(8)
        }

        // The slot is attached only for features registered as visible and only when a slot
        // manager exists.
        if (visible) {
            slotManagers[channel]?.run {
                featureToSlot[feature]?.let(::attachSlot)
            }
        }

        // Recorded last, after existing containers are bound and the slot is attached.
        callbacks[feature] = callback
    }

    override fun canShowFeature(channel: DataChannel?, feature: ToolbarItem2): Boolean {
        channel ?: return false
        buttonContainers[channel]?.forEach {
            // Containers with no view for the feature are skipped. The first VISIBLE view returns
            // true.
            val view = it.value.views[feature] ?: return@forEach
            if (view.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    override fun isFeatureEnabled(channel: DataChannel, feature: ToolbarItem2): Boolean {
        // False without a slot manager. Otherwise the result comes from ListUtils17, given room
        // and the slot mapped to the feature, which may be null.
        return slotManagers[channel]?.run {
            ListUtils17.isMultiGuessCreator(room, featureToSlot[feature])
        } ?: false
    }

    override fun isFeatureShown(channel: DataChannel?, feature: ToolbarItem2): Boolean {
        channel ?: return false
        buttonContainers[channel]?.forEach {
            if (it.value.isFeatureShown(feature)) return true
        }
        return false
    }

    /**
     * Returns false for every feature.
     */
    override fun isFeatureSupported(feature: ToolbarItem2): Boolean {
        return false
    }
}

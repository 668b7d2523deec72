/*
 * Decides which audience toolbar entries are shown when the screen cannot fit them all. It moves
 * feature types between selectedFeatures, which holds what is shown, and holding sets for the
 * types pushed out. onToolbarEvent and onSimpleToolbarEvent run the balance steps in a fixed
 * order, because each step reads the set sizes the previous ones left. They then pick the comment
 * input layout from the resulting count and push visibility to each type's view model. Capacity
 * comes from calculateMaxVisibleCount, which either reuses a value computed once or recomputes it
 * from the screen width, depending on a remote setting.
 */
package app.ui

import Y.AObserverS181S0200000_17
import app.ui.HighlightType.AUDIENCE_INTERACTION_FEATURES
import com.bytedance.android.live.CommentWidgetStyleChangeEvent
import com.bytedance.android.live.toolbar.TBViewModel
import com.bytedance.android.livesdk.dataChannel.ShowAudienceInteractionFeatureToolbarChannel
import com.bytedance.android.livesdk.livesetting.other.LiveAudienceToolbarTimeConsumingOptimizeSetting

class AudienceToolbarManager(
    val config: ToolbarConfig
) : ToolbarItemHandler() {

    /**
     * Types currently shown on the toolbar; every other set holds types moved out of it.
     * mutableSetOf keeps insertion order, so the reversed() restore loops bring back the most
     * recently hidden type first.
     */
    val selectedFeatures = mutableSetOf<HighlightType>()
    /**
     * Types folded behind the single AUDIENCE_INTERACTION_FEATURES entry; isItemEnabled reports
     * membership here.
     */
    val interactionFeatures = mutableSetOf<HighlightType>()
    /**
     * Multi-guest and fast-gift types hidden by their balance steps when space runs out.
     */
    val multiGuestFeatures = mutableSetOf<HighlightType>()
    val fastGiftFeatures = mutableSetOf<HighlightType>()
    /**
     * Partnership overflow; balancePartnershipFeatures draws from here when no partnership type is
     * shown.
     */
    val pendingFeatures = mutableSetOf<HighlightType>()

    /**
     * Holds no types; balanceInteractionFeatures intersects against it to pick which types may
     * fold into the interaction group.
     */
    val lockedFeatures by lazyIt {
        emptySet<HighlightType>()
    }
    /**
     * Screen width is read on first access and the result is then reused, and unlike the
     * recomputed path it is not capped at 6. Example: 360 dp wide, item spacing 16 doubled to 32,
     * 40 dp buttons gives (328 / 40).toInt() - 1 = 7.
     */
    val maxVisibleCountLazy by lazyIt {
        val width = DisplayUtils.getScreenWidth()
        val width2dp = DisplayUtils.px2dp(width)
        val spacing = ToolbarLayoutUtils.getItemSpacing(config.orientation) * 2
        val expandFeatureWidth = width2dp - spacing
        val itemWidth = ToolbarSizeUtils.getButtonSize(config.sizeSpec)
        (expandFeatureWidth / itemWidth).toInt() - 1
    }

    /**
     * Last chosen comment layout; it starts at INPUT, so a first updateToolbarLayout that also
     * picks INPUT posts no event.
     */
    var currentLayout: LayoutMode = LayoutMode.INPUT

    /**
     * Fixed groups of types that the multi-guest, fast-gift and partnership balance steps may
     * move; those steps never move any other type.
     */
    val multiGuestFeatureSet = setOf(HighlightType.MULTI_GUEST_MIC, HighlightType.MULTI_GUEST_VIDEO)
    val fastGiftFeatureSet = setOf(HighlightType.FAST_GIFT, HighlightType.DUMMY_FAST_GIFT)
    val partnershipFeatureSet = setOf(HighlightType.AUDIENCE_PARTNERSHIP, HighlightType.ICON_SLOT)

    /**
     * Observes each type's visibility with the config lifecycle owner, so LiveData drops the
     * observer once that lifecycle is destroyed.
     */
    override fun bindViewModel(type: HighlightType, model: TBViewModel) {
        model.visibilityLiveData.observe(config.lifecycleOwner, AObserverS181S0200000_17(type, this, 41))
    }

    /**
     * Keeps one partnership type shown where possible. Example: with AUDIENCE_PARTNERSHIP and
     * ICON_SLOT both selected, the first one iterated moves to pendingFeatures and the other
     * stays.
     */
    fun balancePartnershipFeatures() {
        val visiblePartnership = selectedFeatures.intersect(partnershipFeatureSet).toMutableSet()

        if (visiblePartnership.size > 1) {
            val iterator = visiblePartnership.iterator()
            while (iterator.hasNext() && visiblePartnership.size > 1) {
                val item = iterator.next()
                selectedFeatures.remove(item)
                pendingFeatures.add(item)
                // Removing from the copy shrinks it, so the size check in the loop condition stops
                // the loop with one item left.
                iterator.remove()
            }
        } else if (visiblePartnership.size < 1) {
            // With none shown, promotes the first item pendingFeatures yields, whatever its type,
            // and stops after one; an empty pending set leaves none shown.
            val pendingPartnership = pendingFeatures.iterator()
            while (pendingPartnership.hasNext() && visiblePartnership.size < 1) {
                val item = pendingPartnership.next()
                selectedFeatures.add(item)
                visiblePartnership.add(item)
                pendingPartnership.remove()
            }
        }
    }

    /**
     * Folds shown types into the interaction group when the toolbar is over budget, and unfolds
     * them when room frees up.
     */
    fun balanceInteractionFeatures() {
        val usedSelected = selectedFeatures.union(interactionFeatures)
        val visibleInteraction = usedSelected.intersect(lockedFeatures)
        // The budget is the visible maximum, less hidden multi-guest types in FAST_GIFT mode, less
        // hidden fast-gift types, since the subtraction applies to the whole when result. Example:
        // maximum 6, FAST_GIFT mode, one multi-guest type and one fast-gift type hidden gives 6 -
        // 1 - 1 = 4.
        val spaceFeatureCount = when(mode) {
            Mode.QUEUE -> calculateMaxVisibleCount()
            Mode.FAST_GIFT -> calculateMaxVisibleCount() - multiGuestFeatures.size
        } - fastGiftFeatures.size

        // Only types that are in the shown or folded sets and also in lockedFeatures can fold; the
        // loop stops once the shown count drops below the budget.
        if (selectedFeatures.size > spaceFeatureCount && visibleInteraction.size > 1) {
            for (type in visibleInteraction.toList()) {
                if (selectedFeatures.size < spaceFeatureCount) break
                selectedFeatures.remove(type)
                interactionFeatures.add(type)
            }
            // Two or more folded types show as the single group entry; one or zero are put back as
            // themselves, and the group entry is removed.
            if (interactionFeatures.size > 1) selectedFeatures.add(AUDIENCE_INTERACTION_FEATURES)
            else {
                selectedFeatures.addAll(interactionFeatures)
                selectedFeatures.remove(AUDIENCE_INTERACTION_FEATURES)
                interactionFeatures.clear()
            }
        } else if (selectedFeatures.size < spaceFeatureCount || interactionFeatures.size <= 1) {
            for (type in interactionFeatures.reversed()) {
                if (selectedFeatures.size >= spaceFeatureCount) break
                selectedFeatures.add(type)
                interactionFeatures.remove(type)
            }
            if (interactionFeatures.size > 1) selectedFeatures.add(AUDIENCE_INTERACTION_FEATURES)
            else {
                selectedFeatures.addAll(interactionFeatures)
                selectedFeatures.remove(AUDIENCE_INTERACTION_FEATURES)
                interactionFeatures.clear()
            }
        }
    }

    fun balanceFastGiftFeatures() {
        // Trims only fast-gift types until the count is at most the maximum, so other types can
        // keep it above the maximum; when under, restores hidden ones newest first up to the
        // maximum.
        if (selectedFeatures.size > calculateMaxVisibleCount()) {
            for (type in selectedFeatures.intersect(fastGiftFeatureSet).toList()) {
                if (selectedFeatures.size <= calculateMaxVisibleCount()) break
                selectedFeatures.remove(type)
                fastGiftFeatures.add(type)
            }
        } else if (selectedFeatures.size < calculateMaxVisibleCount()) {
            for (type in fastGiftFeatures.reversed()) {
                if (selectedFeatures.size >= calculateMaxVisibleCount()) break
                selectedFeatures.add(type)
                fastGiftFeatures.remove(type)
            }
        }
    }

    /**
     * Same rule as balanceFastGiftFeatures, applied to the multi-guest types and
     * multiGuestFeatures.
     */
    fun balanceMultiGuestFeatures() {
        if (selectedFeatures.size > calculateMaxVisibleCount()) {
            for (type in selectedFeatures.intersect(multiGuestFeatureSet).toList()) {
                if (selectedFeatures.size <= calculateMaxVisibleCount()) break
                selectedFeatures.remove(type)
                multiGuestFeatures.add(type)
            }
        } else if (selectedFeatures.size < calculateMaxVisibleCount()) {
            for (type in multiGuestFeatures.reversed()) {
                if (selectedFeatures.size >= calculateMaxVisibleCount()) break
                selectedFeatures.add(type)
                multiGuestFeatures.remove(type)
            }
        }
    }

    fun updateToolbarLayout() {
        // The setting picks the spacing that matches the capacity path in use: twice the item
        // spacing, as in maxVisibleCountLazy, or the total spacing, as in
        // calculateMaxVisibleCount.
        val itemSpacing = if (LiveAudienceToolbarTimeConsumingOptimizeSetting.INSTANCE.optimizeCalculate()) {
            2 * ToolbarLayoutUtils.getItemSpacing(config.orientation)
        } else {
            ToolbarLayoutUtils.getTotalSpacing(config.orientation)
        }
        // Width in dp left after spacing and the shown buttons. Example: 360 - 32 - 40 * 6 = 88,
        // which is at least 72, so INPUT; with 7 buttons the result is 48, so ICON.
        val leftPart = DisplayUtils.px2dp(DisplayUtils.getScreenWidth()) - itemSpacing - ToolbarSizeUtils.getButtonSize(config.sizeSpec) * selectedFeatures.size
        // Posts CommentWidgetStyleChangeEvent only when the mode changes: false on switching to
        // input plus toolbar, true on switching to icon plus toolbar.
        currentLayout = if (leftPart >= 72f) {
            // input + toolbar
            if (currentLayout != LayoutMode.INPUT) {
                config.dataChannel.post(CommentWidgetStyleChangeEvent::class.java, false)
            }
            LayoutMode.INPUT
        } else {
            // icon + toolbar
            if (currentLayout != LayoutMode.ICON) {
                config.dataChannel.post(CommentWidgetStyleChangeEvent::class.java, true)
            }
            LayoutMode.ICON
        }
    }

    /**
     * Without the setting, this recomputes on every call in pixels with integer division and caps
     * the result at 6. Example: 1080 px width, 96 px spacing and 120 px buttons give 984 / 120 - 1
     * = 7, capped to 6.
     */
    fun calculateMaxVisibleCount(): Int {
        if (LiveAudienceToolbarTimeConsumingOptimizeSetting.INSTANCE.optimizeCalculate()) {
            return maxVisibleCountLazy
        }
        val width = DisplayUtils.getScreenWidth()
        val ratio = DisplayUtils.toPx(ToolbarLayoutUtils.getTotalSpacing(config.orientation)).toInt()
        val expandFeatureWidth = width - ratio
        val itemWidth = DisplayUtils.toPx(ToolbarSizeUtils.getButtonSize(config.sizeSpec)).toInt()
        return (expandFeatureWidth / itemWidth - 1).coerceAtMost(6)
    }

    /**
     * True only for types currently folded into the interaction group.
     */
    override fun isItemEnabled(type: HighlightType): Boolean {
        return type in interactionFeatures
    }

    /**
     * On Enter, multi-guest types are balanced before fast-gift types, and on Leave after them, so
     * whichever runs first is first to give up or regain slots against the shared maximum.
     */
    fun onToolbarEvent(event: ToolbarEvent) {
        when(event) {
            ToolbarEvent.Enter -> {
                balancePartnershipFeatures()
                balanceInteractionFeatures()
                balanceMultiGuestFeatures()
                balanceFastGiftFeatures()
            }
            ToolbarEvent.Leave -> {
                balancePartnershipFeatures()
                balanceInteractionFeatures()
                balanceFastGiftFeatures()
                balanceMultiGuestFeatures()
            }
        }

        // The layout depends on the final selected count, so it runs after all balancing.
        updateToolbarLayout()

        // With nothing folded, hides the group entry and sets the channel flag to false; otherwise
        // hides each folded type, shows the group entry and sets the flag to true.
        if (interactionFeatures.isEmpty()) {
            val interactionFeature = AUDIENCE_INTERACTION_FEATURES.getViewModel(config.dataChannel)
            interactionFeature?.setVisibilityState(visible = false, animate = false)
            config.dataChannel.put(ShowAudienceInteractionFeatureToolbarChannel::class.java, false)
        } else {
            interactionFeatures.forEach {
                val vm = it.getViewModel(config.dataChannel)
                vm?.setVisibilityState(visible = false, animate = false)
            }
            val interactionFeature = AUDIENCE_INTERACTION_FEATURES.getViewModel(config.dataChannel)
            interactionFeature?.setVisibilityState(visible = true, animate = false)
            config.dataChannel.put(ShowAudienceInteractionFeatureToolbarChannel::class.java, true)
        }

        // Hidden sets are applied before selectedFeatures, so a type found in both ends up
        // visible.
        multiGuestFeatures.forEach {
            val vm = it.getViewModel(config.dataChannel)
            vm?.setVisibilityState(visible = false, animate = false)
        }
        fastGiftFeatures.forEach {
            val vm = it.getViewModel(config.dataChannel)
            vm?.setVisibilityState(visible = false, animate = false)
        }
        pendingFeatures.forEach {
            val vm = it.getViewModel(config.dataChannel)
            vm?.setVisibilityState(visible = false, animate = false)
        }
        selectedFeatures.forEach {
            val vm = it.getViewModel(config.dataChannel)
            vm?.setVisibilityState(visible = true, animate = false)
        }
    }

    /**
     * Same flow as onToolbarEvent, without multi-guest balancing or hiding; Enter and Leave run
     * identical steps.
     */
    fun onSimpleToolbarEvent(event: ToolbarEvent) {
        when(event) {
            ToolbarEvent.Enter -> {
                balancePartnershipFeatures()
                balanceInteractionFeatures()
                balanceFastGiftFeatures()
            }
            ToolbarEvent.Leave -> {
                balancePartnershipFeatures()
                balanceInteractionFeatures()
                balanceFastGiftFeatures()
            }
        }

        updateToolbarLayout()

        if (interactionFeatures.isEmpty()) {
            val interactionFeature = AUDIENCE_INTERACTION_FEATURES.getViewModel(config.dataChannel)
            interactionFeature?.setVisibilityState(visible = false, animate = false)
            config.dataChannel.put(ShowAudienceInteractionFeatureToolbarChannel::class.java, false)
        } else {
            interactionFeatures.forEach {
                val vm = it.getViewModel(config.dataChannel)
                vm?.setVisibilityState(visible = false, animate = false)
            }
            val interactionFeature = AUDIENCE_INTERACTION_FEATURES.getViewModel(config.dataChannel)
            interactionFeature?.setVisibilityState(visible = true, animate = false)
            config.dataChannel.put(ShowAudienceInteractionFeatureToolbarChannel::class.java, true)
        }

        fastGiftFeatures.forEach {
            val vm = it.getViewModel(config.dataChannel)
            vm?.setVisibilityState(visible = false, animate = false)
        }
        pendingFeatures.forEach {
            val vm = it.getViewModel(config.dataChannel)
            vm?.setVisibilityState(visible = false, animate = false)
        }
        selectedFeatures.forEach {
            val vm = it.getViewModel(config.dataChannel)
            vm?.setVisibilityState(visible = true, animate = false)
        }
    }
}

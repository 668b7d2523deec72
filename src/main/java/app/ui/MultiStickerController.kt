/*
 * Hooks into the sticker selection chain to show or hide a change strip for multi sticker parents,
 * which are effects of type 1. When a request for such a parent passes through the chain, the
 * parent is selected in the data store and the strip scrolls to the controller's target effect and
 * shows. A request for an effect outside that parent's children, or an OtherEffectRequest, clears
 * the selection and hides the strip. The strip exists only after attachView; before that, each
 * strip update is skipped. The model's change LiveData also toggles the strip from outside the
 * chain.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.sticker.types.multi.MultiStickerListViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

class MultiStickerController(
    host: ActivityHost2,
    stickerController: StickerController2,
    reporter: EffectPanelReporter,
    tagUpdateRequester: TagUpdateRequester,
    viewHolderConfigure: StickerViewHolderConfigure,
    model: MultiStickerListViewModel,
    lifecycleOwner: LifecycleOwner,
    creativeModel: CreativeModel
) : EffectPanelItem, AnimationCallback8, ItemClickListener17 {
    /**
     * Null until attachView; every use is null-guarded, so calls made earlier update state but
     * touch no view.
     */
    var changeAdapter: ChangeAdapter? = null
    /**
     * The multi sticker parent the strip currently belongs to, or null when no strip should be
     * shown.
     */
    var selectedEffect: Effect? = null
    var currentAction: ComponentRequest? = null
    /**
     * True while the strip is shown; onEffectEvent will not show it again while this is set.
     */
    var scrollPending = false
    val host: HostActivity = host
    val stickerController: StickerController2 = stickerController
    val reporter: EffectPanelReporter = reporter
    val tagUpdateRequester: EffectRepository8 = tagUpdateRequester
    val viewHolderConfigure: StickerViewHolderConfigure = viewHolderConfigure
    val dataStore: EffectDataStore = model
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val creativeModel: CreativeModel = creativeModel

    init {
        // A change whose target position is -1 hides the strip. The no-argument event has -1 on
        // both sides, so it always hides.
        model.changeLiveData.observe(this.lifecycleOwner, Observer<MultiStickerChangeEvent> { event ->
            if (event != null && event.to.position != -1) {
                showController()
            } else {
                hideController()
            }
        })
    }

    override fun onPanelOpened(owner: AigcGeneratingFlag) {
    }

    override fun onPanelClosed(owner: AigcGeneratingFlag) {
    }

    override fun hideController() {
        changeAdapter?.let { adapter ->
            adapter.setVisible(false)
            scrollPending = false
        }
    }

    override fun showController() {
        // Shows only while the sticker controller's current effect is still the selected parent,
        // so a stale change event cannot bring back the strip for another effect.
        if (stickerController.currentEffect() == selectedEffect) {
            changeAdapter?.let { adapter ->
                adapter.show()
                scrollPending = true
            }
        }
    }

    override fun isPendingScroll(): Boolean {
        return scrollPending
    }

    override fun getPriority(): Int = InterceptorPriorities.priority()

    override fun handleStateChange(
        effectChain: EffectChain,
        context: EffectContext
    ): StickerHandleResult {
        // The rest of the chain runs first, and its result is returned unchanged; this controller
        // only reacts afterwards.
        val result = effectChain.proceed(context)
        when (context) {
            is ComponentRequest -> {
                val effect = context.effect
                // Effect type 1 is a multi sticker parent.
                if (effect != null && effect.effectType == 1) {
                    val effect2 = context.effect
                    currentAction = context
                    dataStore.select(effect2)
                    val effects = dataStore.effectListLiveData().value
                    // Position of the controller's target effect in the list, 0 if absent.
                    var index = 0
                    if (effects != null
                        && effects.isNotEmpty()
                        && stickerController.targetEffect() != null
                    ) {
                        val size = effects.size
                        for (i in 0 until size) {
                            if (TextUtils.equals(
                                    ListProtector.get(effects, i).id,
                                    stickerController.targetEffect()!!.id
                                )
                            ) {
                                index = i
                                break
                            }
                        }
                    }

                    changeAdapter?.let { adapter ->
                        adapter.pendingTask?.cancel()
                        adapter.state.position = index
                        val firstVisible = adapter.layoutManager.findFirstVisibleItemPosition()
                        val lastVisible = adapter.layoutManager.findLastVisibleItemPosition()
                        when {
                            // Targets at or above the first visible row, or below the last, are
                            // jumped to directly. For a visible target the strip scrolls by that
                            // child's top so it lines up with the top edge. For example, with rows
                            // 2 to 6 visible and index 4, child 2 is used.
                            index <= firstVisible -> {
                                adapter.recyclerView.scrollToPosition(index)
                            }
                            index <= lastVisible -> {
                                val offset = adapter.recyclerView.getChildAt(index - firstVisible)
                                adapter.recyclerView.scrollBy(0, offset.top)
                            }
                            else -> {
                                adapter.recyclerView.scrollToPosition(index)
                            }
                        }
                    }

                    // Shown after the scroll, and scrollPending is set so onEffectEvent does not
                    // show it again.
                    changeAdapter?.let { adapter ->
                        adapter.show()
                        scrollPending = true
                    }
                    selectedEffect = effect2
                } else {
                    val current = selectedEffect
                    if (current != null) {
                        val effect2 = context.effect
                        val children = current.children
                        // The parent's children are effect ids. Null children, or an id not among
                        // them, ends the multi sticker session. For example, with children [x, y]
                        // a request for y keeps the strip, while z hides it.
                        if (children == null || !children.contains(effect2?.effectId)) {
                            selectedEffect = null
                            currentAction = null
                            stickerController.setSelectedEffect(null)
                            changeAdapter?.let { adapter ->
                                adapter.setVisible(false)
                                scrollPending = false
                            }
                        }
                    }
                }
            }
            is OtherEffectRequest -> {
                // Any other kind of request clears an active parent the same way a non-child
                // request does.
                if (selectedEffect != null) {
                    selectedEffect = null
                    currentAction = null
                    stickerController.setSelectedEffect(null)
                    changeAdapter?.let { adapter ->
                        adapter.setVisible(false)
                        scrollPending = false
                    }
                }
            }
        }
        return result
    }

    override fun onEffectEvent(action: EffectAction) {
        // While the strip is already shown, effect events change nothing.
        if (scrollPending) {
            return
        }
        val effect = selectedEffect
        // Re-shows the strip when the selected effect is a multi sticker parent; showController
        // still checks that it is current.
        if (effect != null && effect.effectType == 1) {
            showController()
        }
    }

    override fun onEffectChanged(action: EffectAction) {
    }

    override fun attachView(view: View) {
        // A new adapter is built on each attach and replaces any earlier one.
        val adapter = ChangeAdapter(
            host,
            view,
            stickerController,
            tagUpdateRequester,
            dataStore,
            viewHolderConfigure,
            lifecycleOwner,
            creativeModel
        )
        changeAdapter = adapter
        // The reporter is handed to the new adapter's state right after it is built.
        adapter.state.reporter = reporter
    }

    override fun onDestroy() {
    }
}

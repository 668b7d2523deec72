/*
 * Drives a beauty level slider: onProgress pushes a live level to the matching composer, onValue
 * applies and commits the final level, and onStop resets and rebinds the selected item. The
 * progress and value paths find their ComposerBeauty the same way, through the BeautyDataProvider
 * held in the presenter's registry. In second-level mode they search the extra panel's list for
 * defaultComposer, and otherwise they search the current panel's list for currentComposer. Each
 * callback reads the shared presenter, itemBindings and categoryMeta through controller, and
 * onStart does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import java.util.Collections

class BeautySeekCallback(
    val controller: BeautyLevelPanel,
    val categoryMeta: BeautyCategoryMeta
) : SeekStateCallback {

    /**
     * The slider position i is not used; the level sent comes from categoryMeta.percent, with
     * maxPercent passed as the target.
     */
    override fun onProgress(i: Int) {
        val percent = categoryMeta.percent
        val meta = categoryMeta
        val ctrl = controller
        val engine = ctrl.presenter
        val binding = ctrl.itemBindings.get(meta)
        val status = (binding?.tag) ?: ""
        Collections.singletonList(status)
        // The clear callback fires before the progress update, and only while the presenter
        // reports a selected beauty.
        if (engine.selectedBeauty() != null) {
            val cb = engine.panelCallback
            cb?.onClear()
        }
        val target = meta.maxPercent
        val centralTarget = ctrl.presenter
        val provider = centralTarget.registry.get(BeautyDataProvider::class.java)
        var beauty: ComposerBeauty? = null
        // Without a provider no composer is updated, though the clear above has already run.
        if (provider != null) {
            val isSecond = provider.isSecondLevel()
            if (isSecond) {
                val pane = provider.extraPanel
                if (pane != null) {
                    val list = pane.beautyList
                    if (list != null) {
                        for (item in list) {
                            // Items are matched by equality; if none matches, beauty stays null
                            // and updateProgress is skipped.
                            if (item == provider.defaultComposer) {
                                beauty = (item as ComposerBeauty?)
                                break
                            }
                        }
                        beauty?.let {
                            BeautyComposerPresenter.updateProgress(percent, centralTarget, target, it)
                        }
                    }
                }
            } else {
                val pane = provider.currentPanel
                if (pane != null) {
                    val list = pane.beautyList
                    if (list != null) {
                        for (item in list) {
                            if (item == provider.currentComposer) {
                                beauty = (item as ComposerBeauty?)
                                break
                            }
                        }
                        beauty?.let {
                            BeautyComposerPresenter.updateProgress(percent, centralTarget, target, it)
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        val panel = controller
        val meta = categoryMeta
        val presenter = panel.presenter
        // The suggestion refresh runs before the reset callback, whether or not anything is
        // selected.
        panel.updateSuggestion()
        val bean = panel.itemBindings.get(meta)
        val tag = (bean?.tag) ?: ""
        Collections.singletonList(tag)
        val current = presenter.selectedBeauty()
        if (current != null) {
            val callback = presenter.panelCallback
            if (callback != null) {
                // The item is marked selected and onReset is sent only when there is both a
                // selected beauty and a panel callback.
                BeautyComposerPresenter.markSelected(current)
                callback.onReset()
            }
        }
        val outer = controller
        val p = outer.presenter
        // The selection is read again after onReset, so bind sees whatever selection is left after
        // the callback ran.
        val selected = p.selectedBeauty()
        if (selected != null) {
            outer.bind(selected, true, false, false)
        }
    }

    override fun onStart() {
    }

    /**
     * Applies the final slider value i: the listener is told first, then the matching composer is
     * updated, saved and refreshed, and last the current panel's selection is cleared.
     */
    override fun onValue(i: Int) {
        val panel = controller
        val meta = categoryMeta
        val presenter = panel.presenter
        panel.updateSuggestion()
        val bean = panel.itemBindings.get(meta)
        val tag = (bean?.tag) ?: ""
        Collections.singletonList(tag)
        val current = presenter.selectedBeauty()
        if (current != null) {
            val callback = presenter.panelCallback
            if (callback != null) {
                BeautyComposerPresenter.markSelected(current)
                // onLevelChanged receives the raw slider value i, unscaled.
                callback.onLevelChanged(current, i)
            }
        }
        val outer = controller
        val p = outer.presenter
        val category = categoryMeta
        // updateSuggestion runs a second time here, after the level-change callback.
        outer.updateSuggestion()
        val bindings = outer.itemBindings
        val provider = p.registry.get(BeautyDataProvider::class.java)
        if (provider != null) {
            val isPro = provider.isSecondLevel()
            if (isPro) {
                val pane = provider.extraPanel
                if (pane != null) {
                    val items = pane.beautyList
                    if (items != null) {
                        var target: ComposerBeauty? = null
                        for (item in items) {
                            if (item == provider.defaultComposer) {
                                target = (item as ComposerBeauty?)
                                break
                            }
                        }
                        if (target != null) {
                            // Order matters: the items are applied at level i, then the composer
                            // is selected, committed, and finally the save listener is notified.
                            p.applyBeautyItems(i, category, bindings, target)
                            p.beautyApi.select(target)
                            val cfg = p.panelConfig
                            p.beautyApi.commit()
                            cfg.listener?.onSaveClick()
                        }
                    }
                }
            } else {
                val pane = provider.currentPanel
                if (pane != null) {
                    val items = pane.beautyList
                    if (items != null) {
                        var selectedItem: ComposerBeauty? = null
                        for (item in items) {
                            if (item == provider.currentComposer) {
                                selectedItem = (item as ComposerBeauty?)
                                break
                            }
                        }
                        if (selectedItem != null) {
                            p.applyBeautyItems(i, category, bindings, selectedItem)
                            p.beautyApi.select(selectedItem)
                            // indexOf returns -1 when the item is absent, and the range check
                            // skips the refresh in that case.
                            val pos = provider.currentPanel.beautyList.indexOf(selectedItem)
                            if (pos >= 0 && pos < provider.currentPanel.beautyList.size) {
                                provider.currentPanel.refreshEffectItem(selectedItem)
                            }
                            val cfg = p.panelConfig
                            p.beautyApi.commit()
                            cfg.listener?.onSaveClick()
                        }
                    }
                }
            }
        }
        // Feature update and hiding the loading state happen even when no provider or composer was
        // found.
        val features = p.registry.get(BeautyFeatureProvider::class.java)
        features?.update()
        val stateView = p.registry.get(BeautyStateView::class.java)
        stateView?.hideLoading()
        if (provider != null) {
            val pane = provider.currentPanel
            if (pane != null) {
                // After the commit, the provider is reset and every BeautySelectableItem in the
                // current panel is deselected, in both modes, before the list is redrawn.
                provider.reset()
                for (item in pane.items) {
                    if (item is BeautySelectableItem) {
                        (item as BeautySelectableItem).selected = false
                    }
                }
                pane.notifyDataSetChanged()
            }
        }
    }
}

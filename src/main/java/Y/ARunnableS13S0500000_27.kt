/*
 * Carries five untyped slots and an integer kind, and runs one of six static handlers chosen by
 * kind. Each handler casts the slots to the types it needs, so a slot of the wrong type fails with
 * ClassCastException only when run() executes, not when the object is built. Kinds 0–3 prepare a
 * scene on a transitioner taken from holder and then start a push or pop between two animation
 * states. Kind 4 rebuilds an effect panel's category tabs and adapter, and kind 5 finishes a
 * pending push animation. Each handler opens and closes a trace section, and kinds 0–4 rethrow any
 * throwable that ExceptionFilter does not class as ignorable.
 */
package Y

import app.ui.AnimationGroup2
import app.ui.AnimationRunner
import app.ui.AnimationState7
import app.ui.AnimatorQueue
import app.ui.EffectCategoryResolver
import app.ui.EffectPanelView2
import app.ui.ExceptionFilter
import app.ui.PushAnimationOperation
import app.ui.SharedElementConfig
import app.ui.StringParser
import app.ui.TraceLogger
import app.ui.VEEnableResult

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.Record
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * What each slot holds depends entirely on kind; for example, holder is a SharedElementConfig for
 * kinds 0 and 1, an AnimationRunner for kinds 2 and 3, a function for kind 4 and a Runnable for
 * kind 5.
 */
open class ARunnableS13S0500000_27(
    @JvmField var owner: Any?,
    @JvmField var argument: Any?,
    @JvmField var callback: Any?,
    @JvmField var extra: Any?,
    @JvmField var holder: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * A kind outside 0–5 makes run() return without doing anything.
     */
    final override fun run() {
        when (kind) {
            0 -> runPushChangeV21(this)
            1 -> runPopChangeV21(this)
            2 -> runPushChangeV21Secondary(this)
            3 -> runPopChangeV21Secondary(this)
            4 -> runRequestData(this)
            5 -> runPushAnimation(this)
            else -> return
        }
    }

    /**
     * Prefixes the kind to the default object text, so kind 4 gives "4_" followed by the usual
     * class-and-hash string.
     */
    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    /**
     * Expects owner to be an EffectPanelView2, argument a predicate over effect and enable result,
     * callback a VEEnableResult, extra the selected effect or null, and holder a function handed
     * on to the runnable posted at the end.
     */
    fun updateCategories() {
        val view = owner as EffectPanelView2
        val filter = argument as (Effect, VEEnableResult) -> Boolean
        val result = callback as VEEnableResult
        val selected = extra as Effect?
        val onPosted = holder as Function1<*, *>
        // Keep, per category, only the effects the filter does not reject
        val filtered = ArrayList<MutableList<Effect>>()
        (view.allCategories as ArrayList<List<Effect>>).forEachIndexed { index, effects ->
            filtered.add(ArrayList())
            // The filtered list keeps the same index as allCategories, so a category whose effects
            // are all rejected stays as an empty list and still gets a tab; for example,
            // [[a,b],[c]] with c rejected becomes [[a,b],[]].
            for (effect in effects) {
                if (!filter(effect, result)) {
                    (ListProtector.get(filtered, index) as MutableList<Effect>).add(effect)
                }
            }
        }
        (view.categories as ArrayList<List<Effect>>).clear()
        (view.categories as ArrayList<List<Effect>>).addAll(filtered)
        // Clearing the tabs first keeps the tab count equal to the number of categories after the
        // loop below.
        view.tabLayout.removeAllTabs()
        val tabLayout = view.tabLayout
        // One tab per category, titled with the first usable category name
        for (effects in view.categories as ArrayList<List<Effect>>) {
            // If no effect in the category has a valid name, name stays null and the tab is given
            // null text.
            val first = effects.firstOrNull { StringParser.isValid(EffectCategoryResolver.getCategoryName(it)) }
            val name = first?.let { EffectCategoryResolver.getCategoryName(it) }
            val tab = view.tabLayout.newTab()
            tab.setText(name)
            // Each tab is appended at the end, and only the first tab added is selected, because
            // the tab list is empty only then.
            tabLayout.addTab(tab, tabLayout.tabs.size, tabLayout.tabs.isEmpty())
        }
        // Give the selected effect a category name if it has none yet
        categories@ for (effects in view.categories as ArrayList<List<Effect>>) {
            // The name is read before the id check so that a match can hand the matching effect's
            // own category name to the selected effect.
            for (effect in effects) {
                val name = EffectCategoryResolver.getCategoryName(effect)
                if (effect.effectId == selected?.effectId) {
                    val selectedName = EffectCategoryResolver.getCategoryName(selected)
                    if (!selectedName.isNullOrEmpty()) {
                        // This continue only moves on to the next effect in the same category, so
                        // a selected effect that already has a name is never renamed.
                        continue
                    }
                    // The name given comes from the matching effect in the filtered list, and the
                    // labeled break stops both loops after the first match.
                    EffectCategoryResolver.setCategoryName(selected, name, null, null)
                    break@categories
                }
            }
        }
        val adapter = view.categoryAdapter
        // The adapter receives a new outer list, so a later clear of view.categories does not
        // empty the adapter's data.
        adapter.data = ArrayList(view.categories)
        adapter.enableResult = result
        adapter.selectedEffect = selected
        view.categoryAdapter.notifyDataSetChanged()
        // Posted only after the adapter has been updated and notified, so the posted work runs
        // against the new data.
        HandlerHook.viewPost(view.contentView, ARunnableS93S0200000_27(view, onPosted, 68))
    }

    companion object {
        @JvmStatic
        fun runPushChangeV21(_this: ARunnableS13S0500000_27) {
            // Kind 0: prepareScene is called on the config's scene before executePush, which gets
            // owner and argument as the two states, callback as a Runnable and extra as the
            // animation group.
            TraceLogger.begin("SharedElementSceneTransitionExecutor@9880.executePushChangeV21\$1")
            try {
                run {
                    (_this.holder as SharedElementConfig).transitioner.prepareScene((_this.holder as SharedElementConfig).scene)
                    (_this.holder as SharedElementConfig).transitioner
                        .executePush(
                            _this.owner as AnimationState7,
                            _this.argument as AnimationState7,
                            _this.callback as Runnable,
                            _this.extra as AnimationGroup2,
                        )
                }
            } catch (throwable: Throwable) {
                // An ignorable throwable is swallowed and the trace end still runs; any other is
                // rethrown and the end marker is skipped.
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SharedElementSceneTransitionExecutor@9880.executePushChangeV21\$1")
            return
        }

        /**
         * Kind 1: same steps as kind 0 but starts a pop on the transitioner instead of a push.
         */
        @JvmStatic
        fun runPopChangeV21(_this: ARunnableS13S0500000_27) {
            TraceLogger.begin("SharedElementSceneTransitionExecutor@9880.executePopChangeV21\$1")
            try {
                run {
                    (_this.holder as SharedElementConfig).transitioner.prepareScene((_this.holder as SharedElementConfig).scene)
                    (_this.holder as SharedElementConfig).transitioner
                        .executePop(
                            _this.owner as AnimationState7,
                            _this.argument as AnimationState7,
                            _this.callback as Runnable,
                            _this.extra as AnimationGroup2,
                        )
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SharedElementSceneTransitionExecutor@9880.executePopChangeV21\$1")
        }

        /**
         * Kind 2: same push sequence as kind 0, with the transitioner and scene taken from an
         * AnimationRunner in holder.
         */
        @JvmStatic
        fun runPushChangeV21Secondary(_this: ARunnableS13S0500000_27) {
            TraceLogger.begin("SharedElementSceneTransitionExecutor2@77b9.executePushChangeV21\$1")
            try {
                run {
                    (_this.holder as AnimationRunner).transitioner.prepareScene((_this.holder as AnimationRunner).scene)
                    (_this.holder as AnimationRunner).transitioner
                        .executePush(
                            _this.owner as AnimationState7,
                            _this.argument as AnimationState7,
                            _this.callback as Runnable,
                            _this.extra as AnimationGroup2,
                        )
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SharedElementSceneTransitionExecutor2@77b9.executePushChangeV21\$1")
        }

        /**
         * Kind 3: pop counterpart of kind 2, using the AnimationRunner in holder.
         */
        @JvmStatic
        fun runPopChangeV21Secondary(_this: ARunnableS13S0500000_27) {
            TraceLogger.begin("SharedElementSceneTransitionExecutor2@77b9.executePopChangeV21\$1")
            try {
                run {
                    (_this.holder as AnimationRunner).transitioner.prepareScene((_this.holder as AnimationRunner).scene)
                    (_this.holder as AnimationRunner).transitioner
                        .executePop(
                            _this.owner as AnimationState7,
                            _this.argument as AnimationState7,
                            _this.callback as Runnable,
                            _this.extra as AnimationGroup2,
                        )
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SharedElementSceneTransitionExecutor2@77b9.executePopChangeV21\$1")
        }

        @JvmStatic
        fun runRequestData(_this: ARunnableS13S0500000_27) {
            // Kind 4: runs updateCategories inside the same trace and ignorable-throwable
            // handling.
            TraceLogger.begin("AEVoiceChangeCategoryView@2176.requestData\$1")
            try {
                run {
                    _this.updateCategories()
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("AEVoiceChangeCategoryView@2176.requestData\$1")
        }

        @JvmStatic
        fun runPushAnimation(_this: ARunnableS13S0500000_27) {
            val operation = _this.owner as PushAnimationOperation
            // Kind 5: the animator may be null; removing null from the pending list removes its
            // first null entry, or nothing.
            val animator = _this.argument as AnimatorQueue?
            val scene = _this.callback as Scene
            val record = _this.extra as Record
            val endAction = _this.holder as Runnable
            TraceLogger.begin("PushAnimationOperation@3ef5.execute\$1L")
            (operation.navigationManager.getPendingAnimations().items as ArrayList<Any?>).remove(animator)
            // The animator is taken out of the pending list before the state move, and endAction
            // runs only after the move, so endAction sees the new state.
            operation.navigationManager.moveState(scene, record.mScene, true)
            // Kind 5 has no try/catch, so a failure here propagates and leaves the trace section
            // open.
            endAction.run()
            TraceLogger.end("PushAnimationOperation@3ef5.execute\$1L")
        }
    }
}

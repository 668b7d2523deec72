/*
 * Relays one render unit's playback events into its owning composition, moving the unit between
 * the composition's active, paused, completed, stopped, failed and first-frame sets. Each event
 * first goes through dispatchEvent, which logs it and runs the task lists that require this unit.
 * A matching handler can stop cancel-key units and start others, and an end-flow handler keeps the
 * event from reaching the composition's listener. Only priority-0 units drive the composition's
 * own finish, stop or error.
 */
package app.ui

import android.os.Message

class GiftCompositionCall(
    val composition: CompositionCall,
    val unit: BaseRenderConfig
) : CompositionListener {
    override fun onComplete(
        engine: EngineType5,
        playResult: CompleteInfo
    ) {
        // Returns early when the unit is no longer in the active map, so a repeated onComplete
        // does nothing.
        composition.activeRenderers.remove(unit) ?: return
        GiftLogger4.logDebug(
            "CompositionCall_ttlive_gift_render",
            "unit call onComplete, engine:${engine}"
        )
        composition.completedUnits.add(unit)
        if (dispatchEvent(engine, "onComplete", playResult)) {
            return
        }
        // The composition only finishes once no priority-0 unit is still active
        composition.activeRenderers.keys.forEach { entry ->
            if (entry.priority == 0) {
                return
            }
        }
        GiftLogger4.logDebug(
            "CompositionCall_ttlive_gift_render",
            "handleCompositionOnSuccess, last engine:${engine.typeString}"
        )
        // Reached only when every still-active unit has a non-zero priority; for example, a
        // priority-1 unit still playing does not keep the composition open.
        composition.finishComposition()
        composition.config.listener.onComplete(engine, playResult)
    }

    override fun onPlayInfo(
        engine: EngineType5,
        status: Message
    ) {
        if (dispatchEvent(engine, "onPlayInfo", status)) {
            return
        }
        composition.config.listener.onPlayInfo(engine, status)
    }

    override fun onStop(engine: EngineType5) {
        // Only active or paused units are handled; a unit that already completed, stopped or
        // failed returns here.
        if (!composition.activeRenderers.containsKey(unit)
            && !composition.pausedUnits.contains(unit)
        ) {
            return
        }
        GiftLogger4.logInfo(
            "CompositionCall_ttlive_gift_render",
            "unit call onStop, engine:${engine}"
        )

        // An active unit is recorded as stopped, while a paused one is recorded as released.
        if (composition.activeRenderers.remove(unit) != null) {
            composition.stoppedUnits.add(unit)
        }
        if (composition.pausedUnits.remove(unit)) {
            composition.releasedUnits.add(unit)
        }

        if (dispatchEvent(engine, "onStop", null)) {
            return
        }
        // A stop from a non-zero priority unit never stops the composition.
        if (unit.priority == 0) {
            composition.onEngineStop(engine)
        }
    }

    fun dispatchEvent(engine: EngineType5, name: String, payload: Any?): Boolean {
        // Every event is logged first, even when no task list handles it.
        composition.lifeCycleEvents.add(TypedKeyParams(engine, name, unit.unitTag))

        val tasks = composition.config.taskLists
            .filter { it.requiredTasks.contains(unit) }
        val componentLifecycle = this.composition
        tasks.forEach { taskList ->
            val handler = taskList.handlers[name] ?: return@forEach
            val (action, endFlow) = handler
            if (!action.matches(componentLifecycle, unit, payload)) {
                return@forEach
            }
            // Paused cancel keys move straight to stopped, while active ones have stop() called on
            // their renderer.
            taskList.cancelKeys.forEach { key ->
                if (componentLifecycle.pausedUnits.remove(key)) {
                    componentLifecycle.stoppedUnits.add(key)
                } else if (componentLifecycle.activeRenderers.containsKey(key)) {
                    componentLifecycle.activeRenderers[key]?.stop()
                }
            }
            taskList.startUnits.forEach { unit ->
                componentLifecycle.startUnit(unit)
            }
            // An end-flow handler returns true at once, so later task lists are skipped and the
            // caller does not forward the event.
            if (endFlow) {
                return true
            }
        }
        return false
    }

    override fun onPrepare(engine: EngineType5) {
        if (dispatchEvent(engine, "onPrepare", null)) {
            return
        }
        composition.config.listener.onPrepare(engine)
    }

    override fun onError(
        engine: EngineType5,
        error: PlayResult2
    ) {
        // Same early return as onComplete, so an error on an inactive unit is dropped.
        composition.activeRenderers.remove(unit) ?: return

        GiftLoggerHolder.logger?.e(
            "CompositionCall_ttlive_gift_render",
            buildString {
                append("unit call onError, engine:${engine}")
                append(", errorCode:${error.errorCode}")
                append(", errorMsg:${error.errorMsg}")
            },
            error.cause
        )

        composition.failedUnits.add(unit)
        if (dispatchEvent(engine, "onError", error)) {
            return
        }
        // Errors from non-zero priority units are recorded but never fail the composition.
        if (unit.priority == 0) {
            composition.onEngineError(engine, error)
        }
    }

    override fun onSecondFrame(
        engine: EngineType5,
        playResult: Boolean
    ) {
        if (dispatchEvent(engine, "onSecondFrame", playResult)) {
            return
        }
        composition.config.listener.onSecondFrame(engine, playResult)
    }

    override fun onFirstFrame(engine: EngineType5) {
        GiftLogger4.logDebug(
            "CompositionCall_ttlive_gift_render",
            "unit call onFirstFrame, engine:${engine}"
        )
        composition.firstFrameUnits.add(unit)
        if (dispatchEvent(engine, "onFirstFrame", null)) {
            return
        }
        composition.config.listener.onFirstFrame(engine)
        with(composition) {
            // The running flag makes only the first frame of any unit queue message 1001; a delay
            // of zero or less queues nothing.
            if (!compositionRunning) {
                compositionRunning = true
                val delayTime = config.delayMs
                if (delayTime > 0) {
                    handler.sendEmptyMessageDelayed(1001, delayTime)
                }
            }
        }
    }

    override fun onPrepared(engine: EngineType5) {
        if (dispatchEvent(engine, "onPrepared", null)) {
            return
        }
        composition.config.listener.onPrepared(engine)
    }

    override fun onLoaded(engine: EngineType5) {
        val view = unit.renderOptions.renderView
        // Reordering needs a render view backed by a real view, and an engine that
        // RenderIndexUtils can index rather than returning -1.
        if (null != view && null != view.view && -1 != RenderIndexUtils.indexOf(engine)) {
            // Reorder the renderers that share this view by their render index
            composition.activeRenderers.entries
                .filter {
                    (-1 != RenderIndexUtils.indexOf(it.value.unit))
                        && it.key.renderOptions.renderView?.view == view.view
                        && it.key.renderOptions.index >= 0
                }
                .sortedBy { it.key.renderOptions.index }
                .map { RenderIndexUtils.indexOf(it.value.unit) }
                .apply(view::updateOrder)
        }

        if (dispatchEvent(engine, "onLoaded", null)) {
            return
        }
        composition.config.listener.onLoaded(engine)
    }

    override fun onLoad(engine: EngineType5) {
        if (dispatchEvent(engine, "onLoad", null)) {
            return
        }
        composition.config.listener.onLoad(engine)
    }
}

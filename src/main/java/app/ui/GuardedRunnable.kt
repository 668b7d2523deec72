/*
 * A required P0 schedulable task that refreshes an effect panel when run, swallowing only failures
 * the exception filter marks ignorable.
 */
package app.ui

import app.effect.panel.EffectPanelView

internal class GuardedRunnable(val effectPanel: EffectPanelView) :
    SchedulableTask(), PriorityTask4 {
    /**
     * Resolves the panel from the container, so the container must be able to provide an
     * EffectPanelView.
     */
    constructor(effectCommandsComponent: DiContainer) : this(effectCommandsComponent.get(EffectPanelView::class.java, null))

    init {
        configure { }
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun isRequired(): Boolean {
        return true
    }

    override fun getPriority(): TaskPriority9 {
        return TaskPriority9.P0
    }

    override fun run() {
        try {
            effectPanel.refreshPanel()
        } catch (e: Throwable) {
            // 只吞掉可忽略的异常，其余继续抛出
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
    }

}

/*
 * Holds lazily created coin task log events under one event name, each bound to this holder so
 * that they log with the targets passed to AbsLogicHolder.
 */
package app.ui

internal class AnoleEventParamLogics(
    val eventName: String,
    vararg targets: Any
) : AbsLogicHolder(*targets) {

    private val logics: Array<Logic<*>> = arrayOf()

    override fun getInternalLogics(): Array<Logic<*>> = logics

    val taskCompletedLogic by lazy { AdLogEvent.create(eventName, AnoleCoinConstant.TASK_COMPLETED, false, this) }
    val rewardSuccessLogic by lazy { AdLogEvent.create(eventName, AnoleCoinConstant.REWARD_SUCCESS, false, this) }
    val failureLogic by lazy { AdLogEvent.create(eventName, AnoleCoinConstant.REWARD_FAIL, false, this) }
}

/*
 * Hides the previous reach task's tooltip, icon and badge, then installs a new task on the view
 * model and optionally starts its UI. When there is a previous task, invokeSuspend suspends on
 * hideBadges with label 1, so the new task is installed only after hiding finishes. When the
 * visibility is SHOW, ShopTabReachUiLambda is launched for the new task, and the returned job is
 * kept in the task's uiJob. invoke always runs a fresh copy built by create.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import sio.BaseContinuation

// 隐藏上一个任务的角标并执行新任务
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2\$executeNewAndCancelLastTask\$1", f = "CustomDotVMV2.kt", l = [587], m = "invokeSuspend")
class ExecuteNewAndCancelLastTaskLambda(
    private val task: ReachTask?,
    private val viewModel: CustomDotVMV2,
    private val newTask: ReachTask,
    private val tabType: BadgeVisibility,
    flowCollector: Continuation<Any?>?
) : SuspendLambda(2, flowCollector), Function2<Any?, Continuation<Any?>, Any?> {
    var label: Int = 0;

    override fun invokeSuspend(flowCollectorImpl: Any?): Any? {
        TraceSection.begin("CustomDotVMV2@ba3d.executeNewAndCancelLastTask\$1")
        val coroutineSuspended  = coroutineSuspended()
        var  result =flowCollectorImpl
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // With no previous task nothing is hidden, label stays 0, and control goes
                // straight to installing the new task.
                task?.let {
                    // Set before hideBadges so that a suspended hide resumes into state 1 rather
                    // than hiding again.
                    label = 1
                    if (it.hideBadges(
                            ListUtils.asList(
                                BadgeTabType.TAB_TOOLTIP,
                                BadgeTabType.TAB_ICON,
                                BadgeTabType.TAB_BADGE
                            ),
                            SwitchSource.OTHER, this
                        ) == coroutineSuspended
                    ) {
                        TraceSection.end("CustomDotVMV2@ba3d.executeNewAndCancelLastTask\$1")
                        return coroutineSuspended
                    }
                    kotlin.Unit
                }
            }

            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached either directly, when there was no previous task, or after the hide completes in
        // state 1. In both cases the old badges are no longer pending when the new task is
        // installed.
        viewModel.currentReachTask = newTask
        ShopByteSyncLogger.LOGGER.log("ShopByteSync ReachCfgProcess=====  ui action: $tabType")
        // For any visibility other than SHOW, the task is installed and logged but no UI coroutine
        // is launched.
        if (tabType == BadgeVisibility.SHOW) {
            val ok = newTask
            // If contextRef.get() returns null, uiJob is set to null and nothing is launched.
            ok.uiJob = ok.contextRef.get()?.let {
                CoroutineLauncher.launch(it, CoroutineDispatchers.dispatcher, fn = ShopTabReachUiLambda(ok, null))
            }
        }
        TraceSection.end("CustomDotVMV2@ba3d.executeNewAndCancelLastTask\$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as BaseContinuation).invokeSuspend(kotlin.Unit)
    }

    override fun create(any: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ExecuteNewAndCancelLastTaskLambda(task, viewModel, newTask, tabType, continuation as Continuation<Any?>) as Continuation<Unit>
    }

}

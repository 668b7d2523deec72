/*
 * Runs a task's builder on the main dispatcher, passing the task scope and this assembler, but
 * only when the task's condition returns true for the payload; a null condition counts as false.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 挂起函数：异步组件装配
 * 1. 评估触发条件 (Policy)
 * 2. 根据条件结果切换至主线程继续执行
 */
internal suspend fun <P, R> ComponentAssembler<P, R>.assembleBuilderCoroutine(
    task: ComponentTask<P, R>
) {
    TraceSection.beginSection("ComponentAssembler@88c1.assembleBuilderAsync\$2")
    
    // 1. 判定准入门禁 (Guard Evaluation)：没有条件时视为不满足
    val isEligible = task.condition?.invoke(payload) == true

    if (!isEligible) {
        // 条件不满足时同样切换至主线程，但不执行构建
        withContext(Dispatchers.Main) {
        }
        // Closed here as well, so the trace section opened on entry also ends on the skip path.
        TraceSection.endSection("ComponentAssembler@88c1.assembleBuilderAsync\$2")
        return
    }

    // 2. 切换至主线程执行装配
    withContext(Dispatchers.Main) {
        // 3. 执行构建逻辑
        task.builder.invoke(task.scope, this@assembleBuilderCoroutine)
    }

    TraceSection.endSection("ComponentAssembler@88c1.assembleBuilderAsync\$2")
}

/*
 * Runs queued render tasks one after another: each onFinish notifies the current task's listener,
 * then builds the next queued task's animator through MuralRenderDispatcher with this manager as
 * the completion callback, so each finish starts the next task. runAfterAnimation defers a block
 * until the current animator ends.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 渲染管理器
 * 负责管理渲染任务队列和动画执行
 * 实现 RenderEndCallback 以接收渲染完成通知
 */
class MuralRenderManager : RenderEndCallback {

    /**
     * 当前执行的渲染任务
     */
    @Volatile
    var currentTask: RenderTask? = null

    /**
     * 当前正在执行的 Animator
     */
    var currentAnimator: Animator? = null

    /**
     * 渲染任务队列
     */
    val taskQueue: MutableList<RenderTask> by lazy {
        mutableListOf()
    }

    /**
     * 在动画结束后执行
     * @param block 任务块
     */
    fun runAfterAnimation(block: () -> Unit) {
        // Only a started animator delays the block; a null or unstarted animator runs it at once.
        if (currentAnimator?.isStarted == true) {
            currentAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    block()
                }
            })
        } else {
            block()
        }
    }

    /**
     * 渲染完成回调
     * 通知当前任务的监听器，并执行队列中下一个任务
     */
    override fun onFinish() {
        // 心跳日志打印
        MuralLogger.heartBeat("MuralRenderManager onFinish: ${taskQueue.isNotEmpty()}, $this")
        // 通知当前任务的监听器
        currentTask?.renderListener?.onFinish()
        // 执行队列中的下一个任务
        if (taskQueue.isNotEmpty()) {
            // Tasks leave the queue in insertion order; the task's own renderListener is not
            // passed on, it is called from onFinish instead.
            val nextTask = taskQueue.removeFirst()
            // 更新当前任务
            currentTask = nextTask
            // 创建新的 Animator
            currentAnimator = MuralRenderDispatcher.createAnimator(nextTask.container, nextTask.oldVO, nextTask.newVO, nextTask.componentCache, nextTask.componentCallback, this)
        } else {
            // Clearing both fields marks the manager idle once the queue is empty.
            currentTask = null
            currentAnimator = null
        }
        // 心跳日志打印
        MuralLogger.heartBeat("MuralRenderManager onFinish final: ${taskQueue.isNotEmpty()}, $currentTask")
    }
}

/*
 * Keeps one task per task class name; every access locks taskMap itself, which other objects lock
 * too. A null types list removes every task of the scene.
 */
package app.ui

import java.util.concurrent.atomic.AtomicLong

object PreloadTaskMap {
    // 以类名（全限定名）为键的任务映射（保证 O(1) 查询）
    // 目前只存放每个类型的最新任务
    internal val taskMap = HashMap<String, PreloadTask26<*>>()
    /**
     * Shared sequence number that pollTask increments to stamp each record.
     */
    internal val counter = AtomicLong(0L)
    /**
     * 从任务映射中移除指定任务实例（线程安全）。
     */
    internal fun removeTask(task: PreloadTask26<*>) {
        synchronized(taskMap) {
            taskMap.remove(task.taskClass.name)
        }
    }

    /**
     * 按场景（scene）清理 taskMap 中属于该场景的任务（线程安全）。
     */
    internal fun removeTasksByScene(scene: TaskScene<*>, types: List<Class<*>>?) {
        synchronized(taskMap) {
            val iterator = taskMap.values.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                if ((task.scene == scene) && (types == null || types.contains(task.taskClass))) {
                    iterator.remove()
                }
            }
        }
    }
}

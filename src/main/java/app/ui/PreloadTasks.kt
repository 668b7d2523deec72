/*
 * Removal helpers over PreloadScheduler3.queue and PreloadTaskMap. pollTask hands out a finished
 * task once and logs a record for it, or discards an unfinished one and logs that instead.
 * removeFromQueue and removeScene purge wrappers from the queue first and the map second, never
 * holding both locks at once.
 */
package app.ui

// Utility functions for thread-safe scheduling operations.
object PreloadTasks {

    /**
     * 取出并移除指定类型的任务，仅当任务已成功（SUCCESS）时返回该任务。
     * 如果任务不存在或尚未成功，则返回 null。
     */
    fun pollTask(type: Class<*>): PreloadTask26<*>? {
        // The task leaves the map before its state is checked, so a second poll for the same class
        // returns null.
        val task = synchronized(PreloadTaskMap.taskMap) {
            PreloadTaskMap.taskMap.remove(type.name)
        }
        if (task != null) {
            // Incremented for every found task, successful or not, giving each record a unique
            // increasing number.
            val t = PreloadTaskMap.counter.incrementAndGet()
            return if (task.state == PreloadState2.SUCCESS) {
                if (PreloadGlobals.config != null && task.scene != null) {
                    // Recording failures are swallowed so the caller still gets its task;
                    // startThread then makes sure the recorder thread exists.
                    runCatching {
                        PreloadRecorder.recordsLazy.value.add(
                            PreloadRecord2(
                                task.keyLazy.value,
                                requireNotNull(task.scene) { "Require scene is not null but null." },
                                t
                            )
                        )
                    }
                    PreloadRecorder.startThread()
                }
                task
            } else {
                // Unsuccessful tasks go to eventsLazy instead, then are purged from queue and map
                // so no queued wrapper for them remains.
                if (PreloadGlobals.config != null && task.scene != null) {
                    runCatching {
                        PreloadRecorder.eventsLazy.value.add(
                            PreloadRecord2(
                                task.keyLazy.value,
                                requireNotNull(task.scene) { "Require scene is not null but null." },
                                t
                            )
                        )
                    }
                    PreloadRecorder.startThread()
                }
                // 如果任务未成功，将其从队列中完全移除
                removeFromQueue(task)
                null // 返回 null 表示任务尚未准备好
            }
        }
        return null // 返回 null 表示任务不存在
    }

    /**
     * 从调度队列中移除指定任务（线程安全）。
     */
    fun removeFromQueue(task: PreloadTask26<*>) {
        synchronized(PreloadScheduler3.queue) {
            val it = PreloadScheduler3.queue.iterator()
            while (it.hasNext()) {
                val wrapper = it.next()
                if (wrapper.task == task) {
                    it.remove()
                }
            }
        }
        PreloadTaskMap.removeTask(task)
    }

    /**
     * 根据场景（scene）清理预加载任务：
     * 1. 从调度队列中移除相关封装任务，避免无效执行。
     * 2. 从任务映射表中彻底移除相关任务对象。
     * @param scene 要清理的场景
     * @param types 任务类型， null: 清空所有, not null: 清空指定的类型
     */
    fun removeScene(scene: TaskScene<*>, types: List<Class<*>>?) {
        synchronized(PreloadScheduler3.queue) {
            // Collected first, then removed with one removeAll over a set.
            val kill = ArrayList<TaskWrapper7>()
            val iterator = PreloadScheduler3.queue.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                // types null matches every wrapper of the scene; otherwise only those whose task
                // class is listed.
                if ((it.scene == scene) && (types == null || types.contains(it.task.taskClass))) {
                    kill.add(it)
                }
            }
            // 移除列表中的所有元素
            PreloadScheduler3.queue.removeAll(kill.toSet())
        }
        // 从任务表中清理指定场景的所有任务对象
        PreloadTaskMap.removeTasksByScene(scene, types)
    }
}

/*
 * Handles the day rollover for the task manager, as a Runnable whose run wraps the work in a trace
 * section and rethrows only exceptions the filter does not ignore. handleDateSwitch takes one of
 * three paths: install prefetched data, clear tasks at once when no type 4 or 11 task is
 * unfinished, or schedule a delayed first-step refresh on the main dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager

object DateSwitchTask2 : Runnable{

   @JvmStatic
   fun handleDateSwitch() {
      if (TaskManager.prefetchedData != null) {
         Logger20.debug("IncentiveDebug", "[date switch] has prefetched task")
         // Prefetched data is applied and then cleared so it is used for a single switch only.
         val data = TaskManager.prefetchedData
         TaskManager.updateTasks(data)
         TaskManager.data = data
         TaskManager.prefetchedData = null
         TaskManager.cleanTasks()
         TaskManager.type4SubTasks()
      } else if (!RewardTaskPopups.hasUnfinishedTask(4, TaskManager.tasks) && !RewardTaskPopups.hasUnfinishedTask(11, TaskManager.tasks)) {
         Logger20.debug("IncentiveDebug", "[date switch] normal date switch")
         TaskManager.cleanTasks()
         TaskManager.type4SubTasks()
         SafeRunner2.runSafely(TaskManagerDateSwitchSecondStep)
      } else {
         val data = TaskManager.fetchData()
         // Random delay in ms, between 1 and refreshRequestSeconds seconds
         val randomDelay = if (data?.taskUtilExtra != null) {
            // nextLong's upper bound is exclusive, hence the +1; with refreshRequestSeconds 30 the
            // delay falls between 1000 and 30000 ms.
            RandomSource2.Default.nextLong(1L, data.taskUtilExtra!!.refreshRequestSeconds + 1L) * 1000L
         } else {
            0L
         }
         Logger20.debug("IncentiveDebug", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[date switch] daily task need refresh, delay ").append(randomDelay).append(" ms")))
         CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), null, null, TaskManagerDateSwitchFirstStep(randomDelay, null), 3)
      }
   }

   override fun run() {
      TraceLogger.begin("TaskManager@9fc7.onDateSwitch\$1")
      try {
         handleDateSwitch()
      } catch (th: Throwable) {
         if (!ExceptionFilter.isIgnorable(th)) {
            throw th
         }
      }
      TraceLogger.end("TaskManager@9fc7.onDateSwitch\$1")
   }
}

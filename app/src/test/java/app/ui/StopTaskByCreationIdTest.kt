package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StopTaskByCreationIdTest {
    private fun task(id: String, creation: String) = object : CreationAsyncTask<TaskInput, AbsTaskOutput>() {}.apply {
        setTaskId(id)
        creationId = creation
        status = CreationAsyncTask.STATUS_RUNNING
    }

    @Test
    fun stopsAndRemovesOnlyTheTasksOfThatCreation() = runBlocking {
        val manager = CreationAsyncTaskManagerImpl()
        val kept = task("stop-test-3", "stop-test-c2")
        listOf(task("stop-test-1", "stop-test-c1"), task("stop-test-2", "stop-test-c1"), kept).forEach { manager.addTask(it) }
        manager.stopTaskByCreationId("stop-test-c1")
        assertEquals(listOf("stop-test-3"), manager.taskMap.keys.filter { it.startsWith("stop-test") })
        assertEquals(CreationAsyncTask.STATUS_RUNNING, kept.status)
        manager.cancelTask("stop-test-3")
    }
}

package app.ui

import kotlinx.coroutines.Job

data class ConsumeJob(
    val aid: String,
    val startRecordTime: Long,
    val job: Job
) {
    // Cancels the job and adds the time elapsed since startRecordTime to the total kept for aid.
    fun cancelAndRecord(durations: HashMap<String, Long>) {
        job.cancel(null)
        // Wall-clock time, so startRecordTime must also come from currentTimeMillis.
        val elapsed = System.currentTimeMillis() - startRecordTime
        // The first record for an aid starts from zero.
        val previous = durations[aid] ?: 0L
        durations[aid] = previous + elapsed
    }
}

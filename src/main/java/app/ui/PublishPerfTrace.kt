/*
 * Collects metrics for one upload, keyed by uuid, into a string map and reports them as a single
 * dm_camera_upload event. Setters write one field each and return this so calls can be chained,
 * and booleans are stored as "1" or "0". start() and markStart() record clock times that finish()
 * turns into durations. finish() then fills prepublish defaults, resets UploadTrackState and sends
 * the event, and unless is_prepublish is "1" it removes the uuid entry from
 * MediaUploadPerformanceMonitor.monitors.
 */
package app.ui

import com.ss.android.ugc.aweme.performance.MediaUploadPerformanceMonitor
import java.util.concurrent.ConcurrentHashMap

class PublishPerfTrace(val uuid: String) : UploadMonitor {

    /**
     * ConcurrentHashMap accepts concurrent writes from setters on different threads, and it
     * rejects null keys and values.
     */
    val fields = ConcurrentHashMap<String, String>()
    /**
     * Both times stay null until start() or markStart() runs, and finish() skips the matching
     * duration while its time is null.
     */
    var startTime: Long? = null
    var markTime: Long? = null

    override fun start(): UploadMonitor {
        startTime = System.currentTimeMillis()
        return this
    }

    override fun setScene(scene: UploadScene): UploadMonitor {
        fields["scene"] = scene.scene
        return this
    }

    override fun setFromRecord(fromRecord: Boolean): UploadMonitor {
        fields["from_record"] = if (fromRecord) "1" else "0"
        return this
    }

    override fun setPreheatUsed(isPreheatUsed: Boolean): UploadMonitor {
        fields["is_preheat_used"] = if (isPreheatUsed) "1" else "0"
        return this
    }

    override fun setPrepublishUsed(isPrepublishUsed: Boolean): UploadMonitor {
        fields["is_prepublish_used"] = if (isPrepublishUsed) "1" else "0"
        return this
    }

    override fun setMediaType(mediaType: MediaType): UploadMonitor {
        fields["media_type"] = mediaType.type
        return this
    }

    fun setMediaTaskId(mediaTaskId: String): UploadMonitor {
        fields["media_task_id"] = mediaTaskId
        return this
    }


    override fun setSkipCompile(skipCompile: Boolean): UploadMonitor {
        fields["skip_compile"] = if (skipCompile) "1" else "0"
        return this
    }

    override fun setAuthTimeCost(timeCost: Long): UploadMonitor {
        fields["auth_time_cost"] = timeCost.toString()
        return this
    }

    override fun setCompileTimeCost(timeCost: Long): UploadMonitor {
        fields["compile_time_cost"] = timeCost.toString()
        return this
    }

    override fun setCoverExtractTimeCost(timeCost: Long): UploadMonitor {
        fields["cover_extract_time_cost"] = timeCost.toString()
        return this
    }

    override fun setUploadTimeCost(timeCost: Long): UploadMonitor {
        fields["upload_time_cost"] = timeCost.toString()
        return this
    }

    override fun setResult(result: Boolean): UploadMonitor {
        fields["result"] = if (result) "1" else "0"
        return this
    }

    override fun setErrorCode(errorCode: Int): UploadMonitor {
        fields["error_code"] = errorCode.toString()
        return this
    }

    override fun setFailState(failState: UploadFailState): UploadMonitor {
        fields["fail_state"] = failState.state
        return this
    }

    override fun setFailReason(reason: String): UploadMonitor {
        fields["fail_reason"] = reason
        return this
    }

    override fun setVideoDuration(videoDuration: Long): UploadMonitor {
        fields["video_duration"] = videoDuration.toString()
        return this
    }

    override fun setFileSize(fileSize: Long): UploadMonitor {
        fields["file_size"] = fileSize.toString()
        return this
    }

    override fun setUploadFileSize(uploadFileSize: Long): UploadMonitor {
        fields["upload_file_size"] = uploadFileSize.toString()
        return this
    }

    override fun markStart(): UploadMonitor {
        markTime = System.currentTimeMillis()
        return this
    }

    override fun setPrepublish(isPrepublish: Boolean): UploadMonitor {
        fields["is_prepublish"] = if (isPrepublish) "1" else "0"
        return this
    }

    /**
     * putAll overwrites fields that are already set, so merged values replace earlier setter
     * results with the same key.
     */
    fun mergeFields(cfg: Map<String, String>) = fields.putAll(cfg)

    override fun finish() {
        // Example: start() at 1000 ms, markStart() at 1500 ms and finish() at 4000 ms give
        // total_time_cost 2500 and total_time_cost_include_wait_time 3000.
        markTime?.also {
            fields["total_time_cost"] = (System.currentTimeMillis() - it).toString()
        }
        startTime?.also {
            fields["total_time_cost_include_wait_time"] = (System.currentTimeMillis() - it).toString()
        }

        // This applies only to a prepublish trace with the prepublish flag on. Missing result,
        // upload_time_cost and fail_state get the defaults "1", "0" and NONE, and values that are
        // already set are kept.
        if (fields.containsKey("is_prepublish") && "1" == fields["is_prepublish"] &&
            ConfigFlags.prepublishEnabled) {
            fields["result"] = fields["result"] ?: "1"
            fields["upload_time_cost"] = fields["upload_time_cost"] ?: "0"
            fields["fail_state"] = fields["fail_state"] ?: UploadFailState.NONE.state
        }

        UploadTrackState.instance.reset()

        trackEventAll("dm_camera_upload", fields)
        // A prepublish trace keeps its monitor entry; every other trace removes the entry keyed by
        // uuid after the event is sent.
        if (fields.containsKey("is_prepublish") && "1" == fields["is_prepublish"]) {
        } else {
            MediaUploadPerformanceMonitor.monitors.remove(uuid)
        }
    }
}

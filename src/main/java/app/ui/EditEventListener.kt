/*
 * Feeds preview frame events into PreviewMonitorViewModel. Four numeric event types each post a
 * copy of previewInfo with one field replaced. Event type 4428 turns its JSON description into a
 * tracking report. Every other event type is ignored. On the JSON path, every key is copied into
 * an EventParams7 and fields from the edit model and the player duration are added. The params are
 * then reported, and a follow-up holding the view model and params is posted to the main thread.
 */
package app.ui

import kotlin.jvm.internal.AwS402S0200000_8
import org.json.JSONException
import org.json.JSONObject

class EditEventListener(private val viewModel: PreviewMonitorViewModel) : FrameEventListener {
    override fun onEditEvent(eventType: Int, frameNumber: Int, value: Float, description: String) {
        if (eventType == 4122) {
            val current =
                viewModel.previewInfo.value ?: return
            // A negative stored FPS counts as having no sample yet, so the first value is taken as
            // it is. After that, each new value is averaged with the stored one: 30 then 20 gives
            // 25, so recent samples weigh most.
            val newFpsAverage = if (current.previewFps < 0) {
                value
            } else {
                (current.previewFps + value) / 2.0f
            }
            viewModel.previewInfo.postValue(current.copy(previewFps = newFpsAverage))
            return
        }
        if (eventType == 4162) {
            viewModel.previewInfo.postValue(viewModel.previewInfo.value?.copy(frameTime = value))
            return
        }
        if (eventType == 4163) {
            // toInt truncates toward zero, so a value of 2.9 is stored as 2 dropped frames.
            viewModel.previewInfo.postValue(viewModel.previewInfo.value?.copy(droppedFrames = value.toInt()))
            return
        }
        if (eventType == 4164) {
            viewModel.previewInfo.postValue(viewModel.previewInfo.value?.copy(stutterCount = value.toInt()))
            return
        }
        if (eventType != 4428) {
            return
        }
        // Malformed description JSON is caught and passed to ViewUtils5.reportError, so neither
        // the report nor the main-thread post happens for that event.
        try {
            val json = JSONObject(description)
            val track = EventParams7()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                track.putObject(json.get(key), key)
            }
            // Edit-model fields are added only when editModel is non-null. creation_duration also
            // needs both editorContext and its player to be present.
            viewModel.editModel?.let {
                track.putString("content_source", getContentSourceType(it))
                track.putString("enter_from", it.getEnterFrom())
                track.putString("shoot_way", it.mShootWay)
                track.putString("content_source", getContentSourceType(it))
                track.putString("content_type", getContentTypeStr(it))
                track.putString("creation_id", it.creationId)
                viewModel.editorContext?.let { editor ->
                    editor.getPlayer()?.let {
                        track.putLong(it.getDuration(), "creation_duration")
                    }
                }
            }
            EventTracker6.report("tool_performance_edit_pro_preview", track.params)
            MainThreadRunner.postOnMainThread(0L, AwS402S0200000_8(viewModel, track, 124))
        } catch (e: JSONException) {
            ViewUtils5.reportError(e)
        }
    }
}

/*
 * Feeds recorder start and stop callbacks into the view model. Start marks the state as recording
 * and launches progress polling in the view model's scope. Stop copies the shared waveform, then
 * either loads the result off the main thread and applies the success state on Main, or marks a
 * null result.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.audio.ui.recorder.CommentAudioRecordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentAudioRecordListener(val viewModel: CommentAudioRecordViewModel) : TrimResultListener {
    public override fun onStart() {
        viewModel.setState { it.startRecording() }
        viewModel.assemVMScope.launch {
            viewModel.pollRecordingProgress()
        }
    }

    public override fun onStop(result: TrimResult?) {
        val waveform: FloatArray
        // Copying under this lock keeps the snapshot consistent against any writer that also
        // synchronizes on PluginServiceHelper.
        synchronized(PluginServiceHelper) {
            waveform = PluginServiceHelper.waveformSamples.toFloatArray()
        }

        if (result != null) {
            viewModel.assemVMScope.launch {
                val recordResult = withContext(Dispatchers.Default) {
                    loadRecordResult(result, viewModel)
                }
                withContext(Dispatchers.Main) {
                    // built but not logged
                    "IRecorderListener COMPLETION duration = ${recordResult.second}"
                    viewModel.setState { viewModel.recordSuccessState(it, recordResult, waveform) }
                }
            }
        } else {
            viewModel.setState { it.handleRecordNull() }
        }

        // The listener is cleared on both branches right away, before any launched load has
        // finished.
        PluginServiceHelper.listener = null
    }
}

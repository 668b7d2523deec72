/*
 * Builds one analytics event for a video import from ImportVideoState: success flag, error details
 * on failure, cost, duration, size and the background-removal flag. There is no guard before
 * sending, so an event goes out whenever a reporter is available.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ImportVideoReporter {
    public final ImportVideoState state;

    public final void reportImportVideo() {
        // Clears the static slot so the next getImportVideoReporter call starts from fresh state.
        ImportVideoState.reporter = null;
        HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("is_success", String.valueOf(this.state.success));
        // The error code and message appear only for a failed import; a successful import omits
        // both keys.
        if (!this.state.success) {
            linkedHashMap.put("error_code", String.valueOf(this.state.errorCode));
            linkedHashMap.put("error_msg", this.state.errorMsg);
        }
        linkedHashMap.put("cost_ms", String.valueOf(this.state.costMs));
        linkedHashMap.put("video_file_duration_ms", String.valueOf(this.state.videoDurationMs));
        linkedHashMap.put("video_file_length_kb", String.valueOf(this.state.videoLengthKb));
        linkedHashMap.put("is_enable_remove_background", String.valueOf(this.state.removeBackgroundEnabled));
        EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
        if (stickerRepo != null) {
            stickerRepo.report("ame_perf_import_video_result", linkedHashMap);
        }
    }

    public ImportVideoReporter(ImportVideoState importVideoState) {
        this.state = importVideoState;
    }

    public long startTime;
}
